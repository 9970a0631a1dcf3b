/*
 * Shows one activity item, passed in the launching Intent as a serialized WeiyuedongModel, in
 * either a basic or an extended layout chosen by the integer extra "weiyuedongtype". onCreate
 * reads the extras, builds the image loader, the progress dialog and a "load more" footer, then
 * showLayoutByType binds whichever layout applies. onResume then reloads the first page of
 * submissions for the extended layout, as a list or a grid depending on the submission type. Every
 * tap goes through the one onClick, which checks the "logining" preference before collecting,
 * submitting or voting. Network calls are request objects added to the shared RequestQueueHolder
 * queue, with separate listener objects taking each response or error.
 */
package com.brinetor.power.app.avtivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.brinetor.power.app.R;
import com.brinetor.power.app.adapter.WeiyudongTougaoAdapter;
import com.brinetor.power.app.adapter.WeiyudongTougaoSimpleAdapter;
import com.brinetor.power.app.model.weiyuedong.WeiyuedongModel;
import com.brinetor.power.app.model.weiyuedong.tougaolist.WeiyuedongTougaoModel;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.BitmapCache;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.view.CustomProgressDialog;
import com.brinetor.power.app.view.MyListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class WeiyudongDetailActivity extends Activity implements View.OnClickListener {
	/**
	 * 0, also the default when the extra is missing, selects the basic layout; any other value
	 * selects the extended layout and lets onResume load submissions.
	 */
	private int detailType = 0;
	WeiyuedongModel model;
	private ImageView backButton;
	private LinearLayout basicInfoLayout;
	private LinearLayout videoLayout;
	private ImageView thumbImage;
	ImageView thumbOverlay;
	private TextView titleText;
	private TextView dateText;
	private TextView addressText;

	// extended
	private LinearLayout extendedInfoLayout;
	private TextView detailTitleText;
	private TextView detailDateText;
	private TextView detailAddressText;
	private WebView detailWebView;
	private TextView scopeText;
	private WebView descWebView;
	private Button submitButton;

	// exhibit
	private LinearLayout exhibitLayout;
	ImageLoader imageLoader;
	SharedPreferences prefs;
	CustomProgressDialog progressDialog;
	/**
	 * Reset to 1 in onResume each time before the first page is requested.
	 */
	int pageNumber = 1;
	int lastPage = 0;
	int pageSize = 200;
	/**
	 * Cleared in onResume before page 1 is fetched again, so rows from an earlier load are dropped
	 * first.
	 */
	List<WeiyuedongTougaoModel> tougaoList = new ArrayList<WeiyuedongTougaoModel>();
	 WeiyudongTougaoSimpleAdapter listAdapter;
	 WeiyudongTougaoAdapter gridAdapter;

	/**
	 * Inflated once in onCreate before showLayoutByType, because bindDetailInfo attaches it to the
	 * list and sets footerText; in grid mode it is never attached.
	 */
	FrameLayout footerView;
	TextView footerText;
	ProgressBar footerProgress;
	private MyListView submissionList;
	private LinearLayout viewLayout;
	ImageView collectIcon;
	private GridView gridView;
	private LinearLayout collectLayout;

	/**
	 * Looks up exhibitLayout here as well, because onResume sets its visibility and runs after
	 * onCreate has called this method.
	 */
	private void showLayoutByType() {
		exhibitLayout = (LinearLayout) findViewById(R.id.layout_exhibit);
		extendedInfoLayout = (LinearLayout) findViewById(R.id.layout_extended_info);
		basicInfoLayout = (LinearLayout) findViewById(R.id.layout_basic_info);

		if (detailType == 0) {
			basicInfoLayout.setVisibility(View.VISIBLE);
			extendedInfoLayout.setVisibility(View.GONE);
			bindBasicInfo();
		} else {
			basicInfoLayout.setVisibility(View.GONE);
			extendedInfoLayout.setVisibility(View.VISIBLE);
			bindDetailInfo();
		}

	}
	
	 /**
	  * Posts a vote for productID; the response listener receives the same productID along with
	  * this activity.
	  */
	 final void submitVote(String productID) {
	        WeiyudongCastVoteRequest request = new WeiyudongCastVoteRequest(this,
	                Request.Method.POST, "http://portal.example/active/activeVote", 
	                		new WeiyudongVoteCountResponseListener(this, productID), new WeiyudongVoteCountErrorListener(this), productID);
	        RequestQueueHolder.getRequestQueue().add(request);
	    }
	/**
	 * List-mode loader: the page number goes both into the request and into the response listener,
	 * so the listener knows which page the data it gets belongs to.
	 */
	final void loadVoteList(String productID, int page) {

		WeiyudongTougaoRequest request = new WeiyudongTougaoRequest(this,
				Request.Method.POST, "http://portal.example/active/activeVoteList",
				new WeiyudongTougaoListResponseListener(this, page), new WeiyudongTougaoErrorListener(
						this), productID,page);

		RequestQueueHolder.getRequestQueue().add(request);
	}
	
	/**
	 * Posts a collect request; the callers in onClick always pass the model id with "3" for both
	 * the category and the type, after showing progressDialog.
	 */
	private void submitCollect(String productId, String categoryId, String type){
		WeiyudongCollectRequest request = new WeiyudongCollectRequest(this,
                Request.Method.POST, "http://portal.example/collect/addCollect", 
                	new WeiyudongCollectResponseListener(this),new WeiyudongCollectErrorListener(this), productId, categoryId, type);
        RequestQueueHolder.getRequestQueue().add(request);
		
	}
	/**
	 * Binds the basic layout; it relies on imageLoader and model, which onCreate sets before
	 * calling showLayoutByType.
	 */
	private void bindBasicInfo() {
		thumbImage = (ImageView) findViewById(R.id.image_thumbnail);
		titleText = (TextView) findViewById(R.id.text_title);
		dateText = (TextView) findViewById(R.id.text_date);
		addressText = (TextView) findViewById(R.id.text_address);
		descWebView = (WebView) findViewById(R.id.text_desc);
		
		viewLayout = (LinearLayout) findViewById(R.id.layout_view);
		viewLayout.setOnClickListener(this);
		thumbOverlay = (ImageView) findViewById(R.id.image_thumbnail_overlay);

		titleText.setText(model.getName());
		// Each time keeps only the text before its first space, so a value holding a date and a
		// clock time separated by a space shows just the date, and a value with no space is shown
		// whole. Both times must be non-null.
		dateText.setText(model.getStart_time().split(" ")[0] + " 到  "
				+ model.getEnd_time().split(" ")[0]);
		addressText.setText(model.getAddress());

		String desc = Html.fromHtml(model.getDesc()).toString();
		// The description is rendered as HTML in the WebView with no base URL, so only absolute
		// links and image sources inside it can resolve.
		descWebView.loadDataWithBaseURL(null, model.getDesc(), "text/html", "UTF-8", null);

		// The thumbnail is fetched only when a non-empty URL is present; the same placeholder is
		// shown while loading and on error.
		if (model.getThumb() != null && !model.getThumb().equals("")) {
			ImageListener listener = ImageLoader.getImageListener(thumbImage,
					R.drawable.thumb_placeholder, R.drawable.thumb_placeholder);
			imageLoader.get(model.getThumb(), listener);
		}
	}

	private void loadExhibitList(String productID, int page) {
		WeiyudongTougaoGridRequest request = new WeiyudongTougaoGridRequest(this,
				Request.Method.POST, "http://portal.example/active/activeVoteList",
				new WeiyudongTougaoGridResponseListener(this), 
				new WeiyudongTougaoGridErrorListener(this), productID,page);

		RequestQueueHolder.getRequestQueue().add(request);
	}

	/**
	 * Binds the extended layout and picks the list or the grid for submissions; both adapters are
	 * told whether voting is open via isIs_vail_toupiao.
	 */
	private void bindDetailInfo() {
		videoLayout = (LinearLayout) findViewById(R.id.layout_video);
		videoLayout.setOnClickListener(this);
		detailTitleText = (TextView) findViewById(R.id.text_detail_title);
		detailDateText = (TextView) findViewById(R.id.text_detail_date);
		detailAddressText = (TextView) findViewById(R.id.text_detail_address);
		detailWebView = (WebView) findViewById(R.id.webview_detail);
		scopeText = (TextView) findViewById(R.id.text_scope);
		submitButton = (Button) findViewById(R.id.button_submit);
		submitButton.setOnClickListener(this);
		collectLayout = (LinearLayout) findViewById(R.id.layout_collect);
		collectLayout.setOnClickListener(this);
		collectIcon = (ImageView) findViewById(R.id.image_collect);

		detailTitleText.setText(model.getName());
		detailDateText.setText(model.getStart_time().split(" ")[0] + " 到  "
				+ model.getEnd_time().split(" ")[0]);
		detailAddressText.setText(model.getAddress());
		scopeText.setText(model.getScope());

		// A URL made only of spaces counts as absent, because it is trimmed before the empty
		// check.
		if (model.getVideo_url() != null && !model.getVideo_url().trim().equals("")) {
			videoLayout.setVisibility(View.VISIBLE);
		} else {
			videoLayout.setVisibility(View.GONE);
		}

		if (model.isIs_vail_tougao()) {
			submitButton.setClickable(true);
		} else {
			// INVISIBLE rather than GONE, so the button keeps its space in the layout while it
			// cannot be seen or tapped.
			submitButton.setVisibility(View.INVISIBLE);
			submitButton.setClickable(false);
		}

		String desc = Html.fromHtml(model.getDesc()).toString();
		detailWebView.loadDataWithBaseURL(null, model.getDesc(), "text/html", "UTF-8", null);

		submissionList = (MyListView) findViewById(R.id.list_submission);
		gridView = (GridView) findViewById(R.id.grid_submission);
		gridView.setFocusable(false);
		submissionList.setFocusable(false);

		// type "1" submissions are shown as a paged list, the others as a grid
		if (model.getType_submission().equals("1")) {
			submissionList.setVisibility(View.VISIBLE);
			gridView.setVisibility(View.GONE);
			submissionList.setOnItemClickListener(new WeiyudongTougaoItemClickListener(this));
			// The footer is added before setAdapter, and only the list ever gets it.
			submissionList.addFooterView(footerView);
			listAdapter = new WeiyudongTougaoSimpleAdapter(this, model.isIs_vail_toupiao());
			submissionList.setAdapter(listAdapter);
			footerText.setText(R.string.load_more);
		} else {
			submissionList.setVisibility(View.GONE);
			gridView.setVisibility(View.VISIBLE);
			gridView.setOnItemClickListener(new WeiyudongTougaoGridItemClickListener(this));
			gridAdapter = new WeiyudongTougaoAdapter(this, model.isIs_vail_toupiao());
			gridView.setAdapter(gridAdapter);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_back:
			finish();
			break;
		case R.id.layout_view:
			// A missing "logining" flag reads as false, so a user with no stored value is treated
			// as signed out and gets the dialog instead.
			if (CommonUtils.getNuclearPreferences(this).getBoolean("logining", false)) {
				progressDialog.show();
				// The view row sends the same collect request as the collect row.
				submitCollect(model.getId(),"3","3");
			} else {
				AlertDialog dialog = new AlertDialog.Builder(
						WeiyudongDetailActivity.this,
						R.style.AlertDialogTheme)
						.setTitle("提示")
						.setMessage("需要登录才能查看")
						.setPositiveButton("去登录",
								new WeiyudongDetailLoginClickListener(this))
						.setNegativeButton("取消",
								new WeiyudongDetailDismissClickListener(this))
						.create();
				dialog.show();
				// tint the dialog's title divider
				try {
					// getIdentifier returns 0 when the platform has no titleDivider id;
					// findViewById then gives null and the resulting exception is caught, so the
					// dialog still shows, only untinted.
					View view = dialog.findViewById(
							getResources().getIdentifier("titleDivider", "id", "android"));
					view.setVisibility(View.VISIBLE);
					view.setBackgroundColor(getResources().getColor(R.color.theme_color));
				} catch (Exception e) {

				}
			}
			break;
		case R.id.button_submit:
			// Submitting needs a signed-in user; the activity id goes in as "sendaid" and the
			// whole model as the "weiyuedongmodel" extra for WeiyuedongTougaoRequestActivity.
			if (CommonUtils.getNuclearPreferences(this).getBoolean("logining", false)) {
				Intent intent4 = new Intent(WeiyudongDetailActivity.this,
						WeiyuedongTougaoRequestActivity.class);
				intent4.putExtra("sendaid", model.getId());
				Bundle bundle = new Bundle();
				bundle.putSerializable("weiyuedongmodel", model);
				intent4.putExtras(bundle);
				startActivity(intent4);
			} else {
				AlertDialog dialog = new AlertDialog.Builder(
						WeiyudongDetailActivity.this,
						R.style.AlertDialogTheme)
						.setTitle("提示")
						.setMessage("需要登录才能查看")
						.setPositiveButton("去登录",
								new WeiyudongDetailLoginPromptListener(this))
						.setNegativeButton("取消",
								new WeiyudongDetailIdleClickListener(this))
						.create();
				dialog.show();
				try {
					View view = dialog.findViewById(
							getResources().getIdentifier("titleDivider", "id", "android"));
					view.setVisibility(View.VISIBLE);
					view.setBackgroundColor(getResources().getColor(R.color.theme_color));
				} catch (Exception e) {

				}
			}
			break;
		case R.id.layout_video:
			Intent intent3 = new Intent(WeiyudongDetailActivity.this,
					VideoPlayActivity.class);
			 // The video row only exists when video_url is non-blank, so this path is never empty
			 // when the row can be tapped.
			 intent3.putExtra("videopath",model.getVideo_url());
			startActivity(intent3);
			break;

		case R.id.layout_collect:
			if (CommonUtils.getNuclearPreferences(this).getBoolean("logining", false)) {
				progressDialog.show();
				submitCollect(model.getId(),"3","3");
			} else {
				AlertDialog dialog = new AlertDialog.Builder(
						WeiyudongDetailActivity.this,
						R.style.AlertDialogTheme)
						.setTitle("提示")
						.setMessage("需要登录才能查看")
						.setPositiveButton("去登录",
								new WeiyudongLoginRedirectListener(this))
						.setNegativeButton("取消",
								new WeiyudongDetailCloseClickListener(this))
						.create();
				dialog.show();
				try {
					View view = dialog.findViewById(
							getResources().getIdentifier("titleDivider", "id", "android"));
					view.setVisibility(View.VISIBLE);
					view.setBackgroundColor(getResources().getColor(R.color.theme_color));
				} catch (Exception e) {

				}
			}
			break;
		case R.id.button_vote:
			if (CommonUtils.getNuclearPreferences(this).getBoolean("logining", false)) {
				// The vote button's tag must hold the WeiyuedongTougaoModel of its row; its works
				// name goes into the confirmation text, and the confirm listener receives the same
				// model.
				WeiyuedongTougaoModel tempModel = (WeiyuedongTougaoModel) v.getTag();
				AlertDialog dialog = new AlertDialog.Builder(
						WeiyudongDetailActivity.this,
						R.style.AlertDialogTheme)
						.setTitle("提示")
						.setMessage("是否确认把票投给\"" + 
						tempModel.getWorks_name()+"\"")
						.setPositiveButton("确定",
								new WeiyudongVoteConfirmListener(this, tempModel))
						.setNegativeButton("取消",
								new WeiyudongDetailCancelListener(this))
						.create();
				dialog.show();
				try {
					View view = dialog.findViewById(
							getResources().getIdentifier("titleDivider", "id", "android"));
					view.setVisibility(View.VISIBLE);
					view.setBackgroundColor(getResources().getColor(R.color.theme_color));
				} catch (Exception e) {

				}
			} else {
				AlertDialog dialog = new AlertDialog.Builder(
						WeiyudongDetailActivity.this,
						R.style.AlertDialogTheme)
						.setTitle("提示")
						.setMessage("需要登录才能查看")
						.setPositiveButton("去登录",
								new WeiyudongDetailLoginListener(this))
						.setNegativeButton("取消",
								new WeiyudongDetailDismissListener(this))
						.create();
				dialog.show();
				try {
					View view = dialog.findViewById(
							getResources().getIdentifier("titleDivider", "id", "android"));
					view.setVisibility(View.VISIBLE);
					view.setBackgroundColor(getResources().getColor(R.color.theme_color));
				} catch (Exception e) {

				}
			}
		default:
			break;

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_weiyudong_detail);

		super.onCreate(savedInstanceState);
		TextView activityTitle = (TextView) findViewById(R.id.title_text_view);
		// The title comes from the stored "shareprefreceweiyuedong" preference, falling back to
		// the button_weiyuedong string when it is not set.
		activityTitle.setText(CommonUtils.getNuclearPreferences(WeiyudongDetailActivity.this).getString(
				"shareprefreceweiyuedong",
				getResources().getString(R.string.button_weiyuedong)));
		detailType = getIntent().getIntExtra("weiyuedongtype", 0);
		// Must be present: every binding method and onResume dereference model without a null
		// check.
		model = (WeiyuedongModel) getIntent().getSerializableExtra(
				"weiyuedongmodel");
		prefs = CommonUtils.getNuclearPreferences(WeiyudongDetailActivity.this);
		imageLoader = new ImageLoader(
				RequestQueueHolder.getRequestQueue(), new BitmapCache());
		progressDialog = new CustomProgressDialog(WeiyudongDetailActivity.this);

		backButton = (ImageView) findViewById(R.id.button_back);
		backButton.setOnClickListener(WeiyudongDetailActivity.this);
		
		footerView = (FrameLayout) getLayoutInflater().inflate(
				R.layout.list_item_more, null);
		// Taps on the footer are handled by WeiyudongDetailMoreClickListener, not by onClick.
		footerView.setOnClickListener(new WeiyudongDetailMoreClickListener(this));
		footerText = (TextView) footerView.findViewById(R.id.text_more);
		footerProgress = (ProgressBar) footerView
				.findViewById(R.id.progress_bar);

		showLayoutByType();
	}

	@Override
	public void onPause() {
		super.onPause();
		
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		// Runs on every resume, including a return from the submission screen, so the submissions
		// shown are reloaded from page 1 each time. The basic layout never binds the list or the
		// grid, so only the extended layout loads anything.
		if (model.isIs_vail_zhanshiqu()) {
			exhibitLayout.setVisibility(View.VISIBLE);
			if (detailType != 0) {
				progressDialog.show();
				tougaoList.clear();
				pageNumber = 1;
				if (model.getType_submission().equals("1")) {
					loadVoteList(model.getId(), pageNumber);
				} else {
					loadExhibitList(model.getId(), pageNumber);
				}
			}

		} else {
			exhibitLayout.setVisibility(View.GONE);
		}
		super.onResume();
	}

}
