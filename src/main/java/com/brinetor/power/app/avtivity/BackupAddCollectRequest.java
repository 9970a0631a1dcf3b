/*
 * Supplies the POST fields for collecting an article on the backup Xiufengcai detail screen. The
 * article, category and type ids are fixed at construction. The uid and its derived key k are read
 * from the activity's prefs when Volley builds the body.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;
import com.brinetor.power.app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

    class BackupAddCollectRequest extends StringRequest {
    	
    	final XiufengcaiDetailActivityBackup backup;
    	private final String articleId;
    	private final String categoryId;
    	private final String type;
    	
    	BackupAddCollectRequest(XiufengcaiDetailActivityBackup xiufengcaiDetailActivityBackup, int method, String url,
    			Listener<String> listener, ErrorListener errorListener, String articleIdparam, String categoryIdparam, String typeparam) {
    		super(method, url, listener, errorListener);
    		backup = xiufengcaiDetailActivityBackup;
			articleId = articleIdparam;
			categoryId = categoryIdparam;
			type = typeparam;
    	}
    	
    	@Override
    	protected Map<String, String> getParams() {
    		Map<String, String> params = new HashMap<String, String>();
    		params.put("aid", articleId);
    		params.put("uid", backup.prefs.getString("uid", ""));
    		// k is CommonUtils.md5Hash of the stored uid; with no uid stored, the uid field and k
    		// both come from the "" default.
    		params.put("k", CommonUtils.md5Hash(backup.prefs.getString("uid", "")));
    		params.put("cid", categoryId);
    		params.put("type", type);
			return params;
    	}
    }
