/*
 * Builds the POST form for a password change, taking every value from the ChangePasswordActivity
 * when Volley asks for the body. The uid and the key derived from it come from shared preferences,
 * and the three password values come from the activity's edit texts.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;
import com.brinetor.power.app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

class ChangePasswordRequest extends StringRequest {

	@Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", this.activity.preferences.getString("uid", ""));
        params.put("k", CommonUtils.md5Hash(this.activity.preferences.getString("uid", "")));
        params.put("old_pwd", this.activity.oldPasswordEdit.getText().toString().trim());
        params.put("u_pwd", this.activity.newPasswordEdit.getText().toString().trim());
        params.put("u_pwd_t", this.activity.confirmPasswordEdit.getText().toString().trim());
        return params;
    }
	
	final ChangePasswordActivity activity;
	
    ChangePasswordRequest(ChangePasswordActivity activity, int method, String url,
            Listener<String> responseListener, ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
    }
}
