/*
 * Turns JavaScript alert and confirm calls from the topic page into native dialogs. Prompt is left
 * to the default WebChromeClient handling.
 */
package com.tordavia.app.yingyong.qicheapp.activity.bbsm;

import android.app.AlertDialog;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final  class PostWebChromeClient extends WebChromeClient
{
    final BbsPostActivity activity;

     PostWebChromeClient(BbsPostActivity bbsPostActivity)
    {
        this.activity = bbsPostActivity;
    }

    public boolean onJsAlert(WebView view, String url, String message, JsResult result)
    {
        new AlertDialog.Builder(this.activity).setTitle("Alert").setMessage(message).setPositiveButton("OK", new OkDialogListener(this)).setCancelable(true).create().show();
        // The result is confirmed right away, before any button is tapped, so the page script
        // carries on at once.
        result.confirm();
        // Returning true tells the WebView the alert has been handled, so it shows no dialog of
        // its own.
        return true;
    }

    public boolean onJsConfirm(WebView view, String url, String message, JsResult result)
    {
        new AlertDialog.Builder(this.activity).setTitle("Confirm").setMessage(message).setPositiveButton("OK", new ConfirmDialogListener(this)).create().show();
        // The script always gets a confirmed answer, whatever happens to the dialog afterwards.
        result.confirm();
        return true;
    }

    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result)
    {
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }
}
