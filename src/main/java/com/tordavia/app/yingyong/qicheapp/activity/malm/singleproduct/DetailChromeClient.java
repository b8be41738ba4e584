/*
 * Replaces the WebView's JavaScript alert and confirm boxes on the product detail page with native
 * AlertDialogs built on SingleProDetailActivity, while prompt keeps the default behaviour.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.singleproduct;

import android.app.AlertDialog;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class DetailChromeClient extends WebChromeClient {
    final SingleProDetailActivity activity;

    DetailChromeClient(SingleProDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        new AlertDialog.Builder(activity)
                .setTitle("Alert")
                .setMessage(message)
                .setPositiveButton("OK", new DetailJsAlertListener(this))
                .setCancelable(true).create().show();

        // The result is confirmed right after the dialog is shown, so the page script carries on
        // without waiting for OK; returning true tells the WebView not to show its own box.
        result.confirm();
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
        new AlertDialog.Builder(activity)
                .setTitle("Confirm")
                .setMessage(message)
                .setPositiveButton("OK", new DetailJsConfirmListener(this))
                .create().show();
        // Because the result is confirmed at once, a confirm() call in the page always returns
        // true, whatever the user presses later.
        result.confirm();
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }
}
