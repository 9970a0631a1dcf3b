/*
 * Shows the user's profile from the shared preferences and lets each field be edited in a dialog,
 * or the avatar replaced. initViews fills the rows from stored values, and updateUserInfo posts
 * changed fields to the profile endpoint. The avatar change runs as a chain of activity results.
 * The gallery (1000) or the camera (1001) leaves an image in photoFile, and SetUserPhotoActivity
 * is then opened with its path (1003). On return, the avatar is reloaded from the a_mid
 * preference. imageLoader must be created before initViews, which uses it.
 */
package com.brinetor.power.app.avtivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.brinetor.power.app.R;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.BitmapCache;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.util.Logger;
import com.brinetor.power.app.view.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Map;

public class MySettingActivity extends Activity implements OnClickListener {

	SharedPreferences preferences;
	private ImageView backButton;
	private TextView usernameView, mobileView;
	private LinearLayout  avatarRow;
	private LinearLayout nicknameRow, genderRow, companyRow, telephoneRow, emailRow, passwordRow;
	TextView realnameView, telephoneView, genderView, companyView, emailView;
	private ImageView avatarView;
	ImageLoader imageLoader;
	CustomProgressDialog progressDialog;
	File photoFile;
	/**
	 * Item order matters: AvatarPickDialogListener receives the chosen index into this array.
	 */
	private String[] photoOptions = new String[] { "拍照", "从手机相册选择" };
	/**
	 * Holds a gender index 0 to 2, matching the positions in genderOptions.
	 */
	int selectedGender = 0;
	private String[] genderOptions = new String[] { "保密", "男", "女" };

	/**
	 * Every row is registered with onClick here; onClick dispatches on the row's view id.
	 */
	private void initViews() {

		avatarRow = (LinearLayout) findViewById(R.id.avatar_row);
		avatarRow.setOnClickListener(this);
		nicknameRow = (LinearLayout) findViewById(R.id.nickname_row);
		nicknameRow.setOnClickListener(this);
		genderRow = (LinearLayout) findViewById(R.id.gender_row);
		genderRow.setOnClickListener(this);
		companyRow = (LinearLayout) findViewById(R.id.company_row);
		companyRow.setOnClickListener(this);
		telephoneRow = (LinearLayout) findViewById(R.id.telephone_row);
		telephoneRow.setOnClickListener(this);
		emailRow = (LinearLayout) findViewById(R.id.email_row);
		emailRow.setOnClickListener(this);
		passwordRow = (LinearLayout) findViewById(R.id.password_row);
		passwordRow.setOnClickListener(this);

		avatarView = (ImageView) findViewById(R.id.avatar_image);
		usernameView = (TextView) findViewById(R.id.username_text);
		realnameView = (TextView) findViewById(R.id.realname_text);
		mobileView = (TextView) findViewById(R.id.mobile_text);
		telephoneView = (TextView) findViewById(R.id.telephone_text);
		genderView = (TextView) findViewById(R.id.gender_text);
		companyView = (TextView) findViewById(R.id.company_text);
		emailView = (TextView) findViewById(R.id.email_text);

		preferences = CommonUtils
				.getNuclearPreferences(MySettingActivity.this);
		// Gender is stored as a numeric string: "0", "1" or "2" pick the label at that index, and
		// a missing key reads as "0". Any other number keeps the first label. A non-numeric value
		// makes Integer.valueOf throw.
		String genderString = "保密";
		switch (Integer.valueOf(preferences.getString("gender", "0"))) {
		case 0:
			genderString = "保密";
			break;
		case 1:
			genderString = "男";
			break;
		case 2:
			genderString = "女";
			break;
		}
		// The avatar loads only when a_mid is stored. default_head is shown while it loads and if
		// loading fails.
		if (preferences.getString("a_mid", null) != null) {
			ImageListener listener = ImageLoader.getImageListener(avatarView,
					R.drawable.default_head, R.drawable.default_head);
			imageLoader.get(preferences.getString("a_mid", null), listener);
		}
		usernameView.setText(preferences.getString("username", ""));
		realnameView.setText(preferences.getString("realname", ""));
		mobileView.setText(preferences.getString("mobile", ""));
		telephoneView.setText(preferences.getString("telephone", ""));
		genderView.setText(genderString);
		companyView.setText(preferences.getString("company", ""));
		emailView.setText(preferences.getString("email", ""));
	}
	
	/**
	 * The same params map is both the request body and an argument to ProfileUpdateListener, along
	 * with requestType.
	 */
	final void updateUserInfo(int requestType, Map<String, String> params) {
		ProfileUpdateRequest request = new ProfileUpdateRequest(this,
				Method.POST, "http://portal.example/m/updateMInfo", new ProfileUpdateListener(this, requestType, params)
				, new ProfileUpdateErrorListener(this), params);
		RequestQueueHolder.getRequestQueue().add(request);
	}
	
	/**
	 * Asks the camera app to write the full-size picture into photoFile. Uri.fromFile needs
	 * photoFile to be non-null before this is called.
	 */
	final void openCamera() {
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
		startActivityForResult(intent, 1001);
	}

	/**
	 * The result arrives in onActivityResult under 1000, where the picked image is copied into
	 * photoFile whatever these extras do.
	 */
	final void pickFromGallery() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		startActivityForResult(intent, 1000);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		switch (requestCode) {
		case 1000:
			// A null intent, as on cancel, returns before super.onActivityResult is reached.
			if (intent == null)
				return;
			Uri selectedImage = intent.getData();
			if (selectedImage != null) {
				// Resolves the content URI to a file path and copies that file over photoFile. If
				// no path resolves, the copy is skipped, and the length check below then decides
				// on whatever photoFile already holds.
				String filePath = CommonUtils.getPathFromUri(
						MySettingActivity.this, selectedImage);
				if (filePath != null) CommonUtils.copyFile(new File(filePath), photoFile);
				Logger.logVerbose("---------" + photoFile.getAbsolutePath());
				// Only a non-empty photoFile is passed on to SetUserPhotoActivity; a zero-length
				// or missing file ends the chain here.
				if (photoFile.getAbsolutePath() != null
						&& new File(photoFile.getAbsolutePath()).length() > 0) {
					Intent userphotointent = new Intent(MySettingActivity.this,
							SetUserPhotoActivity.class);
					userphotointent.putExtra("filepath",
							photoFile.getAbsolutePath());
					startActivityForResult(userphotointent, 1003);
				} 
				
			}
			break;
		case 1001:
			Logger.logVerbose(intent + "---------"
					+ photoFile.getAbsolutePath());
			// The camera does not return the image in the intent when EXTRA_OUTPUT is set, so
			// success is judged by resultCode and by photoFile having content.
			if (resultCode == RESULT_OK) {
				if (photoFile.getAbsolutePath() != null
						&& new File(photoFile.getAbsolutePath()).length() > 0) {
					Intent userphotointent2 = new Intent(MySettingActivity.this,
							SetUserPhotoActivity.class);
					userphotointent2.putExtra("filepath",
							photoFile.getAbsolutePath());
					startActivityForResult(userphotointent2, 1003);
				} 
			}
			break;
		case 1003:
			// Reloads the avatar from whatever a_mid now holds, without checking resultCode.
			if (preferences.getString("a_mid", null) != null) {
				ImageListener listener = ImageLoader.getImageListener(avatarView,
						R.drawable.default_head, R.drawable.default_head);
				imageLoader.get(preferences.getString("a_mid", null), listener);
			}
			break;
		}

		super.onActivityResult(requestCode, resultCode, intent);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_activity_back:
			finish();
			break;
		// Opens ItemSearchActivity with itemnamuber 0.
		case R.id.kxqx_18:
			Intent intent = new Intent(this,
					ItemSearchActivity.class);
			intent.putExtra("itemnamuber", 0);
			startActivity(intent);
			break;
			case R.id.avatar_row:
			// AvatarPickDialogListener handles the choice between the two photoOptions entries.
			AlertDialog dialog3 = new AlertDialog.Builder(this,
					R.style.MyDialogTheme).setTitle("更改头像")
					.setItems(photoOptions, new AvatarPickDialogListener(MySettingActivity.this)).create();
			dialog3.show();
			// Recolours the dialog's title divider, found by its platform id name. This must run
			// after show(), when the dialog's views exist. If getIdentifier finds no such id it
			// returns 0, findViewById then gives null, and the exception is swallowed so the
			// dialog stays usable. The dialogs below repeat this step.
			try {
				View divider = dialog3.findViewById(this.getResources()
						.getIdentifier("titleDivider", "id", "android"));
				divider.setVisibility(View.VISIBLE);
				divider.setBackgroundColor(this.getResources().getColor(R.color.general_blue));
			} catch (Exception e) {
				
			}
			
			break;	
		case R.id.nickname_row:
			LayoutInflater inflater4 = LayoutInflater.from(this);
			View contentView4 = inflater4.inflate(R.layout.setting_dialog_view, null);
			final EditText realnameEdit = (EditText) contentView4
					.findViewById(R.id.setting_dialog_input);
			// Prefilled from the realname preference. RealnameEditListener gets the EditText so it
			// can read the text when confirm is pressed.
			realnameEdit.setText(preferences.getString("realname", ""));
			AlertDialog dialog4 = new AlertDialog.Builder(this,
					R.style.MyDialogTheme)
					.setTitle("昵称")
					.setView(contentView4)
					.setPositiveButton("确定",
							new RealnameEditListener(MySettingActivity.this, realnameEdit))
					.setNegativeButton("取消",
							new RealnameCancelListener(MySettingActivity.this)).create();
			dialog4.show();
			try {
				View divider = dialog4.findViewById(this.getResources()
						.getIdentifier("titleDivider", "id", "android"));
				divider.setVisibility(View.VISIBLE);
				divider.setBackgroundColor(this.getResources().getColor(R.color.general_blue));
			} catch (Exception e) {
				
			}
			break;
		case R.id.real_name_row:
			LayoutInflater inflater5 = LayoutInflater.from(this);
			View contentView5 = inflater5
					.inflate(R.layout.setting_dialog_view, null);
			final EditText realNameText = (EditText) contentView5
					.findViewById(R.id.setting_dialog_input);
			realNameText.setText(preferences.getString("realname", ""));
			// Unlike the nickname dialog, NameConfirmListener is not handed the input field.
			AlertDialog dialog5 = new AlertDialog.Builder(this,
					R.style.MyDialogTheme)
					.setTitle("姓名")
					.setView(contentView5)
					.setPositiveButton("确定",
							new NameConfirmListener(MySettingActivity.this))
					.setNegativeButton("取消",
							new NameCancelListener(MySettingActivity.this)).create();
			dialog5.show();
			try {
				View divider = dialog5.findViewById(this.getResources()
						.getIdentifier("titleDivider", "id", "android"));
				divider.setVisibility(View.VISIBLE);
				divider.setBackgroundColor(this.getResources().getColor(R.color.general_blue));
			} catch (Exception e) {
				
			}
			break;
		case R.id.gender_row:
			// Reads the stored gender index each time the dialog opens. That index seeds
			// selectedGender, the preselected radio item and GenderConfirmListener. For example, a
			// stored "2" preselects the third option.
			int selectedItem = Integer.valueOf(preferences.getString("gender", "0"));
			selectedGender = selectedItem;
			AlertDialog dialog6 = new AlertDialog.Builder(this,
					R.style.MyDialogTheme)
					.setTitle("性别")
					.setSingleChoiceItems(genderOptions, selectedItem, new GenderSelectListener(MySettingActivity.this))
					.setPositiveButton("确定",
							new GenderConfirmListener(MySettingActivity.this, selectedItem))
					.setNegativeButton("取消", new GenderCancelListener(MySettingActivity.this)).create();
			dialog6.show();
			try {
				View divider = dialog6.findViewById(this.getResources()
						.getIdentifier("titleDivider", "id", "android"));
				divider.setVisibility(View.VISIBLE);
				divider.setBackgroundColor(this.getResources().getColor(R.color.general_blue));
			} catch (Exception e) {
				
			}
			break;
		case R.id.company_row:
			LayoutInflater inflater2 = LayoutInflater.from(this);
			View view2 = inflater2.inflate(R.layout.setting_dialog_view, null);
			final EditText companyText = (EditText) view2
					.findViewById(R.id.setting_dialog_input);
			// The company dialog follows the nickname pattern: prefilled from preferences, with
			// the EditText passed to the confirm listener.
			companyText.setText(preferences.getString("company", ""));
			AlertDialog dialog2 = new AlertDialog.Builder(this,
					R.style.MyDialogTheme)
					.setTitle("单位")
					.setView(view2)
					.setPositiveButton("确定",
							new CompanyEditListener(MySettingActivity.this, companyText))
					.setNegativeButton("取消",
							new CompanyCancelListener(MySettingActivity.this)).create();
			dialog2.show();
			try {
				View divider = dialog2.findViewById(this.getResources()
						.getIdentifier("titleDivider", "id", "android"));
				divider.setVisibility(View.VISIBLE);
				divider.setBackgroundColor(this.getResources().getColor(R.color.general_blue));
			} catch (Exception e) {
				
			}
			break;
		case R.id.mobile_row:
			LayoutInflater inflater3 = LayoutInflater.from(this);
			View contentView3 = inflater3.inflate(R.layout.setting_dialog_view, null);
			final EditText mobileText = (EditText) contentView3.findViewById(R.id.setting_dialog_input);
			// Prefilled from the mobile preference; MobileConfirmListener is not given the input
			// field.
			mobileText.setText(preferences.getString("mobile", ""));
			AlertDialog dialog7 = new AlertDialog.Builder(this, R.style.MyDialogTheme).setTitle("手机号码").setView(contentView3)
					.setPositiveButton("确定", new MobileConfirmListener(MySettingActivity.this))
					.setNegativeButton("取消", new MobileCancelListener(MySettingActivity.this)).create();
			dialog7.show();
			try {
				View divider = dialog7.findViewById(this.getResources()
						.getIdentifier("titleDivider", "id", "android"));
				divider.setVisibility(View.VISIBLE);
				divider.setBackgroundColor(this.getResources().getColor(R.color.general_blue));
			} catch (Exception e) {
				
			}
			break;
		case R.id.telephone_row:
			LayoutInflater inflater = LayoutInflater.from(this);
			View view = inflater.inflate(R.layout.setting_dialog_view, null);
			final EditText telephoneText = (EditText) view
					.findViewById(R.id.setting_dialog_input);
			// Prefilled from the telephone preference; the EditText goes to TelephoneEditListener,
			// which reads it on confirm.
			telephoneText.setText(preferences.getString("telephone", ""));
			AlertDialog dialog = new AlertDialog.Builder(this,
					R.style.MyDialogTheme)
					.setTitle("固定座机")
					.setView(view)
					.setPositiveButton("确定",
							new TelephoneEditListener(MySettingActivity.this, telephoneText))
					.setNegativeButton("取消",
							new TelephoneCancelListener(MySettingActivity.this)).create();
			dialog.show();
			try {
				View divider = dialog.findViewById(this.getResources()
						.getIdentifier("titleDivider", "id", "android"));
				divider.setVisibility(View.VISIBLE);
				divider.setBackgroundColor(this.getResources().getColor(R.color.general_blue));
			} catch (Exception e) {
				
			}
			break;
		case R.id.email_row:
			LayoutInflater inflater1 = LayoutInflater.from(this);
			View contentView1 = inflater1.inflate(R.layout.setting_dialog_view, null);
			final EditText emailEdit = (EditText) contentView1
					.findViewById(R.id.setting_dialog_input);
			// Prefilled from the email preference, with the EditText passed to EmailEditListener.
			emailEdit.setText(preferences.getString("email", ""));
			AlertDialog dialog1 = new AlertDialog.Builder(this,
					R.style.MyDialogTheme)
					.setTitle("邮箱")
					.setView(contentView1)
					.setPositiveButton("确定",
							new EmailEditListener(MySettingActivity.this, emailEdit))
					.setNegativeButton("取消",
							new EmailCancelListener(MySettingActivity.this)).create();
			dialog1.show();
			try {
				View divider = dialog1.findViewById(this.getResources()
						.getIdentifier("titleDivider", "id", "android"));
				divider.setVisibility(View.VISIBLE);
				divider.setBackgroundColor(this.getResources().getColor(R.color.general_blue));
			} catch (Exception e) {
				
			}
			break;
		case R.id.password_row:
			// Password changes go to a separate activity instead of a dialog.
			startActivity(new Intent(this, ChangePasswordActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The back button and imageLoader are set up before initViews, since initViews uses
		// imageLoader to fetch the avatar. The progress dialog is only built here, not shown.
		setContentView(R.layout.my_setting_layout);
		super.onCreate(savedInstanceState);
		progressDialog = new CustomProgressDialog(this);
		backButton = (ImageView) findViewById(R.id.common_activity_back);
		backButton.setOnClickListener(this);
		// Uses the shared request queue with a BitmapCache, so repeated avatar loads can be served
		// from that cache.
		imageLoader = new ImageLoader(RequestQueueHolder.getRequestQueue(), new BitmapCache());
		initViews();
	}

	/**
	 * Paired with onResume so the analytics agent sees when this screen is active.
	 */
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
