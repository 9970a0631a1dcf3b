/*
 * Like the single-image form, but the user can add up to seven extra picture rows, each with its
 * own picture and caption, held in picModels and drawn by picAdapter in picList. Every add,
 * delete, picture change and submit first copies the captions typed into the row views back into
 * the models, because the rows are rebuilt from the models on setItems. Tapping a row's photo
 * stores its index in selectedIndex. The camera (1001) or album (1000) result is then decoded from
 * photoFile, saved as a new timestamped PNG and attached to that row by applyPicture. Submit
 * checks the title length and the description, then starts SendXiufengcaiMoreTask, and submitShow
 * queues the final POST.
 */
package com.brinetor.power.app.avtivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.brinetor.power.app.R;
import com.brinetor.power.app.adapter.SendXiufengcaiMoreAdapter;
import com.brinetor.power.app.model.xiufengcai.SendXiufengcaiMoreModel;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.BitmapUtils;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.util.Logger;
import com.brinetor.power.app.view.CustomProgressDialog;
import com.brinetor.power.app.view.MyListView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SendXiufengcaiActivityNew extends Activity implements
		OnClickListener {
	
	SharedPreferences prefs;
	private ImageView backView;
	private TextView titleView;
	private ImageView photoView;
	EditText titleEdit;
	EditText introEdit;
	
	private TextView submitView;
	private TextView cancelView;
	
	private TextView addPhotoView;
	
	private MyListView picList;
	private SendXiufengcaiMoreAdapter picAdapter;
	
	/**
	 * Reused for every pick: the camera writes into it or the album file is copied into it, and
	 * each result is then saved to its own new file.
	 */
	File photoFile;
	
	private String[] photoOptions = {"拍照", "从手机相册选择"};
	
	String filePath;
	String cid;
	
	CustomProgressDialog progressDialog;
	
	/**
	 * One model per extra picture row, in row order; the row indices stored in view tags index
	 * into this list.
	 */
	List<SendXiufengcaiMoreModel> picModels = new ArrayList<SendXiufengcaiMoreModel>();
	
	/**
	 * Row that the next camera or album result is attached to; it is set when that row's photo
	 * button is tapped.
	 */
	private int selectedIndex;
	
	private void initViews() {
		picList = (MyListView) findViewById(R.id.pic_list);
		addPhotoView = (TextView) findViewById(R.id.add_pic);
		addPhotoView.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title);
		photoView = (ImageView) findViewById(R.id.image);
		submitView = (TextView) findViewById(R.id.submit);
		submitView.setOnClickListener(this);
		cancelView = (TextView) findViewById(R.id.cancel);
		cancelView.setOnClickListener(this);
		titleEdit = (EditText) findViewById(R.id.title_edit);
		introEdit = (EditText) findViewById(R.id.intro_edit);
		// Requires the "filepath" extra; decoding and then saving over the same file replaces it
		// with the decoded bitmap shown in photoView.
		Bitmap bitmap = BitmapUtils.decodeFile(new File(filePath));
		BitmapUtils.saveBitmap(new File(filePath), bitmap);
		photoView.setImageBitmap(bitmap);
		titleView.setText(getIntent().getStringExtra("titleString"));
		picAdapter = new SendXiufengcaiMoreAdapter(this);
		picList.setAdapter(picAdapter);
	}
	
	/**
	 * Example: with three rows and selectedIndex 1, row 1 gets the new path, captions for rows 0
	 * to 2 are read back from the row views, and setItems redraws all three.
	 */
	private void applyPicture(String path) {
		picModels.get(selectedIndex).setPic(path);
		// Captions are copied back from every row, the first one included.
		if (picModels.size() > 0) {
			for (int i = 0; i < picModels.size(); i++) {
				
				
				// getChildAt counts the row views attached to picList, so model i takes its
				// caption from the i-th attached row.
				View view = picList.getChildAt(i);
				TextView editText = (TextView) view.findViewById(R.id.item_intro_edit);
				
				picModels.get(i).setContent(editText.getText().toString());
			}
		}
		picAdapter.setItems(picModels);
	}
	
	/**
	 * Queues a POST with the category ids and content built by the caller; the result arrives
	 * through the listeners created here.
	 */
	final void submitShow(String categoryIds, String content) {
		SendXiufengcaiNewRequest request = new SendXiufengcaiNewRequest(this, Request.Method.POST, "http://i.portal.example/cates/createShow", new SendXiufengcaiNewResponseListener(this), new SendXiufengcaiNewErrorListener(this), categoryIds, content);
		RequestQueueHolder.getRequestQueue().add(request);
	}
	
	/**
	 * Rows with no attached view keep the caption last stored in their model.
	 */
	private void uploadShow() {
		if (picModels.size() > 0) {
			for (int i = 0; i < picModels.size(); i++) {
				
				
				View view = picList.getChildAt(i);
				if (view != null) {
					TextView editText = (TextView) view.findViewById(R.id.item_intro_edit);
					picModels.get(i).setContent(editText.getText().toString());
				}
			}
		}
		// The task is given this activity, not arguments; the empty array only satisfies execute's
		// varargs.
		SendXiufengcaiMoreTask imageUploadTask = new SendXiufengcaiMoreTask(this);
		imageUploadTask.execute(new String[0]);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit:
			if (titleEdit.getText() != null && !titleEdit.getText().toString().trim().equals("") && titleEdit.getText().toString() != null)
			{
				// Breaking here leaves the switch, so a title longer than 15 by getDisplayLength
				// stops before the description and network checks.
				if (CommonUtils.getDisplayLength(titleEdit.getText().toString().trim()) > 15) {
					Toast.makeText(SendXiufengcaiActivityNew.this, "标题不能超过15个字", Toast.LENGTH_SHORT).show();
					break;
				}
				if (introEdit.getText() != null && !introEdit.getText().toString().trim().equals("") && introEdit.getText().toString() != null)
				{
					if (CommonUtils.isNetworkAvailable(this)) {
						progressDialog.show();
						uploadShow();
						
					} else {
						Toast.makeText(this, "手机网路不可用", Toast.LENGTH_SHORT).show();
					}
					
				}
				else {
					Toast.makeText(this, "简介不能为空", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
			}
			break;

		case R.id.back:
		case R.id.cancel:
			// Tells the calling activity that the form was closed without posting.
			setResult(RESULT_CANCELED);
			finish();
			break;
			
		case R.id.add_pic:
			// A row is added only while fewer than 7 exist, so the list never grows past seven
			// rows.
			if (picModels.size() < 7) {
				picModels.add(new SendXiufengcaiMoreModel());
				// The list is refreshed once to add the empty row, captions are then read back
				// from the existing row views, and the list is refreshed again with them. The loop
				// runs only when an earlier row could hold typed text.
				picAdapter.setItems(picModels);
				if (picModels.size() > 1) {
					for (int i = 0; i < picModels.size(); i++) {
						
						
						View view = picList.getChildAt(i);
						if (view != null) {
							TextView editText = (TextView) view.findViewById(R.id.item_intro_edit);
							picModels.get(i).setContent(editText.getText().toString());
						}
					}
				}
				picAdapter.setItems(picModels);
			} else {
				Toast.makeText(this, "最多添加8张图片", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.item_photo:
			// The tag's string form must parse as an int, or Integer.valueOf throws
			// NumberFormatException.
			selectedIndex = Integer.valueOf(v.getTag().toString());
			AlertDialog photoDialog = new AlertDialog.Builder(this,
					R.style.MyAlertDialog).setTitle("选择").setItems(photoOptions,
					new PhotoPickDialogListener(this)).create();
			photoDialog.show();
			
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
		case R.id.delete:
			// The delete tag must be an Integer object, or this cast throws ClassCastException.
			// Unboxing to int makes the later remove call delete by position, not by value.
			int index = (Integer) v.getTag();
			// Captions typed since the last change are copied first, as the rows are rebuilt from
			// the models.
			for (int i = 0; i < picModels.size(); i++) {
				View view = picList.getChildAt(i);
				if (view != null) {
					TextView editText = (TextView) view.findViewById(R.id.item_intro_edit);
					picModels.get(i).setContent(editText.getText().toString());
				}
			}
			picModels.remove(index);
			picAdapter.setItems(picModels);
			break;
			default:
				break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.send_xiufengcaiactivity);
		super.onCreate(savedInstanceState);
		progressDialog = new CustomProgressDialog(this);
		prefs = CommonUtils.getNuclearPreferences(this);
		backView = (ImageView) findViewById(R.id.back);
		backView.setOnClickListener(this);
		filePath = this.getIntent().getStringExtra("filepath");
		cid = this.getIntent().getStringExtra("cidstring");
		initViews();	
	}
	
	final void capturePhoto() {

		Intent getImageByCamera = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);
		getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(photoFile));
		startActivityForResult(getImageByCamera, 1001);
	}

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

		// Any result other than RESULT_OK skips both branches and only reaches super.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1000:
				if (data == null)
					return;
				Uri uri = data.getData();
				if (uri != null) {
					if (data != null && uri != null) {
						if (CommonUtils.getPathFromUri(this, uri) != null) {
							CommonUtils.copyFile(new File(CommonUtils.getPathFromUri(this,
											uri)), photoFile);
							Logger.logVerbose("---------" + photoFile.getAbsolutePath());
							if (photoFile.getAbsolutePath() != null
									&& new File(photoFile.getAbsolutePath()).length() > 0){
								// A fresh file named by the current milliseconds keeps each row's
								// picture separate, while photoFile is overwritten by the next
								// pick.
								File file = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + CommonUtils.imageDirectory + System.currentTimeMillis() + ".png");

								BitmapUtils.saveBitmap(file, BitmapUtils.decodeFile(photoFile));
								applyPicture(file.getAbsolutePath());
							}
						}
					}
				}
				break;
				case 1001:
					// File.length() is 0 when the camera wrote nothing, so an empty capture
					// attaches no picture.
					if (photoFile.getAbsolutePath() != null
							&& new File(photoFile.getAbsolutePath()).length() > 0){
						File file = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + CommonUtils.imageDirectory + File.separator + System.currentTimeMillis() + ".png");

						BitmapUtils.saveBitmap(file, BitmapUtils.decodeFile(photoFile));
						applyPicture(file.getAbsolutePath());
					}
					break;
				default:
					break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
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
