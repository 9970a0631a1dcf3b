/*
 * Collects a title, a description and, for types other than "1", a photo, then submits them either
 * as a direct request or through an upload task. onCreate reads the "sendaid" and "TYPE_STRING"
 * extras before calling initViews, because initViews uses the type to show or hide the photo
 * option row. Tapping the photo opens a two-item dialog handled by SendTougaoPhotoDialogListener.
 * onActivityResult takes the camera or album result from photoFile, decodes it, writes it back and
 * previews it. A submit with both fields filled shows progressDialog and then calls
 * submitTougao(null) or starts TougaoImageUploadTask.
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
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.brinetor.power.app.R;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.BitmapUtils;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.util.Logger;
import com.brinetor.power.app.view.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class SendTougaoActivity extends Activity implements
		OnClickListener {
	
	SharedPreferences prefs;
	private ImageView backView;
	private TextView submitView;
	private ImageView photoView;
	EditText titleEdit;
	EditText introEdit;
	private LinearLayout optionLayout;
	
	/**
	 * Single image file shared by both photo paths: the camera writes into it, an album pick is
	 * copied into it, and onActivityResult decodes from it.
	 */
	File photoFile;
	/**
	 * Created in onCreate and shown as soon as a valid submission starts.
	 */
	CustomProgressDialog progressDialog;
	/**
	 * Read from the "sendaid" extra and left package-private, so other classes in this package can
	 * read it.
	 */
	String sendAid;
	
	/**
	 * Item positions matter: position 0 is taking a photo and position 1 is choosing from the
	 * album, and the dialog listener receives these positions.
	 */
	private String[] photoOptions = {"拍照", "从手机相册选择"};
	
	/**
	 * Must run after type is assigned; if the TYPE_STRING extra was missing, type is null and the
	 * equals call below throws NullPointerException.
	 */
	private void initViews() {
		submitView = (TextView) findViewById(R.id.tougao_submit);
		submitView.setOnClickListener(this);
		titleEdit = (EditText) findViewById(R.id.tougao_title_edit);
		introEdit = (EditText) findViewById(R.id.tougao_intro_edit);
		optionLayout = (LinearLayout) findViewById(R.id.photo_option);
		photoView = (ImageView) findViewById(R.id.tougao_photo);
		photoView.setOnClickListener(this);
		// Type "1" is text-only, so the photo option row is removed from the layout.
		if (type.equals("1")) {
			optionLayout.setVisibility(View.GONE);
		} else {
			optionLayout.setVisibility(View.VISIBLE);
		}
		prefs = CommonUtils.getNuclearPreferences(this);
	}
	
	private String type;

	/**
	 * Builds a POST request carrying this activity, response and error listeners bound to it, and
	 * the image path (null for text-only), then queues it on the shared Volley queue; the call
	 * returns at once and the outcome arrives through the listeners.
	 */
	final void submitTougao(String imagePath) {
		TougaoPostRequest request = new TougaoPostRequest(this, Request.Method.POST, "http://i.portal.example/active/contribute", new SendTougaoResponseListener(this), new SendTougaoErrorListener(this), imagePath);
		RequestQueueHolder.getRequestQueue().add(request);
	}
	
	/**
	 * EXTRA_OUTPUT makes the camera write the full picture into photoFile instead of returning a
	 * thumbnail, and request code 1001 routes the result to the camera branch of onActivityResult.
	 */
	final void capturePhoto() {

		Intent getImageByCamera = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);
		getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(photoFile));
		startActivityForResult(getImageByCamera, 1001);
	}

	/**
	 * Request code 1000 marks an album pick; the picker returns a Uri in data, which
	 * onActivityResult resolves and copies into photoFile.
	 */
	final void pickPhoto() {

		Intent getImage = new Intent(Intent.ACTION_PICK);
		getImage.setType("image/*");
		getImage.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(photoFile));
		getImage.putExtra("outputFormat",
				Bitmap.CompressFormat.JPEG.toString());
		startActivityForResult(getImage, 1000);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		switch (requestCode) {
		case 1001:

			// resultCode is not consulted here; File.length() is 0 for a missing or empty file, so
			// a capture that wrote nothing skips the preview.
			Logger.logVerbose(data + "---------" + photoFile.getAbsolutePath());
			if (photoFile.getAbsolutePath() != null
					&& new File(photoFile.getAbsolutePath()).length() > 0){
				// Decoding and then saving over the same file replaces photoFile with the bitmap
				// that BitmapUtils.decodeFile produced, and the preview shows that same bitmap.
				Bitmap bitmap = BitmapUtils.decodeFile(photoFile);
				BitmapUtils.saveBitmap(photoFile, bitmap);
				photoView.setImageBitmap(bitmap);
			}
			break;
		case 1000:
			// A cancelled pick gives null data, and returning here also skips the super call at
			// the end.
			if (data == null)
				return;
			Uri uri = data.getData();
			if (uri != null) {
				if (data != null && uri != null) {
					// A Uri that getPathFromUri cannot turn into a file path leaves photoFile and
					// the preview unchanged.
					if (CommonUtils.getPathFromUri(this, uri) != null) {
						CommonUtils.copyFile(new File(CommonUtils.getPathFromUri(this,
										uri)), photoFile);
						Logger.logVerbose("---------" + photoFile.getAbsolutePath());
						Bitmap bitmap = BitmapUtils.decodeFile(photoFile);
						BitmapUtils.saveBitmap(photoFile, bitmap);
						photoView.setImageBitmap(bitmap);
					}
				}
			}
			break;
			default:
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tougao_submit:
			// Text is trimmed first, so a title of only spaces counts as empty; the title is
			// checked before the description, so with both empty only the title message appears.
			if (titleEdit.getText() != null && !titleEdit.getText().toString().trim().equals("") && titleEdit.getText().toString() != null)
			{
				if (introEdit.getText() != null && !introEdit.getText().toString().trim().equals("") && introEdit.getText().toString() != null)
				{
					progressDialog.show();
					// Type "1" sends the text-only request with no image path. Other types
					// start the image upload task instead.
					if (type.equals("1")) {
						submitTougao(null);
					} else {
						TougaoImageUploadTask imageUploadTask = new TougaoImageUploadTask(this);
						imageUploadTask.execute(new String[] {});
					}
					
				}
				else {
					Toast.makeText(this, "请输入作品说明", Toast.LENGTH_SHORT).show();
				}
			}
			else {
				Toast.makeText(this, "请输入作品名称", Toast.LENGTH_SHORT).show();
			}
			break;

		case R.id.tougao_photo:

			AlertDialog photoDialog = new AlertDialog.Builder(this,
					R.style.MyAlertDialog).setTitle("选择").setItems(photoOptions,
					new SendTougaoPhotoDialogListener(this)).create();
			photoDialog.show();
			
			// Restyling the dialog's title divider relies on the platform's "titleDivider" id; any
			// exception here is ignored, so the dialog still works when that divider cannot be
			// found.
			try {
				android.view.View divider = photoDialog
					    .findViewById(getResources()
							    .getIdentifier("titleDivider", "id", "android"));
				divider.setVisibility(android.view.View.VISIBLE);
				divider.setBackgroundColor(getResources().getColor(
				    R.color.common_title_bg));
			} catch (Exception e) {
			} 
			break;
		case R.id.back:
			finish();
			break;
			default:
				break;
		}
	}
	
	/**
	 * setContentView runs before super.onCreate, and every view lookup and initViews come after
	 * both.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.send_tougao);
		super.onCreate(savedInstanceState);
		sendAid = this.getIntent().getStringExtra("sendaid");
		type = this.getIntent().getStringExtra("TYPE_STRING");
		backView = (ImageView) findViewById(R.id.back);
		backView.setOnClickListener(this);
		progressDialog = new CustomProgressDialog(this);
		initViews();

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
