/*
 * Volley string request whose form parameters carry the works type, the stored uid and the MD5
 * hash of that uid under "k". Both uid reads default to an empty string when no uid is saved.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.brinetor.power.app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

class WeiyudongTougaoTypeRequest extends StringRequest {
    final WeiyuedongTougaoRequestActivity activity;
    private final String worksType;
    WeiyudongTougaoTypeRequest(WeiyuedongTougaoRequestActivity activity,int method, String url, Response.Listener<String> listener,
            Response.ErrorListener errorListener,String worksType) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.worksType = worksType;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();

        map.put("type", worksType);
        // "k" is derived from the same preference value, so the two parameters always correspond.
        map.put("uid", activity.prefs.getString("uid","" ));
        map.put("k", CommonUtils.md5Hash(activity.prefs.getString("uid","" )));
        return map;
    }

}
