package com.tordavia.app.yingyong.qicheapp.activity.bbsm;

import android.app.AlertDialog;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final  class PostWebChromeClient extends WebChromeClient
{
    final BbsPostActivity activity;

     PostWebChromeClient(BbsPostActivity paramBbsPostActivity)
    {
        this.activity = paramBbsPostActivity;
    }

    public boolean onJsAlert(WebView paramWebView, String paramString1, String paramString2, JsResult paramJsResult)
    {
        new AlertDialog.Builder(this.activity).setTitle("Alert").setMessage(paramString2).setPositiveButton("OK", new OkDialogListener(this)).setCancelable(true).create().show();
        paramJsResult.confirm();
        return true;
    }

    public boolean onJsConfirm(WebView paramWebView, String paramString1, String paramString2, JsResult paramJsResult)
    {
        new AlertDialog.Builder(this.activity).setTitle("Confirm").setMessage(paramString2).setPositiveButton("OK", new ConfirmDialogListener(this)).create().show();
        paramJsResult.confirm();
        return true;
    }

    public boolean onJsPrompt(WebView paramWebView, String paramString1, String paramString2, String paramString3, JsPromptResult paramJsPromptResult)
    {
        return super.onJsPrompt(paramWebView, paramString1, paramString2, paramString3, paramJsPromptResult);
    }
}
