/*
 * Lets the user change their password. Three fields are checked in order, and if all pass, a
 * progress dialog is shown and a POST is queued with listeners that receive this activity.
 * bindViews must run after setContentView. progressDialog is created in onCreate, before any click
 * can reach submitPassword. The back button finishes the screen, and resume and pause go to
 * MobclickAgent.
 */
package com.brinetor.power.app.avtivity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request.Method;
import com.brinetor.power.app.R;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.view.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;

public class ChangePasswordActivity extends Activity implements OnClickListener{
	private ImageView backButton;
	
	private TextView submitButton;
	EditText oldPasswordEdit;
	EditText newPasswordEdit; 
	EditText confirmPasswordEdit;
	CustomProgressDialog progressDialog;

	SharedPreferences preferences;
	
	private void bindViews()
	{
		submitButton = (TextView)findViewById(R.id.textview_submit);
		submitButton.setOnClickListener(this);
		
		oldPasswordEdit = (EditText)findViewById(R.id.edit_old_password);
		newPasswordEdit = (EditText)findViewById(R.id.edit_new_password);
		confirmPasswordEdit = (EditText)findViewById(R.id.edit_confirm_password);
		
		preferences = CommonUtils.getNuclearPreferences(ChangePasswordActivity.this);
	}
	
	private void submitPassword()
	{
		// Checks stop at the first failure and show one toast, in the order old, new, confirm,
		// then match. A field holding only spaces counts as empty because of the trim.
		if(oldPasswordEdit.getText() == null || oldPasswordEdit.getText().toString().trim().equals("") || oldPasswordEdit.getText().toString() == null)
		{
			Toast.makeText(ChangePasswordActivity.this, "原密码不能为空", Toast.LENGTH_SHORT).show();
		}else if(newPasswordEdit.getText() == null || newPasswordEdit.getText().toString().trim().equals("") || newPasswordEdit.getText().toString() == null)
		{
			Toast.makeText(ChangePasswordActivity.this, "新密码不能为空", Toast.LENGTH_SHORT).show();
		}else if(confirmPasswordEdit.getText() == null || confirmPasswordEdit.getText().toString().trim().equals("") || confirmPasswordEdit.getText().toString() == null)
		{
			Toast.makeText(ChangePasswordActivity.this, "重复密码不能为空", Toast.LENGTH_SHORT).show();
		}else if(!confirmPasswordEdit.getText().toString().trim().equals(newPasswordEdit.getText().toString().trim()))
		{
			Toast.makeText(ChangePasswordActivity.this, "两次密码不一致", Toast.LENGTH_SHORT).show();
		}else
		{
			// Reached only when every check has passed; the dialog appears just before the request
			// is queued.
			progressDialog.show();
			updatePassword();
		}
	}
	
	private void updatePassword()
	{
		// Both listeners are given this activity, so they can act on its dialog and views when the
		// server answers.
		ChangePasswordRequest request = new ChangePasswordRequest(ChangePasswordActivity.this, Method.POST,
				"http://app.example/m/updatePwd", new ChangePasswordResponseListener(this),
				new ChangePasswordErrorListener(this));
		RequestQueueHolder.getRequestQueue().add(request);
	}
	
	
	
	@Override
	public void onClick(View v) {
		// The back image and the submit text both route here; ids not listed fall to default and
		// do nothing.
		switch (v.getId()) {
		case R.id.imagebutton_back:
			finish();
			break;
		case R.id.textview_submit:
			submitPassword();
			break;
		default:
			break;
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_change_password);
		super.onCreate(savedInstanceState);
		
		backButton = (ImageView) findViewById(R.id.imagebutton_back);
		backButton.setOnClickListener(this);
		progressDialog = new CustomProgressDialog(this);
		bindViews();
		
	}
	
	
	 @Override
	   public void onResume() {
	      super.onResume();
	      MobclickAgent.onResume(this);
	   }
	   @Override
	   public void onPause() {
	      super.onPause();
	      MobclickAgent.onPause(this);
	   }

}
