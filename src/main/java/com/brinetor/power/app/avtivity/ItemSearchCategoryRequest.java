/*
 * Builds the body of a keyword search limited to one category for ItemSearchActivity. It uses
 * categoryId and keyword from the caller plus constant ps, cp and device strings.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ItemSearchCategoryRequest extends StringRequest{

    final ItemSearchActivity activity;
    private final String categoryId;
    private final String keyword;
    
    /**
     * listener is raw-typed; the result listeners in this package cast the delivered Object to
     * String.
     */
    ItemSearchCategoryRequest(ItemSearchActivity activity,int method, String url, Listener listener,
            ErrorListener errorListener,String categoryId,String keyword) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.categoryId = categoryId;
        this.keyword = keyword;
    }
    
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("cid", categoryId);
        map.put("ps", "60");
        map.put("kw", keyword);
        map.put("cp", "1");
        map.put("device", "1");
        return map;
    }

}
