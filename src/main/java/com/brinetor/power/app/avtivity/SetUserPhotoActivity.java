/*
 * Lets the user position an image from the "filepath" extra under a square crop frame, then saves
 * what lies inside the frame as a 180 by 180 PNG and uploads it. onCreate decodes the file into
 * photoView and hands it cutView, titleView and the display through setupImage. On save,
 * cropBitmap captures the whole window and cuts out the overlap of the frame and the shown image
 * in window coordinates. onClick scales that to 180 by 180, writes it under
 * CommonUtils.imageDirectory and starts UserPhotoUploadTask with the new path.
 */
package com.brinetor.power.app.avtivity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.TextView;

import com.brinetor.power.app.R;
import com.brinetor.power.app.util.BitmapUtils;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.view.BabyGrowImageView;
import com.brinetor.power.app.view.CutPhotoView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;

public class SetUserPhotoActivity extends Activity implements OnClickListener{

	private CutPhotoView cutView;
	private BabyGrowImageView photoView;
	private TextView titleView;
	private TextView backView;
	private TextView saveView;
	String filePath;
	
	SharedPreferences prefs;
	
	/**
	 * Filled by measureStatusBar right before each crop; it shifts view-relative positions into
	 * window coordinates.
	 */
	private int statusBarHeight;
	ProgressDialog progressDialog;
	
	/**
	 * Both the frame and the image rectangle get statusBarHeight plus the title height added,
	 * because the screenshot covers the whole window. Example: cutView 720x900, side 600, status
	 * bar 50, title 96 gives left 60, right 660, top 150+146=296, bottom 896. The result is null
	 * when there is no bitmap rect or no overlap.
	 */
	private Bitmap cropBitmap() {
		Rect rect = photoView.getBitmapRect();
		Bitmap bitmap = null;
		if (rect != null) {
			int length = photoView.getCropSide();
			measureStatusBar();
			Bitmap cScreenPicBitmap = captureWindow();
			// cutView的位置
			int cutLeft = (cutView.getWidth() - length) / 2;
			int cutTop = (cutView.getHeight() - length) / 2 + statusBarHeight + titleView.getHeight();
			int cutRight = (cutView.getWidth() - length) / 2 + length;
			int cutBottom = (cutView.getHeight() - length) / 2 + length
					+ statusBarHeight + titleView.getHeight();

			// 图片的位置
			float[] f = photoView.getMatrixValues();
			int picLeft = (int) f[Matrix.MTRANS_X];
			int picTop = (int) f[Matrix.MTRANS_Y] + statusBarHeight + titleView.getHeight();
			int picRight = (int) (f[Matrix.MTRANS_X] + rect.width() * f[Matrix.MSCALE_X]);
			// The bottom edge also uses MSCALE_X, so this relies on photoView scaling both axes by
			// the same factor.
			int picBottom = (int) (f[Matrix.MTRANS_Y] + rect.height() * f[Matrix.MSCALE_X]) + statusBarHeight + titleView.getHeight();

			// 裁剪的位置
			int left = Math.max(cutLeft, picLeft);
			int top = Math.max(cutTop, picTop);
			int right = Math.min(cutRight, picRight);
			int bottom = Math.min(cutBottom, picBottom);

			// An empty overlap leaves bitmap null, and onClick then only dismisses the progress
			// dialog.
			if (left < right && top < bottom) {
				bitmap = Bitmap.createBitmap(cScreenPicBitmap, left, top, right
						- left, bottom - top);
			}
		}
		return bitmap;
	}
	
	private void uploadAvatar(String path) {
		UserPhotoUploadTask imageUploadTask = new UserPhotoUploadTask(this);
		imageUploadTask.execute(new String[] { path });
	}

	/**
	 * 测量状态栏高度
	 */
	private void measureStatusBar() {
		// The top of the visible display frame is the status bar height, or 0 when no status bar
		// takes space.
		Rect rect = new Rect();
		Window window = getWindow();
		window.getDecorView().getWindowVisibleDisplayFrame(rect);
		statusBarHeight = rect.top;
	}

	/**
	 * 截屏
	 */
	private Bitmap captureWindow() {
		// Returns the decor view's drawing cache, which the view keeps; cropBitmap copies a region
		// out of it with createBitmap.
		View cScreenView = this.getWindow().getDecorView();
		cScreenView.setDrawingCacheEnabled(true);
		cScreenView.buildDrawingCache();
		return cScreenView.getDrawingCache();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.crop_cancel:
			finish();
			break;
		case R.id.save:
			progressDialog.show();
			Bitmap bitmap = cropBitmap();
			if (bitmap != null) {
				int width = bitmap.getWidth();
				int height = bitmap.getHeight();
				// 设置想要的大小
				int newWidth = 180;
				int newHeight = 180;
				// 计算缩放比例
				float scaleWidth = ((float) newWidth) / width;
				float scaleHeight = ((float) newHeight) / height;
				// 取得想要缩放的matrix参数
				Matrix matrix = new Matrix();
				matrix.postScale(scaleWidth, scaleHeight);
				// 得到新的图片
				Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width,
						height, matrix, true);
				// Named by the current milliseconds, so each save writes a new file.
				String filePathString = Environment.getExternalStorageDirectory().getAbsolutePath()
						+ File.separator + CommonUtils.imageDirectory + System.currentTimeMillis() + ".png";
				try {
					FileOutputStream out = new FileOutputStream(new File(filePathString));
					// PNG is lossless, so Android ignores the quality value 90.
					newBitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
					out.flush();
					out.close(); 
				} catch (Exception e) {
					e.printStackTrace();
				}
				uploadAvatar(filePathString);
				
			} 
			else {
				// The dialog is dismissed here only when the crop failed.
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
			}
			
			break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Unlike the other activities, super.onCreate runs before setContentView here.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.crop_photo);
		prefs = CommonUtils.getNuclearPreferences(this);
		titleView = (TextView) findViewById(R.id.image_title);
		backView = (TextView) findViewById(R.id.crop_cancel);
		backView.setOnClickListener(this);
		saveView = (TextView) findViewById(R.id.save);
		saveView.setOnClickListener(this);
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("修改中...");
		filePath = this.getIntent().getStringExtra("filepath");
		cutView = (CutPhotoView) findViewById(R.id.cut_photo_view);
		photoView = (BabyGrowImageView) findViewById(R.id.photo_view);
		// Requires the "filepath" extra, since new File(null) throws NullPointerException.
		Bitmap bitmap = BitmapUtils.decodeFile(new File(filePath));
		photoView.setImageBitmap(bitmap);
		photoView.setupImage(cutView, titleView, bitmap, getWindowManager().getDefaultDisplay());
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
