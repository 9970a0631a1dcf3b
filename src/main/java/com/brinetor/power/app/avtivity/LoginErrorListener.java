/*
 * Volley error callback for the login request; it holds the LoginActivity and does nothing when
 * the request fails.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.VolleyError;

class LoginErrorListener implements com.android.volley.Response.ErrorListener{

    final LoginActivity activity;
    LoginErrorListener(LoginActivity activity){
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        
    }

}
