/*
 * A Volley string request whose body always carries cid 6, whatever URL and listeners the caller
 * gives.
 */
package com.brinetor.power.app.avtivity;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/** Asks for the sub-categories of Xiangshijie (category 6). */
class CategoriesRequest extends StringRequest {
    CategoriesRequest(Activity activity, int method, String url, Response.Listener<String> listener,
                      Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<String, String>();
        // Fixed here, so every subclass, such as BackupCategoriesRequest, sends this same id.
        map.put("cid", "6");
        return map;
    }
}
