/*
 * Volley string request carrying a search form for ItemSearchActivity, with category and keyword
 * fixed at construction.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;
import com.brinetor.power.app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

class DuzixunSearchRequest extends StringRequest{

    final ItemSearchActivity activity;
    private final String categoryId;
    private final String keyword;

    DuzixunSearchRequest(ItemSearchActivity activity,int method, String url, Listener listener,
                                ErrorListener errorListener,String categoryId,String keyword) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.categoryId = categoryId;
        this.keyword = keyword;
    }
    
 @Override
    protected Map<String, String> getParams() {
        // Volley builds this map when it asks for the request body, and it puts these fields in
        // the body only for methods that send one, such as POST. A missing uid falls back to an
        // empty string for both uid and its md5Hash value k. The page size ps is fixed at 60 and
        // the page cp at 1.
        Map<String, String> map = new HashMap<String, String>();
        
        map.put("cid", categoryId);
        map.put("ps", "60");
        map.put("uid",activity.prefs.getString("uid", ""));
        map.put("k",CommonUtils.md5Hash(activity.prefs.getString("uid", "")));
        map.put("kw", keyword);
        map.put("cp", "1");
        map.put("device", "1");
        return map;
    }

}
