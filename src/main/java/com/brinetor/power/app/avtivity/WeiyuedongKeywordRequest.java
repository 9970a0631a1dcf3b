/*
 * Builds a keyword search form: the stored uid and its hash, the keyword as kw, device=1, and
 * always the first page with up to 60 results.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;
import com.brinetor.power.app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

class WeiyuedongKeywordRequest extends StringRequest{

    final ItemSearchActivity activity;
    private final String keyword;
    WeiyuedongKeywordRequest(ItemSearchActivity activity,int method, String url, Listener listener,
            ErrorListener errorListener,String keyword) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.keyword = keyword;
    }
    
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("uid", activity.prefs.getString("uid", ""));
        map.put("k", CommonUtils.md5Hash(activity.prefs.getString("uid", "")));
        // The page size is fixed here rather than read from the activity, and cp is always 1, so
        // this class never asks for results beyond the first 60.
        map.put("ps", "60");
        map.put("kw", keyword);
        map.put("cp", "1");
        map.put("device", "1");
        return map;
    }

}
