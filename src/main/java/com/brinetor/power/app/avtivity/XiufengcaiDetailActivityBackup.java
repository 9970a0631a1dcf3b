/*
 * Shows one item passed in the intent as a DuzixunModel, with its comments and buttons to praise,
 * comment and collect. onCreate turns the item's upload_content maps into SendXiufengcaiMoreModel
 * rows, then initViews fills the header and picks either the video area or the row list from
 * is_deal_type. Every network action is a Volley request added to the queue from
 * RequestQueueHolder, and its result arrives in a separate listener that receives this activity.
 * The "logining" flag in prefs gates those actions; when it is false, a login dialog opens
 * instead.
 */
package com.brinetor.power.app.avtivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class XiufengcaiDetailActivityBackup extends Activity implements
		View.OnClickListener {
	private ImageView backButton;
	private MyListView moreList;
	/**
	 * The item on screen, read from the intent in onCreate; initViews, onPause and onResume all
	 * dereference it, so it must be set before any of them run.
	 */
	DuzixunModel detailModel;
	private ImageLoader imageLoader;
	private FrameLayout videoLayout;
	private ImageView thumbImage;
	VideoView videoView;
	private ImageView videoPlayButton;
	private LinearLayout docLayout;
	private XiufengcaiDetailAdapter moreAdapter;
	private MyListView commentList;
	XiufengcaiCommentAdapter commentAdapter;
	TextView praiseView;
	private LinearLayout praiseLayout;
	/**
	 * Read from CommonUtils.getNuclearPreferences in onCreate; its "logining" boolean, defaulting
	 * to false, chooses between sending a request and showing the login dialog.
	 */
	SharedPreferences prefs;
	/**
	 * Filled only by onActivityResult from the full-screen player's result.
	 */
	int videoPlayTime;
	/**
	 * Shown before loading comments, posting a comment and collecting; the praise path never shows
	 * it.
	 */
	CustomProgressDialog progressDialog;
	EditText commentInput;
	MediaController mediaController;
	private LinearLayout bottomBar;

	private TextView sendButton;
	private int currentPage = 1;
	private int pageOffset = 0;
	int commentPageSize = 70;
	List<XiangshijieCommentModel> comments = new ArrayList<XiangshijieCommentModel>();
	/**
	 * Filled in onCreate before initViews gives this same list instance to moreAdapter, so the
	 * adapter sees the parsed rows without a separate refresh.
	 */
	List<SendXiufengcaiMoreModel> moreItems = new ArrayList<SendXiufengcaiMoreModel>();

	/**
	 * Needs detailModel, imageLoader, prefs and progressDialog already set, which is why onCreate
	 * calls it last.
	 */
	private void initViews() {
		moreList = (MyListView) findViewById(R.id.xiufengcai_detail_list);
		moreAdapter = new XiufengcaiDetailAdapter(this);
		commentAdapter = new XiufengcaiCommentAdapter(this);
		moreList.setAdapter(moreAdapter);
		moreAdapter.setItems(moreItems);
		moreList.setOnItemClickListener(new BackupPhotoItemClickListener(this));
		TextView tv = (TextView) findViewById(R.id.xiufengcai_title);
		SharedPreferences preferences = CommonUtils
				.getNuclearPreferences(this);
		// The title comes from the stored preference key and falls back to the string resource
		// when that key was never saved.
		tv.setText(preferences.getString("shareprefrecexiufengcai",
				getResources().getString(R.string.shareprefrecxiufengcai)));
		videoLayout = (FrameLayout) findViewById(R.id.rl_view);
		thumbImage = (ImageView) findViewById(R.id.img);
		videoView = (VideoView) findViewById(R.id.videoview);
		videoPlayButton = (ImageView) findViewById(R.id.videoplay);
		videoPlayButton.setOnClickListener(this);
		docLayout = (LinearLayout) findViewById(R.id.doc_layout);
		praiseView = (TextView) findViewById(R.id.praise_view);
		praiseLayout = (LinearLayout) findViewById(R.id.detail_praise);
		praiseLayout.setOnClickListener(this);
		LinearLayout commentBar = (LinearLayout) findViewById(R.id.detail_subtitle);
		commentBar.setOnClickListener(this);
		bottomBar = (LinearLayout) findViewById(R.id.comment_layout);

		sendButton = (TextView) findViewById(R.id.send_button);
		sendButton.setOnClickListener(this);
		commentInput = (EditText) findViewById(R.id.comment_input);
		TextView titleText = (TextView) findViewById(R.id.detail_title);
		TextView authorUnitText = (TextView) findViewById(R.id.detail_praise_view);
		TextView authorText = (TextView) findViewById(R.id.detail_author);
		TextView collectButton = (TextView) findViewById(R.id.collect_button);
		collectButton.setOnClickListener(this);
		titleText.setText(detailModel.getName());

		// The author unit is shown only when it is neither null nor empty; otherwise it becomes
		// GONE, so it takes no space in the layout.
		if (detailModel.getAuthor_unit() != null
				&& !detailModel.getAuthor_unit().equals("")) {
			authorUnitText.setText(detailModel.getAuthor_unit());
			authorUnitText.setVisibility(View.VISIBLE);
		} else {
			authorUnitText.setVisibility(View.GONE);
		}
		authorText.setText(detailModel.getAuthor());
		praiseView.setText(detailModel.getPraise_num());
		// Type "1" or "2" shows the video area and hides the row list. Type "2" also swaps the
		// thumbnail for the doc layout, and any other type shows only the rows. For example, type
		// "1" with a non-empty thumb loads it through imageLoader, using nopicatnews as both
		// placeholder and error image.
		if (detailModel.getIs_deal_type().equals("1")
				|| detailModel.getIs_deal_type().equals("2")) {
			videoLayout.setVisibility(View.VISIBLE);
			moreList.setVisibility(View.GONE);
			if (detailModel.getIs_deal_type().equals("2")) {
				thumbImage.setVisibility(View.GONE);
				docLayout.setVisibility(View.VISIBLE);

			} else {
				docLayout.setVisibility(View.GONE);
				thumbImage.setVisibility(View.VISIBLE);
				if (detailModel.getThumb() != null
						&& !detailModel.getThumb().equals("")) {
					ImageListener listener = ImageLoader.getImageListener(
							thumbImage, R.drawable.nopicatnews,
							R.drawable.nopicatnews);
					imageLoader.get(detailModel.getThumb(), listener);
				}
			}

			// The inline VideoView gets the URI and a MediaController anchored to the praise
			// layout; the play button opens the full-screen player instead.
			videoView.setVideoURI(Uri.parse(detailModel.getVideo_url()));
			mediaController = new MediaController(this);
			mediaController.setMediaPlayer(videoView);
			mediaController.setAnchorView(praiseLayout);
			videoView.setMediaController(mediaController);
			videoView.requestFocus();
		} else {
			videoLayout.setVisibility(View.GONE);
			moreList.setVisibility(View.VISIBLE);
		}
		commentList = (MyListView) findViewById(R.id.comment_list);
		commentList.setAdapter(commentAdapter);
		// Comments are fetched only for a logged-in user, with the progress dialog shown before
		// the request goes out.
		if (prefs.getBoolean("logining", false)) {
			progressDialog.show();
			loadComments(detailModel.getId());
		}
	}

	/**
	 * Returns right after enqueuing; the comment list arrives later through
	 * DetailBackupResponseListener, and failures arrive through BackupLoadErrorListener.
	 */
	final void loadComments(String articleId) {
		BackupLoadListRequest commentRequest = new BackupLoadListRequest(
				this, Method.POST,
				"http://i.app.example/comment/getCommentList",
				new DetailBackupResponseListener(this),
				new BackupLoadErrorListener(this), articleId);
		RequestQueueHolder.getRequestQueue().add(commentRequest);
	}

	/**
	 * Passes the article id, category and status to the request unchanged; the caller decides
	 * their values.
	 */
	private void collect(String articleId, String categoryId, String status) {
		BackupAddCollectRequest mCollectRequest = new BackupAddCollectRequest(
				this, Method.POST, "http://i.app.example/collect/addCollect",
				new BackupAddCollectResponseListener(this),
				new BackupAddCollectErrorListener(this), articleId, categoryId,
				status);
		RequestQueueHolder.getRequestQueue().add(mCollectRequest);
	}

	private void sendComment() {
		// Null, empty or whitespace-only input stops here with a toast and sends nothing; for
		// example, "   " trims to "" and is rejected.
		if (commentInput.getText() == null
				|| (commentInput.getText() != null && commentInput.getText()
						.toString().trim().equals(""))
				|| commentInput.getText().toString() == null) {
			Toast.makeText(this, "评论内容不能为空", Toast.LENGTH_SHORT).show();
			return;
		} else {
			if (prefs.getBoolean("logining", false)) {
				progressDialog.show();
				postComment(detailModel.getId());
			} else {
				final AlertDialog dialog = new AlertDialog.Builder(this,
						R.style.alertDialogTheme)
						.setTitle("提示")
						.setMessage("需要登录才能操作")
						.setPositiveButton("去登录", new BackupLoginAlertListener(this))
						.setNegativeButton("取消", new DetailBackupDialogClickListener(this))
						.create();
				dialog.show();
				// The divider id is looked up at run time in the "android" package; any exception
				// while styling it is swallowed, so the dialog is still usable.
				try {
					int dividerId = getResources().getIdentifier(
							"titleDivider", "id", "android");
					View divider = dialog.findViewById(dividerId);
					divider.setVisibility(View.VISIBLE);
					divider.setBackgroundColor(getResources().getColor(
							R.color.xiufengcai_color));
				} catch (Exception e) {
					// the title divider may not exist
				}
			}
		}
	}

	private void postComment(String articleId) {
		BackupSubmitCommentRequest mRequest = new BackupSubmitCommentRequest(
				this, Method.POST, "http://i.app.example/comment/addComment",
				new BackupSubmitCommentListener(this),
				new BackupSubmitErrorListener(this), articleId);
		RequestQueueHolder.getRequestQueue().add(mRequest);
	}

	/**
	 * Unlike collect and postComment, its callers show no progress dialog before this request.
	 */
	private void praise(String articleId) {
		BackupIncPraiseRequest mRequest = new BackupIncPraiseRequest(
				this, Method.POST, "http://i.app.example/praise/incPraise",
				new BackupPraiseResponseListener(this),
				new BackupPraiseErrorListener(this), articleId);
		RequestQueueHolder.getRequestQueue().add(mRequest);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 10004 is the request code the videoplay case uses; the returned "videoplaytime" extra is
		// stored, or 0 when the extra is absent.
		if (requestCode == 10004) {
			videoPlayTime = data.getIntExtra("videoplaytime", 0);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back: // 返回按钮
			finish();
			break;
		// The tapped view's tag holds the file path list as a string, which is handed over with
		// page 0 as the starting page.
		case R.id.docimg:// 浏览文件
			Intent photoIntent = new Intent(this, ShowBigPhotoActivity.class);
			photoIntent.putExtra("pagenumber", 0);
			photoIntent.putExtra("filepathlist", view.getTag().toString());
			photoIntent.putExtra("fromwhere", 1);
			startActivity(photoIntent);
			break;
		case R.id.videoplay:// 播放视频
			Intent playIntent = new Intent(this, HengVideoPlayActivity.class);
			playIntent.putExtra("videopath", detailModel.getVideo_url());
			playIntent.putExtra("COVERIMAGEPATH", detailModel.getThumb());
			// Passes the inline video's current position so the full-screen player can start from
			// the same point.
			playIntent.putExtra("CURRNTTIME", videoView.getCurrentPosition());
			startActivityForResult(playIntent, 10004);
			break;
		// Collecting needs a login, shows the progress dialog and sends the item id with the
		// constant category and status arguments.
		case R.id.collect_button:// 收藏文章

			// 检查登录状态
			if (prefs.getBoolean("logining", false)) {
				progressDialog.show();
				collect(detailModel.getId(), "5", "1");
			} else {
				final AlertDialog dialog = new AlertDialog.Builder(this,
						R.style.alertDialogTheme)
						.setTitle("提示")
						.setMessage("需要登录才能操作")
						.setPositiveButton("去登录", new BackupLoginDialogListener(this))
						.setNegativeButton("取消", new BackupCancelDialogListener(this))
						.create();

				dialog.show();
				try {
					int dividerId = getResources().getIdentifier(
							"titleDivider", "id", "android");
					View divider = dialog.findViewById(dividerId);
					divider.setVisibility(View.VISIBLE);
					divider.setBackgroundColor(getResources().getColor(
							R.color.xiufengcai_color));
				} catch (Exception e) {
					// the title divider may not exist
				}
			}
			break;
		case R.id.detail_subtitle:// 输入评论
			// The input is made focusable in touch mode before requesting focus, so the soft
			// keyboard has a focused target to open for.
			commentInput.setFocusableInTouchMode(true);
			commentInput.requestFocus();
			InputMethodManager imm = (InputMethodManager) commentInput
					.getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(commentInput, 0);
			break;
		case R.id.send_button:// 发送评论
			sendComment();
			break;
		case R.id.detail_praise:// 点赞
			// Praise also requires a login, but its dialog uses its own pair of button listeners.
			if (prefs.getBoolean("logining", false)) {
				praise(detailModel.getId());
			} else {
				final AlertDialog dialog = new AlertDialog.Builder(this,
						R.style.alertDialogTheme)
						.setTitle("提示")
						.setMessage("需要登录才能操作")
						.setPositiveButton("去登录", new BackupLoginPromptListener(this))
						.setNegativeButton("取消", new BackupDismissDialogListener(this))
						.create();
				dialog.show();
				try {
					int dividerId = getResources().getIdentifier(
							"titleDivider", "id", "android");
					View divider = dialog.findViewById(dividerId);
					divider.setVisibility(View.VISIBLE);
					divider.setBackgroundColor(getResources().getColor(
							R.color.xiufengcai_color));
				} catch (Exception e) {
					// the title divider may not exist
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The content view must be set before findViewById is used below and in initViews.
		setContentView(R.layout.activity_xiufengcai_detail);
		super.onCreate(savedInstanceState);
		progressDialog = new CustomProgressDialog(this);
		detailModel = (DuzixunModel) getIntent().getSerializableExtra(
				"XIANGSHIJIE_MODELS");
		// Each map in upload_content becomes one row: key "pic" sets the picture and key "content"
		// sets the text, while other keys are only printed. For example, a map holding both keys
		// yields one row with both fields set, and a map holding neither still adds an empty row.
		if (detailModel.getUpload_content() != null
				&& detailModel.getUpload_content() instanceof List<?>) {
			@SuppressWarnings("unchecked")
			List<Map<?, ?>> list = (List<Map<?, ?>>) detailModel
					.getUpload_content();
			for (int i = 0; i < list.size(); i++) {
				Iterator<? extends Map.Entry<?, ?>> iterator = list.get(i)
						.entrySet().iterator();
				SendXiufengcaiMoreModel model = new SendXiufengcaiMoreModel();
				while (iterator.hasNext()) {
					Map.Entry<?, ?> entry = iterator.next();
					if (entry.getKey().toString().equals("pic")) {
						model.setPic(entry.getValue().toString());
					}
					// Unlike the "pic" check above, this compares the key object itself, so it
					// matches only when the key equals the string "content".
					if (entry.getKey().equals("content")) {
						model.setContent(entry.getValue().toString());
					}
					System.out.println("------------------Key: "
							+ entry.getKey() + "--Value: "
							+ entry.getValue());
				}
				moreItems.add(model);
			}
		}
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnClickListener(this);

		// The image loader shares the app-wide request queue and caches bitmaps through
		// ImageCacheImpl.
		imageLoader = new ImageLoader(RequestQueueHolder.getRequestQueue(),
				new ImageCacheImpl(this));
		prefs = CommonUtils.getNuclearPreferences(this);
		initViews();
	}

	@Override
	protected void onPause() {

		MobclickAgent.onPause(this);
		// Only the video types have a playing VideoView to pause when the screen leaves the
		// foreground.
		if (detailModel.getIs_deal_type().equals("1")
				|| detailModel.getIs_deal_type().equals("2")) {
			if (videoView != null && videoView.isPlaying()) {
				videoView.pause();
			}
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		// A fresh prepared-listener is attached on every resume for the video types, replacing the
		// one set before.
		if (detailModel.getIs_deal_type().equals("1")
				|| detailModel.getIs_deal_type().equals("2")) {
			if (videoView != null) {
				videoView.setOnPreparedListener(new BackupMediaPreparedListener(this));
			}
		}

		super.onResume();
	}

}
