/*
 * Shows one article from the intent extra "XIANGSHIJIE_MODELS", either as text with a cover image
 * or as a video, and lets a logged-in user comment on it or collect it. onCreate creates the
 * progress dialog, reads the model, wires the back button and an ImageLoader, and calls bindViews.
 * bindViews fills the views from the model, queues the article request and picks the text or video
 * layout. Deal types "1" and "2" mean video, and only for those do onPause pause playback and
 * onResume attach the prepared listener. All requests go through the shared queue to listener
 * classes that receive this activity, and the "logining" preference gates both commenting and
 * collecting.
 */
package com.brinetor.power.app.avtivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.android.volley.Request;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.brinetor.power.app.R;
import com.brinetor.power.app.adapter.XiangshijieCommentAdapter;
import com.brinetor.power.app.model.dizuxun.DuzixunModel;
import com.brinetor.power.app.model.xiangshijie.XiangshijieCommentModel;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.BitmapCache;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.view.CustomProgressDialog;
import com.brinetor.power.app.view.MyListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class XiangshijieDetailActivity extends Activity implements View.OnClickListener{

	@Override
	protected void onPause() {
		// article is read here and in onResume, so the activity cannot run without the model
		// extra.
		MobclickAgent.onPause(this);

		// Only video articles have a VideoView in use; the isPlaying check leaves an idle view
		// alone.
		if((article.getIs_deal_type().equals("1")||article.getIs_deal_type().equals("2"))&&videoView!=null){
			if(videoView.isPlaying()){
				videoView.pause();
			}
		}

		super.onPause();
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		// The listener is attached on every resume. onActivityResult runs before onResume, so
		// playPosition has already been updated when it is set.
		if((article.getIs_deal_type().equals("1")||article.getIs_deal_type().equals("2"))&&videoView!=null){
			videoView.setOnPreparedListener(new XiangshijieMediaPreparedListener(this));
		}

		super.onResume();
	}

	private MyListView commentList;
	XiangshijieCommentAdapter commentAdapter;
	private ImageView backButton;
	SharedPreferences prefs;
	DuzixunModel article;
	CustomProgressDialog progressDialog;
	EditText commentInput;
	private TextView sendButton;
	private ImageLoader imageLoader;
	private LinearLayout commentLayout;
	private FrameLayout videoFrame;
	private ImageView videoCover;
	VideoView videoView;
	MediaController mediaController;
	private LinearLayout videoInfoLayout;
	private LinearLayout textInfoLayout;
	private TextView authorView;
	private TextView unitView;
	private TextView dateView;
	private ImageView playButton;
	private LinearLayout coverPlayLayout;
	private int currentPage = 1;
	private int loadedCount = 0;
	/**
	 * Limit is 70 characters.
	 */
	int maxCommentLength = 70;
	TextView summaryView;
	TextView titleView;
	TextView titleBarView;
	TextView sourceView;
	/**
	 * Comments for this article; the adapter is built separately in bindViews.
	 */
	List<XiangshijieCommentModel> comments = new ArrayList<XiangshijieCommentModel>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.layout_xiangshijie_detail);
		super.onCreate(savedInstanceState);
		progressDialog = new CustomProgressDialog(XiangshijieDetailActivity.this);
		// If the extra is missing, article stays null and bindViews throws on its first use.
		article = (DuzixunModel)getIntent().getSerializableExtra("XIANGSHIJIE_MODELS");
		backButton = (ImageView)this.findViewById(R.id.top_back_button);
		backButton.setOnClickListener(this);
		imageLoader = new ImageLoader(RequestQueueHolder.getRequestQueue(), new BitmapCache());
		this.prefs = CommonUtils.getNuclearPreferences(this);
		bindViews();
	}
	private void bindViews(){
		//set title of the page
		TextView catalognameview = (TextView)findViewById(R.id.xsjcatalogname);
		SharedPreferences prefs = CommonUtils.getNuclearPreferences(XiangshijieDetailActivity.this);
		// The catalog title uses the same preference key and fallback as the list screen.
		catalognameview.setText(prefs.getString("shareprefrecexiangshijie", getResources().getString(R.string.xiangshijiephone) ) );
		summaryView = (TextView)findViewById(R.id.xiufengcai_summary);
		sourceView = (TextView)findViewById(R.id.article_source);
		playButton = (ImageView)findViewById(R.id.play_button);
		playButton.setOnClickListener(this);
		coverPlayLayout = (LinearLayout)findViewById(R.id.cover_play_layout);
		videoFrame = (FrameLayout)findViewById(R.id.video_frame);
		videoCover = (ImageView)findViewById(R.id.video_cover);
		videoView = (VideoView)findViewById(R.id.videoview);

		videoInfoLayout = (LinearLayout)findViewById(R.id.video_info_layout);
		textInfoLayout = (LinearLayout)findViewById(R.id.text_info_layout);
		authorView = (TextView)findViewById(R.id.source_author);
		unitView = (TextView)findViewById(R.id.source_unit);
		dateView = (TextView)findViewById(R.id.source_date);
		
		LinearLayout collectButton = (LinearLayout) this.findViewById(R.id.collect_layout);
		collectButton.setOnClickListener(this);
		commentLayout = (LinearLayout)findViewById(R.id.comment_layout);
		sendButton = (TextView)this.findViewById(R.id.send_button);
		sendButton.setOnClickListener(this);
		commentInput = (EditText)this.findViewById(R.id.comment_input);
		
		ImageView coverImage = (ImageView) findViewById(R.id.article_cover);
		titleView = (TextView)findViewById(R.id.article_title);
		titleBarView = (TextView)findViewById(R.id.activity_xiangshijie_detail_title_video_textview_id);
		
		TextView sourceUnit = (TextView)findViewById(R.id.activity_xiangshijie_detail_unit_textview_id);
		TextView sourceAuthor = (TextView)findViewById(R.id.activity_xiangshijie_detail_author_textview_id);
		TextView sourceDate = (TextView)findViewById(R.id.activity_xiangshijie_detail_time_textview_id);
		TextView collect = (TextView)findViewById(R.id.collect);
		collect.setOnClickListener(this);
		
		titleView.setText(article.getName());
		titleBarView.setText(article.getName());
		// The unit view is made visible only for a non-empty value; otherwise it keeps the
		// visibility from the layout.
		if(article.getAuthor_unit()!=null&&!article.getAuthor_unit().equals("")){
			sourceUnit.setText(article.getAuthor_unit());
			sourceUnit.setVisibility(View.VISIBLE);
		}
		sourceAuthor.setText(article.getAuthor());
		// Only the text before the first space is kept. For example, "d t" shows "d", a value with
		// no space shows whole, and a null time throws.
		sourceDate.setText(article.getPublished_time().split(" ")[0]);
		
		authorView.setText(article.getAuthor());
		if(article.getAuthor_unit()!=null&&!article.getAuthor_unit().equals("")){
			unitView.setText(article.getAuthor_unit());
			unitView.setVisibility(View.VISIBLE);
		}
		dateView.setText(article.getPublished_time().split(" ")[0]);

		WebView webView = (WebView)findViewById(R.id.article_content);
		// Html.fromHtml(...).toString() turns the markup into plain text, and the WebView then
		// loads that text as HTML with no base URL.
		webView.loadDataWithBaseURL(null, Html.fromHtml(article.getContent())
				.toString(), "text/html", "UTF-8", null);

		// The placeholder is shown while the thumbnail loads and also if the load fails.
		if(article.getThumb()!=null&&!article.getThumb().equals("")){
			ImageListener listener = ImageLoader.getImageListener(coverImage, R.drawable.image_cover_placeholder, R.drawable.image_cover_placeholder);
			imageLoader.get(article.getThumb(), listener);
		}
		
		commentList = (MyListView)this.findViewById(R.id.comments);
		commentAdapter = new XiangshijieCommentAdapter(this);
		commentList.setAdapter(commentAdapter);

		// The dialog is shown just before the article request is queued.
		progressDialog.show();
		loadArticle(article.getId());
		
		// deal types "1" and "2" carry a video, anything else is a text article
		if(!article.getIs_deal_type().equals("1")&&!article.getIs_deal_type().equals("2")){
			videoFrame.setVisibility(View.GONE);
			titleView.setVisibility(View.VISIBLE);
			titleBarView.setVisibility(View.GONE);
			coverImage.setVisibility(View.VISIBLE);
			videoInfoLayout.setVisibility(View.GONE);
			textInfoLayout.setVisibility(View.VISIBLE);
		}else{
			titleView.setVisibility(View.GONE);
			titleBarView.setVisibility(View.VISIBLE);
			videoFrame.setVisibility(View.VISIBLE);
			coverImage.setVisibility(View.GONE);
			videoInfoLayout.setVisibility(View.VISIBLE);
			textInfoLayout.setVisibility(View.GONE);
			// Type "2" hides the cover and shows the play overlay. Type "1" hides the overlay and
			// shows the cover, loaded from the thumbnail when there is one.
			if(article.getIs_deal_type().equals("2")){
				videoCover.setVisibility(View.GONE);
				coverPlayLayout.setVisibility(View.VISIBLE);
			}else{
				coverPlayLayout.setVisibility(View.GONE);
				videoCover.setVisibility(View.VISIBLE);
				if(article.getThumb()!=null&&!article.getThumb().equals("")){
					ImageListener listener = ImageLoader.getImageListener(videoCover, R.drawable.image_cover_placeholder, R.drawable.image_cover_placeholder);
					imageLoader.get(article.getThumb(), listener);
				}
			}
			// The URI is set in both video cases, so the inline player is prepared whichever cover
			// treatment was chosen.
			videoView.setVideoURI(Uri.parse(article.getVideo_url()));
	        mediaController = new MediaController(this);
	        videoView.setMediaController(mediaController);
	        videoView.requestFocus();
		}		
		
	}
	
	/**
	 * The comment list request takes the article id; results go to CommentsSuccessListener.
	 */
	final void loadComments(String id){
		XiangshijieCommentsRequest request = new XiangshijieCommentsRequest(this, Request.Method.POST,
				"http://app-server.example/comment/getCommentList",
				new CommentsSuccessListener(this), new CommentsErrorListener(this),id);
		RequestQueueHolder.getRequestQueue().add(request);
	}
	private int commentCount = 0;
	
	/**
	 * The three ids are passed unchanged to CollectRequest, and success or failure goes to the
	 * collect listeners.
	 */
	private void addCollect(String typeid,String infotype,String collecttype){
		CollectRequest request = new CollectRequest(this, Request.Method.POST,
				"http://app-server.example/collect/addCollect",
				new CollectSuccessListener(this), new CollectErrorListener(this),typeid,infotype,collecttype);
		RequestQueueHolder.getRequestQueue().add(request);
	}
	
	/**
	 * When logged out, shows a login prompt instead of sending. When logged in, input that is
	 * empty or only whitespace shows a toast and returns before the dialog is shown.
	 */
	private void submitComment(){
		final boolean isLogining = this.prefs.getBoolean("logining", false);
		if(isLogining){
			if(commentInput.getText()==null||commentInput.getText().toString().trim().equals("")||commentInput.getText().toString()==null){
				Toast.makeText(XiangshijieDetailActivity.this, "评论内容不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			progressDialog.show();
			postComment(article.getId());
		}else{
			AlertDialog dialog = new AlertDialog.Builder(this,R.style.Translucent_NoTitle).setTitle("提示").setMessage(
					"需要登录才能评论").setPositiveButton("去登录", new CommentLoginDialogPositiveListener(this))
					.setNegativeButton("取消", new CommentLoginDialogNegativeListener(this)).create();
			dialog.show();
			// The lookup uses the platform's "titleDivider" id. If the id is not found,
			// findViewById returns null, the exception is swallowed, and the dialog stays as
			// built.
			try{
				int titleDividerId = getResources().getIdentifier("titleDivider", "id", "android");
			    View titleDivider = dialog.findViewById(titleDividerId);
			    titleDivider.setVisibility(View.VISIBLE);
			    titleDivider.setBackgroundColor(getResources().getColor(R.color.bule_context_red));
			}catch(Exception e){}

		}
	}
	
	/**
	 * Only the article id is passed here; the request also receives this activity.
	 */
	private void postComment(String id){
		AddCommentRequest request = new AddCommentRequest(this, Request.Method.POST,
				"http://app-server.example/comment/addComment",
				new AddCommentSuccessListener(this), new AddCommentErrorListener(this),id);
		RequestQueueHolder.getRequestQueue().add(request);
	}
	
	int playPosition;
	private void loadArticle(String id){
		System.out.println(">>>>>>>>>>>aid = "+id);
		ArticleRequest request = new ArticleRequest(this, Request.Method.POST,
				"http://app-server.example//cates/getArticle",
				new ArticleSuccessListener(this), new ArticleErrorListener(this),id);
		RequestQueueHolder.getRequestQueue().add(request);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 10004 matches the request code used when starting HengVideoPlayActivity. The position
		// defaults to 0 when the extra is absent.
		if(requestCode==10004){
			playPosition = data.getIntExtra("videoplaytime", 0);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.collect:
			boolean isLogining = prefs.getBoolean("logining", false);
			if(isLogining){
				progressDialog.show();
				// Passes the article id with the fixed values "6" and "1" as the info and collect
				// types.
				addCollect(article.getId(),"6","1");
			}else{
				AlertDialog dialog = new AlertDialog.Builder(this,R.style.Translucent_NoTitle).setTitle("提示").setMessage(
						"需要登录才能收藏").setPositiveButton("去登录", new CollectLoginDialogPositiveListener(this))
						.setNegativeButton("取消", new CollectLoginDialogNegativeListener(this)).create();
				dialog.show();
				// Same divider styling as in submitComment, with the same silent fallback.
				try{
					int titleDividerId = getResources().getIdentifier("titleDivider", "id", "android");
				    View titleDivider = dialog.findViewById(titleDividerId);
				    titleDivider.setVisibility(View.VISIBLE);
				    titleDivider.setBackgroundColor(getResources().getColor(R.color.bule_context_red));
				}catch(Exception e){}
			}
			break;
		case R.id.top_back_button:
			this.finish();
			break;
		// Whatever its id suggests, this case focuses the comment input and opens the soft
		// keyboard for it.
		case R.id.collect_layout:
	    	this.commentInput.setFocusableInTouchMode(true);
	    	this.commentInput.requestFocus();
	    	InputMethodManager imm = (InputMethodManager)this.commentInput.getContext().getSystemService(INPUT_METHOD_SERVICE);
	    	imm.showSoftInput(this.commentInput, 0);
			break;
		case R.id.send_button:
			this.submitComment();
			break;
		case R.id.play_button:
			Intent i = new Intent(this, HengVideoPlayActivity.class);
			i.putExtra("videopath", article.getVideo_url());
			i.putExtra("COVERIMAGEPATH", article.getThumb());
			// Passes the current inline position so the full-screen player can start from it; the
			// returned position arrives in onActivityResult.
			i.putExtra("CURRNTTIME", this.videoView.getCurrentPosition());
			this.startActivityForResult(i, 10004);
			break;
		default:
			break;
		}
		
	}
}
