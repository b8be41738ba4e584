/*
 * Replaces the WebView's default JavaScript dialogs on the info page with AlertDialogs built on
 * MalmInfoActivity. Alerts and confirms show the page's message with an OK button wired to a
 * listener that holds this client. Both answer the script call with confirm() straight away.
 * Prompts fall through to the WebChromeClient default.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.app.AlertDialog;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class InfoChromeClient extends WebChromeClient {
    final MalmInfoActivity activity;

    InfoChromeClient(MalmInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message,
                             JsResult result) {
        new AlertDialog.Builder(activity)
                .setTitle("Alert")
                .setMessage(message)
                .setPositiveButton("OK",new InfoAlertOkListener(this))
                .setCancelable(true).create().show();
        // Confirming at once lets page script continue without waiting for OK; the dialog stays on
        // screen by itself until dismissed.
        result.confirm();
        // Returning true tells the WebView the alert is handled here, so no built-in dialog
        // appears as well.
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message,
                               JsResult result) {
        // There is no negative button, and because result.confirm() runs regardless of the user, a
        // script's confirm() call sees true.
        new AlertDialog.Builder(activity)
                .setTitle("Confirm")
                .setMessage(message)
                .setPositiveButton("OK", new InfoConfirmOkListener(this)).create().show();
        // The confirm is answered at once, so page script resumes; returning true marks it as
        // handled by this client instead of the default dialog.
        result.confirm();
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message,
                              String defaultValue, JsPromptResult result) {
        // Prompts keep the standard WebChromeClient handling.
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }
}
