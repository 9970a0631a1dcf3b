/*
 * Shows one forum thread with its pictures, author, counts and replies, and offers controls to
 * like the thread, reply, flip the reply order and hide the replies. The thread arrives as a
 * serialized RiguandianSecondModel under "detailmodelriguandian". When the "fromwhere" extra is 0,
 * bindDetail binds the passed model at once; for any other value a postList request by tid is sent
 * first. bindDetail then requests replies in order "0", and the sort label switches between "0"
 * and "1". Every request goes to the shared RequestQueueHolder queue and gets this activity
 * through its listeners, with the progress dialog shown first.
 */
package com.brinetor.power.app.avtivity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.brinetor.power.app.R;
import com.brinetor.power.app.adapter.RiguandianSecondDetailAdapter;
import com.brinetor.power.app.listview.XListViewListener;
import com.brinetor.power.app.model.riguandian.RiguandianSecondModel;
import com.brinetor.power.app.model.riguandian.RiguandianSecondPostModel;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.BitmapCache;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.util.TimeFormatter;
import com.brinetor.power.app.view.CustomProgressDialog;
import com.brinetor.power.app.view.MyListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class RiguandianSecondDetailActivity extends Activity implements View.OnClickListener , XListViewListener {

    private ImageView backButton;
    ImageLoader imageLoader;
	TextView viewsView;
	LinearLayout praiseButton;
    SharedPreferences prefs;
    RiguandianSecondModel thread;
    CustomProgressDialog progressDialog;
    /**
     * Toggling this changes only the label and the visibility of the reply list; no request is
     * sent.
     */
    private boolean isLandlordOnly;
	private TextView messageView;
	private MyListView picsList;
	private RiguandianSecondPicAdapter picsAdapter;
	private TextView subjectView;
    private ImageView avatarView;
    private TextView topView;

	private TextView digestView;
    private TextView dateView;
    private TextView authorView;
    private TextView repliesView;
	RiguandianSecondDetailAdapter postsAdapter;
    private MyListView listView;
    private int page=1;
    private int pageOffset=0;
    /**
     * Starts false, so the first tap on the sort label requests order "1" and shows "正序排列"; the
     * next tap goes back to "0".
     */
    boolean isAscending;
    int pageSize=7;
    List<RiguandianSecondPostModel> postList = new ArrayList<RiguandianSecondPostModel>();
	EditText replyInput;

	private TextView submitView;
	private int fromWhere=0;   // 0:直接展示传入的帖子  其他:按tid重新加载

	private void loadPostsByTid(String tid){
		RiguandianZhuTieRequest req=new RiguandianZhuTieRequest(this, Method.POST, "http://app.example/forum/postList",new RiguandianZhuTieResponseListener(this), new RiguandianZhuTieErrorListener(this),tid);
		RequestQueueHolder.getRequestQueue().add(req);
	}

	/**
	 * order is "0" or "1", as passed by bindDetail and the sort toggle.
	 */
	final void loadPostsByOrder(String tid,String order){
		RiguandianSecondPostListRequest req=new RiguandianSecondPostListRequest(this, Method.POST, "http://app.example/forum/postList",new RiguandianSecondPostListResponseListener(this), new RiguandianSecondPostListErrorListener(this),tid,order);
		RequestQueueHolder.getRequestQueue().add(req);
	}
	private void praisePost(String tid){
		RiguandianSecondDetailPraiseRequest req=new RiguandianSecondDetailPraiseRequest(this, Method.POST, "http://app.example/praise/incPraise",new RiguandianSecondDetailPraiseResponseListener(this), new RiguandianSecondDetailPraiseErrorListener(this),tid);
		RequestQueueHolder.getRequestQueue().add(req);
	}

	private void sendReply(String tid,String fid){
		RiguandianSecondDetailReplyRequest req=new RiguandianSecondDetailReplyRequest(this, Method.POST, "http://app.example/forum/sendComment",new RiguandianSecondReplyUploadResponseListener(this), new RiguandianSecondDetailReplyErrorListener(this),fid,tid);
		RequestQueueHolder.getRequestQueue().add(req);
	}
	
	private void initViews() {
			TextView name=(TextView)findViewById(R.id.titletext);
			String title=CommonUtils.getNuclearPreferences(this).getString("shareprefreceyueguandian",this.getResources().getString(R.string.riguandian));
			name.setText(title);
			picsList = (MyListView) findViewById(R.id.detalphoto);
			picsList.setOnItemClickListener(new RiguandianSecondPhotoClickListener(this));
			picsAdapter = new RiguandianSecondPicAdapter(this,this);
			picsList.setAdapter(picsAdapter);
			// onlyLandlordView and sortView are declared next to onClick further down; they are
			// assigned here, before any click can reach onClick.
			onlyLandlordView = (TextView) findViewById(R.id.detailtijisdttv);
			onlyLandlordView.setOnClickListener(this);
			sortView = (TextView) findViewById(R.id.detailssorttv);
			sortView.setOnClickListener(this);
			submitView = (TextView) findViewById(R.id.detailhuifubtn);
			submitView.setOnClickListener(this);
			replyInput = (EditText) findViewById(R.id.detailhufuetv2);
			messageView = (TextView) findViewById(R.id.detailhufuetv1);
			subjectView = (TextView) findViewById(R.id.riguantitleet);

			authorView = (TextView) findViewById(R.id.riguanname);
			dateView = (TextView) findViewById(R.id.rigauantime);
			topView = (TextView) findViewById(R.id.ricuantip);
			digestView = (TextView) findViewById(R.id.detailtjinghua);
			avatarView = (ImageView) findViewById(R.id.castleriguan);
			viewsView = (TextView) findViewById(R.id.riguanyuedu);
			praiseButton = (LinearLayout) findViewById(R.id.detailstudycollect);
			praiseButton.setOnClickListener(this);
			repliesView = (TextView) findViewById(R.id.detailtreplytv);
			listView = (MyListView) findViewById(R.id.quwenzdbtype);
			listView.setOnItemClickListener(new RiguandianSecondDetailItemClickListener(this));
			postsAdapter = new RiguandianSecondDetailAdapter(this);
			listView.setAdapter(postsAdapter);
			// The dialog is shown for both branches; in the first branch, the loadPostsByOrder
			// call at the end of bindDetail is the request that follows.
			progressDialog.show();
			if (fromWhere==0) {
				bindDetail();
			} else {
				// With a nonzero fromWhere, only thread.getTid() is used here, so the passed model
				// needs at least a tid.
				loadPostsByTid(thread.getTid());
			}

			
		}


	final void bindDetail() {
		messageView.setText(thread.getMessage());
		// Pictures are shown only when getPics() is non-null and its toString() is longer than 6
		// characters. Example: a length of 6 hides the picture list, a length of 7 shows it.
		if (thread.getPics()!=null && thread.getPics().toString().length()>6) {
			picsAdapter.setPics(thread.getPics());
			picsList.setVisibility(View.VISIBLE);
		} else {
			picsList.setVisibility(View.GONE);
		}

		subjectView.setText(thread.getSubject());
		authorView.setText(thread.getAuthor());
		dateView.setText(TimeFormatter.format(CommonUtils
				.formatTimestamp(thread.getDateline())));
		repliesView.setText(thread.getReplies());
		viewsView.setText(thread.getViews());

		// A displayorder of "1" shows the top badge and a digest of "1" shows the digest badge;
		// any other value hides the badge, and a null value throws at equals.
		if (thread.getDisplayorder().equals("1")) {
			topView.setVisibility(View.VISIBLE);
		} else {
			topView.setVisibility(View.GONE);
		}

		if (thread.getDigest().equals("1")) {
			digestView.setVisibility(View.VISIBLE);
		} else {
			digestView.setVisibility(View.GONE);
		}

		// The avatar is fetched only for a non-empty a_mid; the ImageLoader listener shows
		// ic_launcher both while loading and on error.
		if (thread.getA_mid() != null && !thread.getA_mid().equals("")) {
			ImageListener listener=ImageLoader.getImageListener(avatarView, R.drawable.ic_launcher, R.drawable.ic_launcher);
			// imageLoader is created in onCreate before initViews calls bindDetail, so it is
			// already set here.
			imageLoader.get(thread.getA_mid(), listener);
		}
		// Replies are requested in order "0" after the header is bound, which matches the initial
		// false value of isAscending.
		loadPostsByOrder(thread.getTid(), "0");
						
	}
	
	
	private void submitReply() {
		// Empty or whitespace-only text shows a toast and sends nothing.
		if (replyInput.getText() == null
				|| replyInput.getText().toString().trim().equals("")
				|| replyInput.getText().toString()==null) {
			Toast.makeText(RiguandianSecondDetailActivity.this, "回帖内容不能为空", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		progressDialog.show();
		// sendReply takes tid then fid and passes them on to the request as fid, tid.
		sendReply(thread.getTid(), thread.getFid());
	}
	
    @Override
    public void onRefresh() {

    }
    @Override
    public void onLoadMore() {

    }

    private TextView onlyLandlordView;
	private TextView sortView;
    @Override
    public void onClick(View v) {
	    switch (v.getId()) {
	    case R.id.backbutton:
		finish();
		break;
	    case R.id.detailstudycollect:
			progressDialog.show();
			praisePost(thread.getTid());
			break;
	    case R.id.detailssorttv:
		if(isAscending){
			sortView.setText("倒序排列");
		    progressDialog.show();
				loadPostsByOrder(thread.getTid(), "0");
		}else{
		    progressDialog.show();
			sortView.setText("正序排列");
				loadPostsByOrder(thread.getTid(), "1");
		}
		// The flag flips after the request is queued, so it records the order just requested: true
		// after "1", false after "0".
		isAscending=!isAscending;
		break;
		
	    case R.id.detailtijisdttv:
		isLandlordOnly=!isLandlordOnly;
		if(isLandlordOnly){
			onlyLandlordView.setText("全部回复");
			listView.setVisibility(View.GONE);
		}else{
			onlyLandlordView.setText("只看楼主");
			listView.setVisibility(View.VISIBLE);
		}
		break;
	    case R.id.detailhuifubtn:
			submitReply();
		break;
	    default:break;
	    }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    setContentView(R.layout.activity_riguandian_second_detail);
    super.onCreate(savedInstanceState);
    // fromWhere is read before initViews, which branches on it.
    fromWhere=this.getIntent().getIntExtra("fromwhere", 0);
       progressDialog=new CustomProgressDialog(this);
       thread=(RiguandianSecondModel) this.getIntent().getSerializableExtra("detailmodelriguandian");
       	backButton = (ImageView) this.findViewById(R.id.backbutton);
        backButton.setOnClickListener(this);
        // The loader shares the app request queue and caches avatars in a BitmapCache; it must
        // exist before initViews reaches bindDetail.
        imageLoader = new ImageLoader(RequestQueueHolder.getRequestQueue(),
            new BitmapCache());
        prefs=CommonUtils.getNuclearPreferences(this);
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
