/*
 * Holds a reference to SingleProDetailTwoActivity and is registered with that activity's WebView
 * under the name demo.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.singleproduct;

final class DetailTwoJsBridge {
    final SingleProDetailTwoActivity activity;

    public DetailTwoJsBridge(SingleProDetailTwoActivity activity) {
        this.activity = activity;
    }
}
