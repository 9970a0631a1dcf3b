/*
 * Shows one article in detail. The article is the serialized DuzixunModel passed in the intent.
 * onCreate reads the extras and builds the loader and preferences, then initViews wires the list,
 * its footer and the video area, and then bindData fills them from the model. Praise, collect and
 * comment actions each need the "logining" flag; without it a login prompt opens instead. Each
 * action sends a POST request on the shared RequestQueue, and the result comes back later to a
 * matching listener. When the screen was opened with "fromdetail", swipes on the list are sent to
 * a GestureDetector, which can page through CommonUtils.duzixunModels using pageIndex.
 */
package com.brinetor.power.app.avtivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.brinetor.power.app.R;
import com.brinetor.power.app.adapter.XiufengcaiCommentAdapter;
import com.brinetor.power.app.adapter.XiufengcaiDetailAdapter;
import com.brinetor.power.app.model.dizuxun.DuzixunModel;
import com.brinetor.power.app.model.xiangshijie.XiangshijieCommentModel;
import com.brinetor.power.app.model.xiufengcai.SendXiufengcaiMoreModel;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.view.CustomProgressDialog;
import com.brinetor.power.app.view.MyListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class XiufengcaiDetailActivityBackupNew extends Activity implements
		OnClickListener, OnTouchListener {
	private ImageView backButton;
	TextView titleView;
	TextView authorView;
	TextView authorUnitView;
	private ListView detailList;
	private LinearLayout listContainer;
	TextView collectButton;
	TextView praiseCountView;
	private TextView submitButton;
	private ImageLoader imageLoader;
	private MyListView commentListView;
	private LinearLayout commentContainer;
	private LinearLayout praiseLayout;
	private FrameLayout videoContainer;
	private ImageView thumbImageView;
	private ImageView videoThumbView;
	private LinearLayout imageLayout;
	EditText commentInput;
	VideoView videoView;
	MediaController mediaController;
	XiufengcaiCommentAdapter commentAdapter;
	SharedPreferences prefs;
	private boolean fromDetail = false;
	List<XiangshijieCommentModel> comments = new ArrayList<XiangshijieCommentModel>();
	private int pageNumber = 1;
	private int loadedCount = 0;
	int commentPageSize = 70;
	// 专用于文图混合
	List<SendXiufengcaiMoreModel> contentItems = new ArrayList<SendXiufengcaiMoreModel>();

	DuzixunModel model;
	int pageIndex; // 当前页索引值
	private XiufengcaiDetailAdapter adapter;
	CustomProgressDialog progressDialog;
	/**
	 * Built at field initialization, so it exists before initViews registers this activity as a
	 * touch listener.
	 */
	private GestureDetector gestureDetector = new GestureDetector(
			new NewDetailGestureListener(this));

	/**
	 * Returns the angle of the line between two points, measured from the horizontal in whole
	 * degrees from 0 to 90; both deltas are absolute values, so direction is ignored.
	 */
	final int calculateAngle(float x1, float y1, float x2, float y2) {
		int changeX = (int) Math.abs(x1 - x2);
		int changeY = (int) Math.abs(y1 - y2);

		double thetaAngle = Math.asin(changeY
				/ (Math.sqrt(changeX * changeX + changeY * changeY)));
		// The asin result is in radians, and dividing by 2π and multiplying by 360 gives degrees:
		// for deltas 30 and 40 the hypotenuse is 50, asin(0.8) ≈ 0.927 rad, which rounds to 53.
		int newAngle = Math.round((float) (thetaAngle / (2 * Math.PI) * 360));

		Log.v("tag", ">>>>>>>>>>>>>>>>>>>>>>>>>>>" + newAngle);
		return newAngle;
	}

	/**
	 * The request is only queued here; the caller shows the progress dialog, and the comment
	 * listeners handle the response.
	 */
	final void loadComments(String articleId) {
		NewDetailPagedCommentRequest request = new NewDetailPagedCommentRequest(
				this, Method.POST, "http://i.portal.example/comment/getCommentList",
				new NewDetailCommentResponseListener(this),
				new NewDetailCommentErrorListener(this), articleId);
		RequestQueueHolder.getRequestQueue().add(request);

	}

	/**
	 * The only caller passes category "5" and type "1".
	 */
	private void addCollect(String articleId, String categoryId, String type) {
		NewDetailAddCollectRequest collectRequest = new NewDetailAddCollectRequest(
				this, Method.POST, "http://i.portal.example/collect/addCollect",
				new NewDetailAddCollectResponseListener(this),
				new NewDetailAddCollectErrorListener(this), articleId, categoryId, type);
		RequestQueueHolder.getRequestQueue().add(collectRequest);
	}

	private void initViews() {
		listContainer = (LinearLayout) findViewById(R.id.detail_listcontainer);
		detailList = (ListView) findViewById(R.id.detail_list);
		View footer = getLayoutInflater().inflate(R.layout.detail_list_footer,
				null);
		// The footer is added before setAdapter because older Android versions reject
		// addFooterView on a ListView that already has an adapter.
		detailList.addFooterView(footer);
		// Swipe paging is enabled only when the intent set "fromdetail"; otherwise touches reach
		// the list normally.
		if (fromDetail) {
			listContainer.setOnTouchListener(this);
			detailList.setOnTouchListener(this);
		}
		adapter = new XiufengcaiDetailAdapter(this);
		commentAdapter = new XiufengcaiCommentAdapter(this);
		detailList.setAdapter(adapter);
		detailList.setOnItemClickListener(new NewDetailPhotoItemClickListener(
				this));
		TextView watchCountView = (TextView) findViewById(R.id.detail_viewcount);
		// Shows a saved preference string, or the xiufengcai_mainline resource string when none is
		// stored.
		watchCountView.setText(CommonUtils
				.getNuclearPreferences(XiufengcaiDetailActivityBackupNew.this)
				.getString("shareprefrecexiufengcai",
						getResources()
								.getString(R.string.xiufengcai_mainline)));
		titleView = (TextView) findViewById(R.id.xiufengcai_detail_title);

		// 视频相关
		videoContainer = (FrameLayout) findViewById(R.id.video_container);
		thumbImageView = (ImageView) findViewById(R.id.video_thumb_image);
		videoView = (VideoView) findViewById(R.id.detail_video);
		videoThumbView = (ImageView) findViewById(R.id.video_play_thumb);
		videoThumbView.setOnClickListener(this);
		imageLayout = (LinearLayout) findViewById(R.id.detail_imagelayout);

		// These widgets live in the inflated footer, not the activity layout, so they must be
		// looked up through footer.findViewById.
		praiseCountView = (TextView) footer.findViewById(R.id.praise_number);
		praiseLayout = (LinearLayout) footer.findViewById(R.id.praisecontainer);
		praiseLayout.setOnClickListener(this);
		((LinearLayout) footer.findViewById(R.id.detail_comment))
				.setOnClickListener(this);
		commentContainer = (LinearLayout) footer
				.findViewById(R.id.comment_layout);
		// 评论相关
		submitButton = (TextView) footer
				.findViewById(R.id.detailfooter_submit_comment);
		submitButton.setOnClickListener(this);
		commentInput = (EditText) footer
				.findViewById(R.id.detailfooter_comment_input);

		// 作者
		authorUnitView = (TextView) footer
				.findViewById(R.id.detailfooter_authorunit);
		 authorView = (TextView) footer
				.findViewById(R.id.detailfooter_authorname);
		// 收藏
		collectButton = (TextView) footer
				.findViewById(R.id.detailfooter_collect_add);
		collectButton.setOnClickListener(this);
		// 评论列表
		commentListView = (MyListView) footer
				.findViewById(R.id.detailfooter_commentlist);
		commentListView.setAdapter(commentAdapter);

		// bindData needs every view above, as well as model, prefs, imageLoader and
		// progressDialog, so it runs last.
		bindData();
	}

	private void postComment(String itemId) {
		// 提交评论
		NewDetailAddCommentRequest request = new NewDetailAddCommentRequest(this,
				Method.POST, "http://i.portal.example/comment/addComment",
				new NewDetailAddCommentResponseListener(this),
				new NewDetailAddCommentErrorListener(this), itemId);
		RequestQueueHolder.getRequestQueue().add(request);
	}

	/**
	 * Rebuilds the page from model. contentItems is cleared first, so calling bindData again for
	 * another model does not leave old entries behind.
	 */
	final void bindData() {
		contentItems.clear();
		if (model.getUpload_content() != null) {
			if (model.getUpload_content() instanceof List<?>) {
				List<Object> theContent = (List<Object>) model
						.getUpload_content();
				// Each element is a map, and only its "pic" and "content" keys are copied:
				// {pic:"a.jpg", content:"hi", x:1} becomes one item with that picture and text,
				// and a map with neither key still adds an empty item.
				for (int i = 0; i < theContent.size(); i++) {
					Map<String, Object> temp = (Map<String, Object>) (theContent
							.get(i));
					Set<Entry<String, Object>> set = temp.entrySet();
					Iterator it = set.iterator();
					SendXiufengcaiMoreModel itemModel = new SendXiufengcaiMoreModel();
					while (it.hasNext()) {
						Map.Entry entry = (Map.Entry) it.next();
						if (entry.getKey().toString().equals("pic")) {
							itemModel.setPic(entry.getValue().toString());
						}
						if (entry.getKey().equals("content")) {
							itemModel.setContent(entry.getValue().toString());
						}
						System.out.println("------------------" + "Key: "
								+ entry.getKey() + "--" + "Value: "
								+ entry.getValue());
					}
					contentItems.add(itemModel);
				}
			}
		}
		adapter.setItems(contentItems);
		titleView.setText(model.getName());
		// A null or empty author unit hides its view entirely instead of showing a blank line.
		if (model.getAuthor_unit() != null
				&& !model.getAuthor_unit().equals("")) {
			authorUnitView.setText(model.getAuthor_unit());
			authorUnitView.setVisibility(View.VISIBLE);
		} else {
			authorUnitView.setVisibility(View.GONE);
		}
		authorView.setText(model.getAuthor());

		praiseCountView.setText(model.getPraise_num());
		// Deal types "1" and "2" both show the video area; type "2" shows the image layout in
		// place of the thumbnail, and any other type hides the video and shows only the list.
		if (model.getIs_deal_type().equals("1")
				|| (model.getIs_deal_type().equals("2"))) {
			videoContainer.setVisibility(View.VISIBLE);
			if (model.getIs_deal_type().equals("2")) {
				thumbImageView.setVisibility(View.GONE);
				imageLayout.setVisibility(View.VISIBLE);
			} else {
				imageLayout.setVisibility(View.GONE);
				thumbImageView.setVisibility(View.VISIBLE);
				// The thumbnail is requested only when a URL is present, and image_background
				// serves as both placeholder and error image.
				if (model.getThumb() != null && !model.getThumb().equals("")) {
					ImageListener listener = ImageLoader.getImageListener(
							thumbImageView, R.drawable.image_background,
							R.drawable.image_background);
					imageLoader.get(model.getThumb(), listener);
				}
			}
			videoView.setVideoURI(Uri.parse(model.getVideo_url()));
			mediaController = new MediaController(this);
			mediaController.setMediaPlayer(videoView);
			// The playback controls are anchored to the footer's praise layout.
			mediaController.setAnchorView(praiseLayout);
			videoView.setMediaController(mediaController);
			videoView.requestFocus();
		} else {
			videoContainer.setVisibility(View.GONE);
			detailList.setVisibility(View.VISIBLE);
		}
		// Comments are fetched only for a logged-in user, so a guest sees an empty comment list.
		if (prefs.getBoolean("logining", false)) {
			progressDialog.show();
			loadComments(model.getId());
		}
	}

	// 点赞
	private void incrementPraise(String itemId) {
		// Unlike comment and collect, praise shows no progress dialog while the request is
		// pending.
		NewDetailPraiseRequest request = new NewDetailPraiseRequest(this,
				Method.POST, "http://i.portal.example/praise/incPraise",
				new NewDetailPraiseResponseListener(this),
				new NewDetailPraiseErrorListener(this), itemId);
		RequestQueueHolder.getRequestQueue().add(request);
	}

	private void submitComment() {
		// Whitespace-only input counts as empty and shows a toast instead of sending anything.
		if (commentInput.getText() != null
				&& !commentInput.getText().toString().trim().equals("")
				&& commentInput.getText().toString() != null) {
			if (prefs.getBoolean("logining", false)) {
				// 提交到服务器
				progressDialog.show();
				postComment(model.getId());

			} else {
				AlertDialog dialog = new AlertDialog.Builder(this,
						R.style.AppBaseTheme).setTitle("提示")
						.setMessage("需要登录才能操作")
						.setPositiveButton("去登录", new NewDetailLoginAlertListener(this))
						.setNegativeButton("取消", new NewDetailBackupDialogClickListener(this))
						.create();
				dialog.show();

				// The platform's "titleDivider" id is looked up by name; if that view is missing
				// the lookup throws and the catch skips the recolouring, so the dialog is still
				// usable.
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
		} else {
			Toast.makeText(this, "评论内容不能为空", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The extras read next decide what initViews builds, fromDetail in particular, so they
		// must be set before initViews.
		setContentView(R.layout.activity_xiufengcai_detail_custom);
		super.onCreate(savedInstanceState);
		progressDialog = new CustomProgressDialog(this);

		model = (DuzixunModel) getIntent().getSerializableExtra(
				"XIANGSHIJIE_MODELS");
		pageIndex = getIntent().getIntExtra("thepage", 0);
		fromDetail = getIntent().getBooleanExtra("fromdetail", false);

		backButton = (ImageView) findViewById(R.id.custom_actionbar_back);
		backButton.setOnClickListener(this);
		// imageLoader and prefs are used inside bindData, which runs from initViews, so they are
		// created first.
		imageLoader = new ImageLoader(RequestQueueHolder.getRequestQueue(),
				new DetailImageCache(this));
		prefs = CommonUtils.getNuclearPreferences(this);

		initViews();
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		// Only the video types can have a playing video, so pausing is limited to deal types "1"
		// and "2".
		if (model.getIs_deal_type().equals("1")
				|| (model.getIs_deal_type().equals("2"))) {
			if (videoView != null) {
				if (videoView.isPlaying()) {
					videoView.pause();
				}
			}
		}
		super.onPause();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 10004 is the request code used when the full-screen player is started from the video
		// thumbnail; its returned "videoplaytime" is stored in playTime.
		if (requestCode == 10004) {
			playTime = data.getIntExtra("videoplaytime", 0);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		if (model.getIs_deal_type().equals("1")
				|| (model.getIs_deal_type().equals("2"))) {
			if (videoView != null) {
				// A new prepared listener is set on every resume, because the video view is not
				// set up again when the activity comes back to the front.
				videoView.setOnPreparedListener(new DetailMediaPreparedListener(
						this));
			}
		}
		super.onResume();
	}

	int playTime;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.custom_actionbar_back:
			finish();
			break;
		case R.id.detailfooter_submit_comment:
			submitComment();
			break;
		// The tapped view's tag carries the picture path list, which is passed as a string with
		// page 0 and origin 1.
		case R.id.detail_favor_picture:
			Intent intent = new Intent(this, ShowBigPhotoActivity.class);
			intent.putExtra("pagenumber", 0);
			intent.putExtra("filepathlist", v.getTag().toString());
			intent.putExtra("fromwhere", 1);
			startActivity(intent);
			break;
		// The current position is sent so the full-screen player can continue from the same point,
		// and the result comes back under 10004.
		case R.id.video_play_thumb:
			Intent playIntent = new Intent(this, HengVideoPlayActivity.class);
			playIntent.putExtra("videopath", model.getVideo_url());
			playIntent.putExtra("COVERIMAGEPATH", model.getThumb());
			playIntent.putExtra("CURRNTTIME", videoView.getCurrentPosition());
			startActivityForResult(playIntent, 10004);
			break;
		// Makes the footer input focusable and opens the soft keyboard on it, so the user can type
		// right away.
		case R.id.detail_comment:
			commentInput.setFocusableInTouchMode(true);
			commentInput.requestFocus();
			InputMethodManager imm = (InputMethodManager) commentInput
					.getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(commentInput, 0);
			break;
		case R.id.praisecontainer:
			// Praise needs the "logining" flag; a guest gets the same login prompt as for
			// comments.
			if (prefs.getBoolean("logining", false)) {
				incrementPraise(model.getId());
			} else {
				AlertDialog dialog = new AlertDialog.Builder(this,
						R.style.AppBaseTheme).setTitle("提示")
						.setMessage("需要登录才能操作")
						.setPositiveButton("去登录", new NewDetailLoginPromptListener(this))
						.setNegativeButton("取消", new NewDetailCancelPromptListener(this))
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
		case R.id.detailfooter_collect_add:
			// Collecting shows the progress dialog, which the collect listeners are left to close.
			if (prefs.getBoolean("logining", false)) {
				progressDialog.show();
				addCollect(model.getId(), "5", "1");
			} else {
				AlertDialog dialog = new AlertDialog.Builder(this,
						R.style.AppBaseTheme).setTitle("提示")
						.setMessage("需要登录才能操作")
						.setPositiveButton("去登录", new NewDetailLoginDialogListener(this))
						.setNegativeButton("取消", new NewDetailCancelDialogListener(this))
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
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		System.out.println("?????????????on teouch");
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		System.out.println(">>>>>>>onTouchEvent>>>>>>>>>>>");
		if (gestureDetector.onTouchEvent(event))
			return true;
		return super.onTouchEvent(event);
	}

	public void toNextPage() {
		System.out.println("to next............");
		// Moves only when a later model exists: with 5 models, pageIndex 3 may advance, but 4 may
		// not.
		if (pageIndex < CommonUtils.duzixunModels.size() - 1) {
			progressDialog.show();
			// The page switch runs 200 ms later, so the progress dialog shows first.
			new Handler().postDelayed(new DetailNextPageRunnable(this), 200);
		}
	}

	public void toPreviousPage() {
		System.out.println("to toPreviousPage............");
		// Requires pageIndex to be at least 1 and at most the list size before stepping back.
		if (pageIndex > 0 && pageIndex <= CommonUtils.duzixunModels.size()) {
			progressDialog.show();
			new Handler().postDelayed(new DetailPreviousPageRunnable(this), 200);
		}
	}

}
