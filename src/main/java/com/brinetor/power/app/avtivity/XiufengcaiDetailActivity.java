/*
 * Shows one article from a serialized model passed in the launching intent. The article is laid
 * out as a list of text and picture sections, with a header for time and read count and a footer
 * for author, praise, collecting and comments. onCreate wires the views and posts the article
 * request, and bindData fills the views from the shared model field and, for logged-in users,
 * posts the comment request. Every network call goes through the shared Volley queue with listener
 * objects that receive this activity. Praise, collect and comment actions check the "logining"
 * preference and otherwise show a login prompt, while the "fromdetail" flag enables swipe handling
 * on the list.
 */
package com.brinetor.power.app.avtivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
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

import com.android.volley.Request;
import com.android.volley.toolbox.ImageLoader;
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

/**
 * Implements both click and touch listeners, so the footer buttons and, in fromdetail mode, the
 * list surfaces all report to this one object.
 */
public class XiufengcaiDetailActivity extends Activity implements View.OnClickListener,View.OnTouchListener {
	private ListView listView;
	private XiufengcaiDetailAdapter detailAdapter;
	TextView titleText;
	private TextView timeText;
	private TextView readCountText;
	TextView authorText;
	TextView authorUnitText;
	TextView praiseCountText;
	TextView collectButton;
	private MyListView commentListView;
	XiufengcaiCommentAdapter commentAdapter;
	private ImageView backButton;
	SharedPreferences preferences;
	/**
	 * The article currently displayed; onPause and onResume read its type, so it has to be
	 * non-null from onCreate onward.
	 */
	DuzixunModel model;
	/**
	 * Receives the playback position returned from the full-screen player in onActivityResult.
	 */
	int playTime;
	private boolean isFromDetail=false;
	/**
	 * Built when the activity is constructed, with a listener that is given this activity; onTouch
	 * and onTouchEvent both feed it events.
	 */
	private GestureDetector gestureDetector = new GestureDetector(new XiufengcaiGestureListener(this));
	
	/**
	 * 计算两点连线与水平方向的夹角（单位：度）
	 */
	final int computeAngle(float startX,float startY,float stopX, float stopY) {
		// Both distances are truncated to whole pixels, and asin of the vertical leg over the
		// hypotenuse gives a result from 0 (horizontal) to 90 (vertical). For example, from (0,0)
		// to (30,40) the ratio is 40/50 = 0.8, asin gives about 53.13 degrees, rounded to 53. If
		// the points coincide the ratio is 0/0.0, NaN, and Math.round of NaN returns 0.
		int dx = (int) Math.abs(startX-stopX);
		int dy = (int) Math.abs(startY-stopY);
		int angle = Math.round((float) (Math.asin(dy / Math.sqrt(dx * dx + dy * dy)) / Math.PI * 180));// 得到角度
		Log.v("tag", ">>>>>>>>>>>>>>>>>>>>>>>>>>>" + angle);
		return angle;
	}
	private ImageView videoPlayButton;
	private LinearLayout praiseLayout;//点赞
	
    private LinearLayout videoLayout;
    MediaController mediaController;
    private FrameLayout videoFrame;//视频
    private ImageView coverImage;//视频封面图
    VideoView videoView;
	
	private LinearLayout commentBarLayout;
	private LinearLayout listLayout;//放文章正文所在的listview
    private TextView sendButton;
    EditText commentInput;
    private ImageLoader imageLoader;
	private int pageIndex=1;
	private int pageOffset=0;
	int commentPageSize=70;
	List<XiangshijieCommentModel> commentList=new ArrayList<XiangshijieCommentModel>();
	List<SendXiufengcaiMoreModel> moreItems=new ArrayList<SendXiufengcaiMoreModel>();
	CustomProgressDialog progressDialog ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_dizuxun_detail);
		super.onCreate(savedInstanceState);
		progressDialog = new CustomProgressDialog(this);
		// The intent must carry a DuzixunModel under this key, because initViews reads its id
		// right away.
		model=(DuzixunModel) this.getIntent().getSerializableExtra("XIANGSHIJIE_MODELS");
		// Only when this flag is true does initViews attach this activity as touch listener to the
		// list and its container.
		isFromDetail=this.getIntent().getBooleanExtra("fromdetail", false);
		backButton=(ImageView) findViewById(R.id.back_button);
		backButton.setOnClickListener(this);
		// Cover thumbnails are fetched through the shared request queue, with an image cache
		// created for this activity.
		imageLoader =new ImageLoader(RequestQueueHolder.getRequestQueue(),new XiufengcaiImageCache(this));
		preferences=CommonUtils.getNuclearPreferences(this);
		initViews();
	}

	/**
	 * Each request method here builds a POST request bound to this activity and its own response
	 * and error listeners, then adds it to the shared queue; results arrive asynchronously through
	 * those listeners.
	 */
	private void collectArticle(String articleid,String category,String status) {
		XiufengcaiAddCollectRequest req=new XiufengcaiAddCollectRequest(this, Request.Method.POST, "http://i.app-service.example/collect/addCollect",
				new XiufengcaiAddCollectResponseListener(this),
				new XiufengcaiAddCollectErrorListener(this), articleid,category,status);
		RequestQueueHolder.getRequestQueue().add(req);
	}
	private void incrementPraise(String articleid) {
		XiufengcaiIncPraiseRequest req=new XiufengcaiIncPraiseRequest(this, Request.Method.POST, "http://i.app-service.example/praise/incPraise",
				new XiufengcaiPraiseResponseListener(this),
				new XiufengcaiPraiseErrorListener(this), articleid);
		RequestQueueHolder.getRequestQueue().add(req);
	}
	private void loadArticle(String aid) {
		System.out.println(">>>>>>>>>>>aid = "+aid);
		// Used both for the first load and for previous/next navigation with another article id.
		XiufengcaiDetailRequest req=new XiufengcaiDetailRequest(this, Request.Method.POST,"http://i.app-service.example//cates/getArticle",
				new XiufengcaiDetailResponseListener(this),
				new XiufengcaiDetailErrorListener(this), aid);
		RequestQueueHolder.getRequestQueue().add(req);
	}
	/**
	 * Package-private and final, so other classes in this package can trigger a comment reload.
	 */
	final void loadComments(String aid) {
		XiufengcaiCommentListRequest req=new XiufengcaiCommentListRequest(this, Request.Method.POST,"http://i.app-service.example/comment/getCommentList",
					new XiufengcaiCommentListResponseListener(this),
					new XiufengcaiCommentListErrorListener(this), aid);
		RequestQueueHolder.getRequestQueue().add(req);
	}
	private void initViews() {
		listLayout=(LinearLayout) findViewById(R.id.linear_list);
		listView=(ListView) findViewById(R.id.detail_list);	
		View footerView=getLayoutInflater().inflate(R.layout.xiufengcai_detail_footer, null);
		View headerView=getLayoutInflater().inflate(R.layout.xiufengcai_detail_header,null);
		// Header and footer are attached before setAdapter, which older ListView versions require.
		listView.addFooterView(footerView);
		listView.addHeaderView(headerView);
		timeText=(TextView) headerView.findViewById(R.id.xiufengcai_time);
		readCountText=(TextView) headerView.findViewById(R.id.readcount);
		if(isFromDetail){
			listLayout.setOnTouchListener(this);
			listView.setOnTouchListener(this);
		}

		detailAdapter=new XiufengcaiDetailAdapter(this);
		listView.setAdapter(detailAdapter);
		listView.setOnItemClickListener(new XiufengcaiPhotoItemClickListener(this));
		TextView title =(TextView) findViewById(R.id.function_title);
		// The screen title comes from the intent extra when present, otherwise from a saved
		// preference that falls back to a string resource.
		if(this.getIntent().getStringExtra("MAIN_TITLE_STRING")!=null){
			title.setText(this.getIntent().getStringExtra("MAIN_TITLE_STRING"));
		}else{
			title.setText(CommonUtils.getNuclearPreferences(this).getString("shareprefrecexiufengcai", getResources().getString(R.string.btn_xiufengcai)));
		}
		titleText=(TextView) findViewById(R.id.xiufengcai_title);
		videoFrame=(FrameLayout) findViewById(R.id.framelayout);
		coverImage=(ImageView) findViewById(R.id.detail_image);
		videoView=(VideoView) findViewById(R.id.videoview_first);
		videoPlayButton=(ImageView) findViewById(R.id.video_play_button);
		videoPlayButton.setOnClickListener(this);
		videoLayout=(LinearLayout) findViewById(R.id.loading_layout);
		praiseCountText=(TextView) footerView.findViewById(R.id.zan_count);
		praiseLayout=(LinearLayout) footerView.findViewById(R.id.detail_zan_layout);
		praiseLayout.setOnClickListener(this);
		LinearLayout commentEntryLayout=(LinearLayout) footerView.findViewById(R.id.xiufengcai_commentbar_layout);
		commentEntryLayout.setOnClickListener(this);
		commentBarLayout=(LinearLayout) footerView.findViewById(R.id.xiufengcai_comment_layout);
		collectButton=(TextView) footerView.findViewById(R.id.xiufengcai_comment_send);
		collectButton.setOnClickListener(this);
		sendButton=(TextView) footerView.findViewById(R.id.xiufengcai_send_button);
		sendButton.setOnClickListener(this);
		commentInput=(EditText) footerView.findViewById(R.id.xiufengcai_comment_input);
		commentListView=(MyListView) footerView.findViewById(R.id.xiufengcai_comment);
		commentAdapter=new XiufengcaiCommentAdapter(this);
		commentListView.setAdapter(commentAdapter);
		authorUnitText=(TextView) footerView.findViewById(R.id.xiufengcai_author_unit);
		authorText=(TextView) footerView.findViewById(R.id.xiufengcai_author);
		progressDialog.show();
		// Loading starts only after every view field below is assigned, because bindData writes
		// into all of them.
		loadArticle(model.getId());
	}

	/**
	 * Rebuilds the section list from upload_content, then fills header, footer and video area from
	 * the same model. The content must be a List whose elements are Maps; each map becomes one
	 * section that takes only its "pic" and "content" entries, so a map with neither key still
	 * adds an empty section. Clearing moreItems first makes a repeat call replace the previous
	 * article's sections instead of appending.
	 */
	final void bindData() {
		moreItems.clear();
		if (model.getUpload_content() != null) {
			if (model.getUpload_content() instanceof List){
				List<?> list = (List<?>) model.getUpload_content();
				for (int i = 0; i < list.size(); i++) {
					Map<?, ?> itemMap = (Map<?, ?>) list.get(i);

	                Iterator<? extends Map.Entry<?, ?>> iter = itemMap.entrySet().iterator();
	                SendXiufengcaiMoreModel mSendXiufengcaiMoreModel = new SendXiufengcaiMoreModel();
	                while(iter.hasNext())
	                {
	                    Map.Entry<?, ?> entry = iter.next();
	                    if(entry.getKey().toString().equals("pic"))
	                        mSendXiufengcaiMoreModel.setPic(entry.getValue().toString());
	                    if(entry.getKey().equals("content"))
	                    	mSendXiufengcaiMoreModel.setContent(entry.getValue().toString());
	                    System.out.println("------------------Key: "+ entry.getKey() + "--Value: "+ entry.getValue() );
	                }
	                moreItems.add(mSendXiufengcaiMoreModel);
				}

			}
		}
		detailAdapter.setItems(moreItems);
		
		titleText.setText((model.getName()));
		// The unit line is hidden for null or empty values and shown again otherwise, so a reused
		// view does not keep stale visibility.
		if(model.getAuthor_unit()==null||model.getAuthor_unit().equals("")){
			authorUnitText.setVisibility(View.GONE);
		}else{
			authorUnitText.setText(model.getAuthor_unit());
			authorUnitText.setVisibility(View.VISIBLE);
		}
		timeText.setText(model.getShow_created_time());
		readCountText.setText("浏览量:"+model.getRead_num());
		authorText.setText(model.getAuthor());
		praiseCountText.setText(model.getPraise_num());
		//载入数据后区分是否是视频类型 根据url type
		if(model.getIs_deal_type().equals("1")||model.getIs_deal_type().equals("2")){
			videoFrame.setVisibility(View.VISIBLE);
			if(model.getIs_deal_type().equals("2")){
				coverImage.setVisibility(View.GONE);
				videoLayout.setVisibility(View.VISIBLE);
			}else{
				videoLayout.setVisibility(View.GONE);
				coverImage.setVisibility(View.VISIBLE);
				// The thumbnail is requested only when non-empty; the default drawable serves as
				// both placeholder and error image.
				if (model.getThumb()!=null&&!model.getThumb().equals("")) {
					ImageLoader.ImageListener listener = ImageLoader.getImageListener(coverImage, R.drawable.image_default,R.drawable.image_default);
					imageLoader.get(model.getThumb(), listener);
				}  
			}
			
		    // Both video types get the URI and a controller, which is anchored to the praise
		    // layout in the footer.
		    videoView.setVideoURI(Uri.parse(model.getVideo_url()));  
		    mediaController = new MediaController(this);
            mediaController.setMediaPlayer(videoView);
            mediaController.setAnchorView(praiseLayout);
		    videoView.setMediaController(mediaController);
		    videoView.requestFocus();
			}else{
				videoFrame.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
			}
		// The comment list is requested only for logged-in users, with the progress dialog shown
		// first.
		if(preferences.getBoolean("logining", false)){
			progressDialog.show();
			loadComments(model.getId());
		}
	}
	//添加新评论
	private void submitComment(String aid) {
		XiufengcaiAddCommentRequest req=new XiufengcaiAddCommentRequest(this, Request.Method.POST,"http://i.app-service.example/comment/addComment",
					new XiufengcaiAddCommentResponseListener(this),
					new XiufengcaiAddCommentErrorListener(this), aid);
		RequestQueueHolder.getRequestQueue().add(req);
	}
	
	private void sendComment() {
		// Whitespace-only text counts as empty: "   " trims to "", so the toast appears and
		// nothing is sent.
		if(commentInput.getText()==null||commentInput.getText().toString().trim().equals("")||commentInput.getText().toString()==null){
			Toast.makeText(this, "评论内容不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		// A logged-in user's comment is submitted; otherwise a login dialog is shown whose buttons
		// are handled by separate listener objects.
		if (preferences.getBoolean("logining", false)) {
			progressDialog.show();
			submitComment(model.getId());
		} else {
			AlertDialog dialog = new AlertDialog.Builder(this,
					R.style.MyAlertDialog)
					.setTitle("提示")
					.setMessage("需要登录才能操作")
					.setPositiveButton("去登录",
							new XiufengcaiLoginAlertListener(this))
					.setNegativeButton("取消",
							new XiufengcaiLoginCancelListener(this)).create();
			dialog.show();
			// Recolors the platform's title divider, found by its resource name; if no such view
			// exists, the resulting exception is caught and the dialog keeps its default look.
			try {
				int alertDividerId = this.getResources().getIdentifier(  
				"titleDivider", "id", "android");
				// 取得alertDialog的分隔线view  
				View dividerView = dialog.findViewById(alertDividerId); 
				dividerView.setVisibility(View.VISIBLE); 
				dividerView.setBackgroundColor(this.getResources().getColor(R.color.bootstrap_gray_dark));
			} catch (Exception e) {
				
			}
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			this.finish();
			break;
		case R.id.photo_imageview:
			Intent photoIntent=new Intent(this,ShowBigPhotoActivity.class);
			photoIntent.putExtra("pagenumber", 0);
			// The clicked image's tag string is passed as the file path list, opened at page 0.
			photoIntent.putExtra("filepathlist", v.getTag().toString());
			photoIntent.putExtra("fromwhere", 1);
			startActivity(photoIntent);
			break;
		case R.id.video_play_button:
			Intent intent=new Intent(this,HengVideoPlayActivity.class);
			intent.putExtra("videopath", model.getVideo_url());
			intent.putExtra("COVERIMAGEPATH", model.getThumb());
			// Passes the inline video's current position along; request code 10004 is the one
			// onActivityResult checks.
			intent.putExtra("CURRNTTIME", videoView.getCurrentPosition());
			startActivityForResult(intent, 10004);
			break;
		case R.id.detail_zan_layout:
			if (preferences.getBoolean("logining", false)) {
				// Praise is sent without showing the progress dialog, unlike collecting and
				// commenting.
				incrementPraise(model.getId());
			} else {
				AlertDialog dialog = new AlertDialog.Builder(this,
						R.style.MyAlertDialog)
						.setTitle("提示")
						.setMessage("需要登录才能操作")
						.setPositiveButton("去登录",
								new XiufengcaiLoginPromptListener(this))
						.setNegativeButton("取消",
								new XiufengcaiCancelDialogListener(this))
						.create();
				dialog.show();
				try {
					
					// Same divider recoloring as in sendComment, with failures ignored.
					int alertDividerId = this.getResources().getIdentifier(  
					"titleDivider", "id", "android");
					// 取得alertDialog的分隔线view  
					View dividerView = dialog.findViewById(alertDividerId); 
					dividerView.setVisibility(View.VISIBLE); 
					dividerView.setBackgroundColor(this.getResources().getColor(R.color.bootstrap_gray_dark));
				
				} catch (Exception e) {
				}
			}
			break;
		case R.id.xiufengcai_comment_send:
			if (preferences.getBoolean("logining", false)) {
				progressDialog.show();
				// Collects the current article with fixed category and status arguments.
				collectArticle(model.getId(), "5", "1");
			} else {
				AlertDialog dialog = new AlertDialog.Builder(this,
						R.style.MyAlertDialog)
						.setTitle("提示")
						.setMessage("需要登录才能操作")
						.setPositiveButton("去登录",
								new XiufengcaiLoginDialogListener(this))
						.setNegativeButton("取消",
								new XiufengcaiDismissDialogListener(this))
						.create();
				dialog.show();
				try {
					
					int alertDividerId = this.getResources().getIdentifier(  
					"titleDivider", "id", "android");
					// 取得alertDialog的分隔线view  
					View dividerView = dialog.findViewById(alertDividerId); 
					dividerView.setVisibility(View.VISIBLE); 
					dividerView.setBackgroundColor(this.getResources().getColor(R.color.bootstrap_gray_dark));

				} catch (Exception e) {
				}
			}
			break;
		case R.id.xiufengcai_send_button:
			sendComment();
			break;
		case R.id.xiufengcai_commentbar_layout:
			// The input is made focusable in touch mode before requesting focus, and the soft
			// keyboard is then opened explicitly.
			commentInput.setFocusableInTouchMode(true);
			commentInput.requestFocus();
			InputMethodManager imm = (InputMethodManager) commentInput.getContext().getSystemService(
			Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(commentInput, 0);
			break;
		default:
			break;
		}
	}
	public void toPreviousPage(){
		System.out.println("to toPreviousPage............");
		// A last_id of 0 is skipped; otherwise the id is turned into a string, e.g. 42 becomes
		// "42", and fetched like the first article.
		if (model!=null&&model.getLast_id()!=0) {
			loadArticle(model.getLast_id()+"");
			progressDialog.show();
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode==10004){
			// Only results for request code 10004 update playTime; other results pass straight to
			// the superclass.
			playTime=data.getIntExtra("videoplaytime", 0);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		// Pausing applies only to the two video types and only while the video is actually
		// playing.
		if((model.getIs_deal_type().equals("1")||model.getIs_deal_type().equals("2"))&&videoView!=null){
        	if(videoView.isPlaying()){
        		videoView.pause();
        	}
		}
		super.onPause();
	}
	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		// The prepared listener is set again on every resume for the two video types.
		if((model.getIs_deal_type().equals("1")||model.getIs_deal_type().equals("2"))&&videoView!=null){
			videoView.setOnPreparedListener(new XiufengcaiMediaPreparedListener(this));    
		}
		super.onResume();
	}
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// The detector's return value decides whether the touch is consumed by the list surface.
		return gestureDetector.onTouchEvent(event);
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		System.out.println(">>>>>>>onTouchEvent>>>>>>>>>>>");
		// Touches that the detector does not consume fall through to the default activity
		// handling.
		return gestureDetector.onTouchEvent(event)?true:super.onTouchEvent(event);
	}
	public void toNextPage(){
		System.out.println("to next............");
		// Mirrors toPreviousPage with next_id: 0 is skipped, and any other id is fetched as the
		// new article.
		if (model!=null&&model.getNext_id()!=0) {
			progressDialog.show();
			loadArticle(model.getNext_id()+"");
		}
	}
}
