/*
 * Handles the login server's reply. After closing the progress dialog it parses the body through
 * CommonUtils.parseAnswer. When getS() is 1, it replaces the stored account data with the returned
 * fields and closes LoginActivity.
 */
package com.brinetor.power.app.avtivity;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Response.Listener;
import com.brinetor.power.app.model.login.ResponseLoginObject;
import com.brinetor.power.app.util.CommonUtils;

class LoginResponseListener implements Listener{
    
    final LoginActivity activity;
    LoginResponseListener(LoginActivity activity){
        this.activity = activity;
    }
    
    public void handleLoginResponse(String string) {
        if (activity.loginProgress.isShowing()) {
            activity.loginProgress.dismiss();
        }
        System.out.println("response="+string);
        // A null or empty body returns without any feedback, while a body that parseAnswer turns
        // into null shows the network error instead.
        if(string != null && !string.equals("")){
            ResponseLoginObject r = CommonUtils.parseAnswer(string, ResponseLoginObject.class);
            if (r == null) {
                CommonUtils.showNetworkError(activity, activity.loginProgress);
                return;
            }
            if(r.getS() == 1) {
                SharedPreferences.Editor editor = CommonUtils.getNuclearPreferences(activity).edit();
                // clear().commit() writes the removal of every existing key at once, so nothing
                // from an earlier account survives alongside the values added below, which the
                // second commit saves.
                editor.clear().commit();
                editor.putString("username", r.getI().getData().getUsername());
                editor.putString("uid", r.getI().getData().getUid());
                editor.putString("company", r.getI().getData().getCompany());
                editor.putString("email", r.getI().getData().getEmail());
                editor.putString("gender", r.getI().getData().getGender());
                editor.putString("mobile", r.getI().getData().getMobile());
                // The password is read from the input field rather than from the response, trimmed
                // of surrounding spaces.
                editor.putString("password", activity.passwordInput.getText().toString().trim());
                editor.putString("realname", r.getI().getData().getRealname());
                editor.putString("telephone", r.getI().getData().getTelephone());
                editor.putString("md5password", CommonUtils.md5Hash(r.getI().getData().getUid()));
                editor.putString("a_small", r.getI().getData().getA_small());
                editor.putString("a_mid", r.getI().getData().getA_mid());
                editor.putString("a_big", r.getI().getData().getA_big());
                // logining is set true and everything is committed before finish(), so the values
                // are on disk when the activity closes.
                editor.putBoolean("logining", true);
                editor.commit();
                activity.finish();
            }else{
                Toast.makeText(activity, "手机号或密码错误", Toast.LENGTH_SHORT).show();
            }
        }
    }
    @Override
    public void onResponse(Object response) {
        handleLoginResponse((String) response);
    }
}
