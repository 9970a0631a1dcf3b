/*
 * Shows one article that arrives as a Serializable intent extra under "nidekstring", requests it
 * again from the server by id, and lets the user collect or praise it. onCreate binds the views,
 * shows the progress dialog and calls loadArticle. showArticle fills every view from the article
 * field, so that field must hold the article to show before it runs. Collect and praise both check
 * the "logining" flag in shared preferences, and when it is false a login dialog replaces the
 * request. Each request is a POST added to the queue from RequestQueueHolder, with listener
 * objects that hold this activity.
 */
package com.brinetor.power.app.avtivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.brinetor.power.app.R;
import com.brinetor.power.app.model.dizuxun.DuzixunModel;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.view.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;

public class DuzixunDetailActivity extends Activity implements
		View.OnClickListener {
	
	/**
	 * Preferences from CommonUtils; the boolean "logining" decides whether collect and praise send
	 * a request or show the login dialog.
	 */
	SharedPreferences prefs;
	/**
	 * Set from the intent in onCreate; its id is sent by loadArticle, addCollect and
	 * praiseArticle, and showArticle reads all its text fields.
	 */
	DuzixunModel article;
	CustomProgressDialog progressDialog;
	private ImageView backIcon;
	private TextView titleView;
	private TextView timeView;
	private TextView authorView;
	private TextView briefView;
	private TextView readNumView;
	private LinearLayout briefLayout;
	private View briefDivider;
	private WebView webView;
	private TextView shareView;
	private TextView commentButton;
	/**
	 * Package-private, unlike most view fields, so other classes in this package can reach it.
	 */
	TextView praiseNumView;
	private LinearLayout praiseButton;
	private TextView collectButton;
	
	/**
	 * Must run on the UI thread after onCreate has bound the views; a null or blank brief hides
	 * both the brief layout and its divider.
	 */
	final void showArticle() {
		if(article.getBrief()!=null && !article.getBrief().trim().equals("")){
			briefLayout.setVisibility(View.VISIBLE);
			briefDivider.setVisibility(View.VISIBLE);
		}else{
			briefLayout.setVisibility(View.GONE);
			briefDivider.setVisibility(View.GONE);
		}
		praiseNumView.setText(article.getPraise_num());
		// Html.fromHtml turns the content into plain text and htmlEncode escapes it again, so the
		// web view shows the text, not the article's own tags, inside one justified paragraph.
		// Example: "<b>a&amp;b</b>" becomes "a&b", then "a&amp;b", which shows as a&b.
		String html = TextUtils.htmlEncode(Html.fromHtml(article.getContent()).toString());
		// Base and history URLs are null, so the page is only this formatted string, with %s
		// receiving the escaped text from above.
		webView.loadDataWithBaseURL(null, String.format("<html><head></head><body ><p style=\"text-align:justify;\">%s</p></body></html>",html), "text/html", "UTF-8", null);
		titleView.setText(article.getName());
		timeView.setText(article.getShow_created_time());
		authorView.setText(article.getAuthor());
		// Unlike the visibility check above, a null brief becomes an empty string here, so setText
		// never gets null.
		briefView.setText(article.getBrief() != null ? article.getBrief().trim() : "");
		readNumView.setText("浏览量:"+article.getRead_num());
	}
	
	/**
	 * Returns at once; Volley later hands the reply to DuzixunDetailResponseListener or the
	 * failure to DuzixunDetailErrorListener, both built with this activity.
	 */
	private void loadArticle(String aid) {
		System.out.println(">>>>>>>>>>>aid = "+aid);
		GetArticleRequest request = new GetArticleRequest(this, Method.POST,
				"http://i.portal.example//cates/getArticle", new DuzixunDetailResponseListener(this),
				new DuzixunDetailErrorListener(this), aid);
		RequestQueueHolder.getRequestQueue().add(request);
	}

	/**
	 * onClick always passes "1" for both the type id and the category id.
	 */
	private void addCollect(String articleId,String typeId,String categoryId){
		DuzixunCollectRequest request = new DuzixunCollectRequest(this, Method.POST,
				"http://i.portal.example/collect/addCollect", new DuzixunCollectResponseListener(this),
				new DuzixunCollectErrorListener(this), articleId, typeId, categoryId);
		RequestQueueHolder.getRequestQueue().add(request);
	}
	
	/**
	 * Unlike collect, onClick shows no progress dialog before this request.
	 */
	private void praiseArticle(String articleId){
		DuzixunPraiseRequest request = new DuzixunPraiseRequest(this, Method.POST,
				"http://i.portal.example/praise/incPraise", new DuzixunPraiseResponseListener(this),
				new DuzixunPraiseErrorListener(this), articleId);
		RequestQueueHolder.getRequestQueue().add(request);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_icon:
			finish();
			break;
		case R.id.collect_button:
			// A missing "logining" key reads as false, so the user counts as logged out.
			if(prefs.getBoolean("logining", false)){
				progressDialog.show();
				addCollect(article.getId(),"1","1");
			} else{
				// Its buttons are handled by DuzixunLoginDialogListener and
				// DuzixunDismissDialogListener, each given this activity.
				AlertDialog dialog =new AlertDialog.Builder(this,R.style.menu_dialog)
				.setTitle("提示")
				.setMessage("需要登录才能操作")
				.setPositiveButton("去登录", new DuzixunLoginDialogListener(this))
				.setNegativeButton("取消", new DuzixunDismissDialogListener(this)).create();  
				dialog.show();
				// tint the dialog's title divider, if the platform has one
				int dividerId = getResources().getIdentifier("titleDivider", "id", "android");
				// Any exception while finding or tinting the divider is caught and ignored, so the
				// dialog stays shown, only untinted.
				try{
				View divider = dialog.findViewById(dividerId);		
				divider.setVisibility(View.VISIBLE);
				divider.setBackgroundColor(getResources().getColor(R.color.theme_color));
				}catch(Exception e){
					
				}
			}
			
			break;
     
		case R.id.praise_button:
			if(prefs.getBoolean("logining", false)){
				praiseArticle(article.getId());
			} else{
				// Same login dialog as for collect, but with DuzixunLoginRedirectListener and
				// DuzixunNoOpDialogListener on its buttons.
				AlertDialog dialog =new AlertDialog.Builder(this,R.style.menu_dialog)
				.setTitle("提示")
				.setMessage("需要登录才能操作")
				.setPositiveButton("去登录", new DuzixunLoginRedirectListener(this))
				.setNegativeButton("取消", new DuzixunNoOpDialogListener(this)).create();  
				dialog.show();
				// tint the dialog's title divider, if the platform has one
				int dividerId = getResources().getIdentifier("titleDivider", "id", "android");
				// Failures here are ignored the same way as in the collect branch.
				try{
				View divider = dialog.findViewById(dividerId);		
				divider.setVisibility(View.VISIBLE);
				divider.setBackgroundColor(getResources().getColor(R.color.theme_color));
				}catch(Exception e){
					
				}
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * The intent must carry the article under "nidekstring", because its id is read right away for
	 * loadArticle.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		setContentView(R.layout.duzixuan_detail_layout);
		super.onCreate(savedInstanceState);
	
		prefs = CommonUtils.getNuclearPreferences(this);
		progressDialog = new CustomProgressDialog(this);
		article = (DuzixunModel)getIntent().getSerializableExtra("nidekstring");
		titleView = findViewById(R.id.article_title_value);
		timeView = findViewById(R.id.article_time_value);
		authorView = findViewById(R.id.article_author_value);
		briefView = findViewById(R.id.brief_text);
		readNumView = findViewById(R.id.article_read_num);
		briefLayout = findViewById(R.id.brief_layout);
		briefDivider = findViewById(R.id.brief_divider);
		backIcon = findViewById(R.id.back_icon);
		backIcon.setOnClickListener(this);
		shareView = findViewById(R.id.share_btn);
		commentButton = findViewById(R.id.comment_button);
		commentButton.setOnClickListener(this);
		collectButton = findViewById(R.id.collect_button);
		collectButton.setOnClickListener(this);
		praiseNumView = findViewById(R.id.praise_num);
		praiseButton = findViewById(R.id.praise_button);
		praiseButton.setOnClickListener(this);
		// The share label comes from the "shareprefreceduzixun" preference, falling back to the
		// sharepref string resource when the key is absent.
		String string = prefs.getString("shareprefreceduzixun", getResources()
				.getString(R.string.sharepref));
		shareView.setText(string);
		webView = findViewById(R.id.duzixun_webview);
		// Shown before the request is queued so that it covers the wait for the article.
		progressDialog.show();
		loadArticle(article.getId());
	}
	
	/**
	 * Each pause and resume is reported to MobclickAgent after the platform callback, so the two
	 * calls stay paired.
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
