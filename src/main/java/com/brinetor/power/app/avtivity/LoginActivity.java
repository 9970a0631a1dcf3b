/*
 * Collects a phone number and password, checks them locally, and sends them to the login endpoint
 * as query parameters of a Volley StringRequest. The checks run in a fixed order: empty phone,
 * phone format, empty password, then network. The first failure shows a toast and stops. The
 * progress dialog opens just before the request and is closed by the error listener, while a
 * successful reply goes to LoginResponseListener.
 */
package com.brinetor.power.app.avtivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brinetor.power.app.R;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.view.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Pattern;

public class LoginActivity extends Activity implements View.OnClickListener{

	private ImageView backButton;
	private TextView loginButton;
	private EditText phoneInput;
	EditText passwordInput;
	CustomProgressDialog loginProgress;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.login_activity);
		super.onCreate(savedInstanceState);
		loginProgress=new CustomProgressDialog(this);
		backButton=(ImageView)findViewById(R.id.backButton);
		backButton.setOnClickListener(this);
		loginButton=(TextView)findViewById(R.id.loginButton);
		loginButton.setOnClickListener(this);
		phoneInput=(EditText)findViewById(R.id.phoneInput);
		passwordInput=(EditText)findViewById(R.id.passwordInput);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backButton:
			finish();
			break;
		case R.id.loginButton:
			if (phoneInput.getText()==null||phoneInput.getText().toString().trim().equals("")||
					phoneInput.getText().toString()==null){
				Toast.makeText(this, "手机号不能为空",Toast.LENGTH_SHORT).show();
				return;
			}
			String phoneNumString=phoneInput.getText().toString().trim();
			// Accepts 11 digits beginning 13x, 15x other than 154, 17x or 18x. "13812345678"
			// passes, while "15412345678" and the ten-digit "1381234567" fail.
			if (!Pattern.matches("^((13[0-9])|(15[^4,\\D])|17[0-9]|(18[0-9]))\\d{8}$", phoneNumString)){
				Toast.makeText(this, "手机号格式不正确",Toast.LENGTH_SHORT).show();
				return;
			}
			if (passwordInput.getText()==null||passwordInput.getText().toString().trim().equals("")||
					passwordInput.getText().toString()==null){
				Toast.makeText(this, "密码不能为空",Toast.LENGTH_SHORT).show();
				return;
			}
			if (!CommonUtils.isNetworkAvailable(this)){
				Toast.makeText(this, "手机网路不可用",Toast.LENGTH_SHORT).show();
				return;
			}
			loginProgress.show();
			String url;
			try {
				// Both values are trimmed, as in the checks above, but only the password is
				// URL-encoded.
				url="http://i.app.example/m/index?un="+phoneInput.getText().toString().trim()+"&pd="+
				URLEncoder.encode(passwordInput.getText().toString().trim(), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// UTF-8 must be supported by every Java platform, so this branch is not expected
				// to run.
				throw new RuntimeException(e);
			}
			requestLogin(url);
			break;
		default:
			break;
		}
		
	}
	
	public void requestLogin(String url){
		// This three-argument constructor issues a GET. On error, the shown message falls back to
		// the error's toString when it has no message, and nothing is shown for a null error.
		StringRequest loginRequest=new StringRequest(url,
				new LoginResponseListener(this),
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						if (loginProgress!=null&&loginProgress.isShowing()){
							loginProgress.dismiss();
						}
						if (error!=null){
							if (error.getMessage()!=null){
								CommonUtils.showErrorMessage(error.getMessage(), LoginActivity.this);
							}else{
								CommonUtils.showErrorMessage(error.toString(), LoginActivity.this);
							}
						}
						
					}
				});
		RequestQueueHolder.getRequestQueue().add(loginRequest);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
}
