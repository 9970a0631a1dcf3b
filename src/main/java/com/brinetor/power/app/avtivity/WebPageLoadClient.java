/*
 * WebView client for MainWebViewlActivity that closes its progress dialog when a page finishes
 * loading and otherwise keeps WebViewClient's default behaviour by calling super.
 */
package com.brinetor.power.app.avtivity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebPageLoadClient extends WebViewClient{

    final MainWebViewlActivity webActivity;
    
    WebPageLoadClient(MainWebViewlActivity webActivity){
        super();
        this.webActivity = webActivity;
    }
    
    @Override
    public void onPageFinished(WebView view, String url) {
        if (webActivity.progressDialog.isShowing()) {
            webActivity.progressDialog.dismiss();
        }
        super.onPageFinished(view, url);
    }  
}
