/*
 * A Volley string request tied to an AboutAppActivity. It adds no parameters or parsing of its
 * own, so its listener receives the raw response body.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

class AboutAppRequest extends StringRequest{
    
    final AboutAppActivity activity;
    
    AboutAppRequest(AboutAppActivity activity,int method, String url, Listener listener,
            ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        
    }
    
}
