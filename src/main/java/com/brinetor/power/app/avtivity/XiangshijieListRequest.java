/*
 * Volley string request for an article list. Its form parameters always include ps 70, cp 1 and
 * device 1, plus the category. The id "-100" is sent as sql_type 1 with cid 6, and any other id is
 * sent directly as cid. uid and its MD5 hash "k" are added only when the nuclear preferences mark
 * the user as logged in.
 */
package com.brinetor.power.app.avtivity;

import android.app.Activity;
import android.content.SharedPreferences;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.brinetor.power.app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

class XiangshijieListRequest extends StringRequest {
    final Activity activity;
    private final String categoryId;
    XiangshijieListRequest(Activity activity,int method, String url, Response.Listener<String> listener,
                           Response.ErrorListener errorListener,String categoryId) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.categoryId=categoryId;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("ps", "70");

        // categoryId must not be null because equals is called on it.
        if (categoryId.equals("-100")){
            map.put("sql_type", "1");
            map.put("cid", "6");
        }else {
            map.put("cid", categoryId);
        }
        map.put("cp", "1");
        map.put("device", "1");
        SharedPreferences preferences = CommonUtils.getNuclearPreferences(activity);
        // When the user is not logged in, uid and k are left out entirely rather than sent as
        // empty values.
        if (preferences.getBoolean("logining", false)) {
            map.put("uid", preferences.getString("uid", ""));
            String uid = preferences.getString("uid", "");
            map.put("k", CommonUtils.md5Hash(uid));
        }
        return map;
    }

}
