/*
 * Lists the articles of one category, passed in as a serialized XiufengcaiModel. onCreate sets up
 * the progress dialog, preferences and image loader, then initViews starts the first load.
 * Pull-to-refresh reloads from the start, and load-more asks for the page held in page. The
 * action-bar button lets a logged-in user take or pick a photo into cameraFile. That file then
 * goes to SendXiufengcaiActivityNew under request 1004, and a successful return reloads the list.
 * Tapping an article opens XiufengcaiDetailActivity with that article's model.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.ImageLoader;
import com.brinetor.power.app.R;
import com.brinetor.power.app.adapter.XiufengcaiSecondAdapter;
import com.brinetor.power.app.adapter.XiufengcaiSecondCachedAdapter;
import com.brinetor.power.app.adapter.XiufengcaiSecondGroupAdapter;
import com.brinetor.power.app.listview.XListView;
import com.brinetor.power.app.listview.XListViewListener;
import com.brinetor.power.app.model.dizuxun.DuzixunModel;
import com.brinetor.power.app.model.loop.LoopPageModel;
import com.brinetor.power.app.model.xiufengcai.XiufengcaiModel;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.BitmapCache;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.util.Logger;
import com.brinetor.power.app.view.CustomProgressDialog;
import com.brinetor.power.app.view.MyGridView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class XiufengcaiSecondActivity extends Activity implements OnClickListener, XListViewListener {
	private ImageView backButton;
	private TextView nameView;
	XListView listView;
	XiufengcaiModel model;
	MyGridView gridView;
	ScrollView scrollView;
	XiufengcaiSecondAdapter gridAdapter;
	XiufengcaiSecondCachedAdapter articleAdapter;
	XiufengcaiSecondGroupAdapter groupAdapter;
	CustomProgressDialog progressDialog;
	TextView headerView;
	TextView photoButton;
	/**
	 * openCamera and openGallery both hand this file's Uri to the picker, so it must be set before
	 * either runs.
	 */
	File cameraFile;
	private String[] photoOptions = new String[] { "拍照", "从手机相册选择" };
	ImageView itemImageView;
	ImageLoader imageLoader;
	private LinearLayout headerContainer;
	int page = 1;
	int lastPage = 0;
	int pageSize = 10;
	List<DuzixunModel> items = new ArrayList<DuzixunModel>();
	List<LoopPageModel> loopPages = new ArrayList<LoopPageModel>();

	/**
	 * Same endpoint as loadArticles, but also sends a page number for load-more.
	 */
	private void loadPage(int pageNumber, String categoryId) {
		XiufengcaiPageRequest request = new XiufengcaiPageRequest(this, Method.POST,
				"http://i.portal.example//cates/getArtList",
				new SecondActivityListResponseListener(this), new XiufengcaiSecondErrorListener(this),
				categoryId, pageNumber);
		RequestQueueHolder.getRequestQueue().add(request);
	}

	/**
	 * Asks for the category's list without a page number and is used for the first load, refresh
	 * and reload after posting.
	 */
	private void loadArticles(String categoryId) {
		XiufengcaiListRequest request = new XiufengcaiListRequest(this, Method.POST,
				"http://i.portal.example//cates/getArtList", new XiufengcaiListResponseListener(this),
				new XiufengcaiListErrorListener(this), categoryId);
		RequestQueueHolder.getRequestQueue().add(request);
	}

	private void initViews() {
		// 轮播图容器、轮换图
		headerContainer = (LinearLayout) findViewById(R.id.custom_headercontainer);

		nameView = (TextView) findViewById(R.id.custom_actionbar_title);
		photoButton = (TextView) findViewById(R.id.custom_actionbar_submit);
		photoButton.setOnClickListener(this);
		backButton = (ImageView) findViewById(R.id.custom_actionbar_back);
		backButton.setOnClickListener(this);
		itemImageView = (ImageView) findViewById(R.id.item_thumb);
		itemImageView.setOnClickListener(this);
		headerView =(TextView) findViewById(R.id.header_title);
		
		scrollView = (ScrollView) findViewById(R.id.change_list_view);
		scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		gridView = (MyGridView) findViewById(R.id.detail_photo_grid);
		listView = (XListView) findViewById(R.id.xiufengcai_datalist);
		gridView.setFocusable(false);
		// Enables the load-more footer and routes refresh and load-more callbacks to this
		// activity.
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		nameView.setText(model.getName());
		gridAdapter = new XiufengcaiSecondAdapter(this);
		articleAdapter = new XiufengcaiSecondCachedAdapter(this);
		groupAdapter = new XiufengcaiSecondGroupAdapter(this);
		listView.setOnItemClickListener(new SecondActivityItemClickListener(
				this));
		gridView.setOnItemClickListener(new XiufengcaiGridItemClickListener(this));

		// The dialog is shown before the request is queued, so it is already visible when the
		// response listener runs.
		progressDialog.show();
		loadArticles(model.getId());
	}

	/**
	 * The capture is written straight to cameraFile, and its result returns under 1001.
	 */
	final void openCamera() {
		Intent cameraIntent = new Intent(
				android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
		cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(cameraFile));
		startActivityForResult(cameraIntent, 1001);
	}

	/**
	 * Wrapped in a chooser, and its result returns under 1000, where the picked file is copied
	 * into cameraFile.
	 */
	final void openGallery() {
		Intent getImageByBrowser = new Intent(Intent.ACTION_GET_CONTENT);
		getImageByBrowser.setType("image/*");
		getImageByBrowser.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(cameraFile));
		getImageByBrowser.putExtra("outputFormat",
				Bitmap.CompressFormat.JPEG.toString());
		Intent chooseFromGalleryIntent = Intent.createChooser(
				getImageByBrowser, "选择图片");
		startActivityForResult(chooseFromGalleryIntent, 1000);
	}

	// listview加载完成
	private void stopLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	@Override
	public void onRefresh() {
		// 加载最新
		loadArticles(model.getId());
		// The request is asynchronous, so the refresh indicator stops at once without waiting for
		// the response.
		stopLoading();
	}

	@Override
	public void onLoadMore() {
		// 加载更多
		loadPage(page, model.getId());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1000:
			// Only a pick that resolves to a file path goes on; the file is copied into cameraFile
			// so both photo sources hand on the same path.
			if (data != null && CommonUtils.getPathFromIntent(this, data) != null) {
				CommonUtils.copyFile(
						new File(CommonUtils.getPathFromIntent(this, data)),
						cameraFile);
				Logger.logVerbose("---------" + cameraFile.getAbsolutePath());
				Intent intent = new Intent(this, SendXiufengcaiActivityNew.class);
				intent.putExtra("filepath", cameraFile.getAbsolutePath());
				intent.putExtra("cidstring", model.getId());
				intent.putExtra("titleString", model.getName());
				startActivityForResult(intent, 1004);
			}
			break;
		case 1001:
			Logger.logVerbose("---------" + cameraFile.getAbsolutePath());
			// Only a completed capture goes on; unlike the gallery path, no title extra is passed.
			if (resultCode == RESULT_OK && cameraFile.getAbsolutePath() != null) {
				Intent intent = new Intent(this, SendXiufengcaiActivityNew.class);
				intent.putExtra("filepath", cameraFile.getAbsolutePath());
				intent.putExtra("cidstring", model.getId());
				startActivityForResult(intent, 1004);
			}
			break;
	
		case 1004:
			// A successful post reloads the list from the start so the new entry shows up.
			if (resultCode == RESULT_OK) {
				progressDialog.show();
				loadArticles(model.getId());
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
		case R.id.custom_actionbar_back:
			finish();
			break;
		case R.id.custom_actionbar_submit:
			// 选择照片
			if (prefs.getBoolean("logining", false)) {
				AlertDialog openAlbumDialog = new AlertDialog.Builder(this,
						R.style.AppBaseTheme).setTitle("选取照片")
						.setItems(photoOptions, new ImagePickDialogListener(this))
						.create();
				openAlbumDialog.show();
				try {
					// 修改标题栏下面的横线颜色
					View titleDivider = openAlbumDialog.findViewById(getResources()
							.getIdentifier("titleDivider", "id", "android"));
					titleDivider.setVisibility(View.VISIBLE);
					titleDivider
							.setBackgroundColor(getResources().getColor(
									R.color.standard_red_light));
				} catch (Exception e) {

				}
			} else {
				AlertDialog dialog = new AlertDialog.Builder(this,
						R.style.AppBaseTheme).setTitle("提示")
						.setMessage("需要登录才能操作")
						.setPositiveButton("去登录", new XiufengcaiLoginRedirectListener(this))
						.setNegativeButton("取消", new XiufengcaiNoOpDialogListener(this))
						.create();
				dialog.show();

				try {
					// 修改标题栏下面的横线颜色
					View titleDivider = dialog.findViewById(getResources()
							.getIdentifier("titleDivider", "id", "android"));
					titleDivider.setVisibility(View.VISIBLE);
					titleDivider
							.setBackgroundColor(getResources().getColor(
									R.color.standard_red_light));
				} catch (Exception e) {

				}
			}
			break;
		case R.id.item_thumb:
			// The thumbnail's tag holds the article model, which is opened as page 0 with
			// "fromdetail" set.
			DuzixunModel theModel = (DuzixunModel) v.getTag();
			Intent intent = new Intent(this, XiufengcaiDetailActivity.class);
			Bundle comeData=new Bundle();
			intent.putExtra("thepage", 0);
			intent.putExtra("fromdetail", true);
			comeData.putSerializable("XIANGSHIJIE_MODELS", theModel);
			intent.putExtras(comeData);
			startActivity(intent);
			break;
		case R.id.head_item_thumb:
		case R.id.gridview_thumb_layout:
		case R.id.left_layout:
		case R.id.right_layout:
			// The instanceof check skips views whose tag is missing or not an article model, so
			// those taps do nothing.
			if (v.getTag() instanceof DuzixunModel) {
				DuzixunModel model = (DuzixunModel) v.getTag();
				Intent i = new Intent(this, XiufengcaiDetailActivity.class);
				// The local model shadows the field, so this.model is needed to pass the category
				// name.
				i.putExtra("MAIN_TITLE_STRING", this.model.getName());
				Bundle data=new Bundle();
				data.putSerializable("XIANGSHIJIE_MODELS", model);
				i.putExtras(data);
				i.putExtra("fromdetail", true);
				startActivity(i);
			}

			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_xiufengcai_second_custom);
		super.onCreate(savedInstanceState);
		// model must be read before initViews, which uses its name and id to fill the title and
		// load the list.
		model = (XiufengcaiModel) getIntent().getSerializableExtra(
				"MODEL_STRING");
		progressDialog = new CustomProgressDialog(this);
		prefs = CommonUtils.getNuclearPreferences(this);
		// The image loader is created here so it can be shared with the adapters, backed by a
		// BitmapCache.
		imageLoader = new ImageLoader(RequestQueueHolder.getRequestQueue(),
				new BitmapCache());
		initViews();
	}

	SharedPreferences prefs;

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
	}
}
