/*
 * Error callback for DuzixunActivity's paged loads; a failure reaching it changes no activity
 * state or view.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DuzixunPagedErrorListener implements Response.ErrorListener{
    final DuzixunActivity activity;
    DuzixunPagedErrorListener(DuzixunActivity activity){
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
