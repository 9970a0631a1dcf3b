/*
 * Shows the thread list of one forum board, which is passed in as a serialized RiguandianModel
 * under "riguandianmodelstring". onCreate fills the header with the board name, thread count and
 * today's count, then loads the first page. The hot and new tabs reload the list with sort code 1
 * or 2 and remember that code in sortMode. Pull-up loading asks for the current page using that
 * sortMode and the board's fid. The send button opens RiguandianSendActivity with request code
 * 2000, and a RESULT_OK from it reloads the first page. Every request goes through the shared
 * RequestQueueHolder queue and gets this activity through its listeners.
 */
package com.brinetor.power.app.avtivity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.brinetor.power.app.R;
import com.brinetor.power.app.adapter.RiguandianSecondAdapter;
import com.brinetor.power.app.listview.XListView;
import com.brinetor.power.app.listview.XListViewListener;
import com.brinetor.power.app.model.riguandian.RiguandianModel;
import com.brinetor.power.app.model.riguandian.RiguandianSecondListItemObject;
import com.brinetor.power.app.model.riguandian.RiguandianSecondModel;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.view.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class RiguandianSecondActivity extends Activity implements View.OnClickListener,XListViewListener{
   
    private ImageView backButton;
    RiguandianSecondAdapter adapter;
    SharedPreferences prefs;
    RiguandianModel forum;
    CustomProgressDialog progressDialog;
    /**
     * The page number onLoadMore requests, starting at 1.
     */
    int page=1;
    int lastPage=0;
    int pageSize=50;
    XListView listView;
    TextView todayView;
    TextView postsView;
    private TextView sendButton;
    private TextView nameView;
	List<RiguandianSecondModel> threads = new ArrayList<RiguandianSecondModel>();
    private TextView tabHot;
    private TextView tabNew;
    private List<RiguandianSecondListItemObject> itemList = new ArrayList<RiguandianSecondListItemObject>();
    private int sortMode=2; // 排序 1:最热,2:最新
    /**
     * ordercode takes the same values as sortMode, 1 for hot and 2 for newest. The response goes
     * to the refresh listener pair, which is separate from the load-more pair that loadThreadPage
     * uses.
     */
    private void loadThreadsByType(int ordercode){
    	RiguandianSecondSortRequest req=new RiguandianSecondSortRequest(this, Method.POST, "http://app.example/forum/threadList",new RiguandianSecondRefreshResponseListener(this), new RiguandianSecondRefreshErrorListener(this),ordercode);
    	RequestQueueHolder.getRequestQueue().add(req);
    }

    private void loadThreadPage(int ordercode,int pagenum,String fid){
    	RiguandianSecondLoadMoreRequest req=new RiguandianSecondLoadMoreRequest(this, Method.POST, "http://app.example/forum/threadList",new RiguandianSecondLoadMoreResponseListener(this), new RiguandianSecondLoadMoreErrorListener(this), fid, pagenum, ordercode);
	    RequestQueueHolder.getRequestQueue().add(req);
    }

    /**
     * onClick calls this with the thread's tid as aid, and "4" and "2" as cid and collecttype.
     */
    private void addCollect(String aid,String cid,String collecttype){
    	RiguandianCollectRequest  req=new RiguandianCollectRequest (this, Method.POST, "http://app.example/collect/addCollect",new RiguandianCollectResponseListener(this), new RiguandianCollectErrorListener(this),aid,cid,collecttype);
        RequestQueueHolder.getRequestQueue().add(req);
    }

    private void initViews(){
		TextView name=(TextView)findViewById(R.id.titletext);
		String title=CommonUtils.getNuclearPreferences(this).getString("shareprefreceyueguandian",this.getResources().getString(R.string.riguandian));
		name.setText(title);

		tabHot = (TextView)findViewById(R.id.tabhot);
		tabHot.setOnClickListener(this);
		tabNew =(TextView)findViewById(R.id.tabnew);
		tabNew.setOnClickListener(this);
		
		adapter=new RiguandianSecondAdapter(this);
		listView=(XListView)findViewById(R.id.quwenzdbtype);

		listView.setPullLoadEnable(true);
		// Pull-down refresh is disabled, and onRefresh has an empty body; only pull-up loading,
		// the tabs and a returning post fetch data.
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
        listView.setOnItemClickListener(new RiguandianSecondItemClickListener(this));
		listView.setAdapter(adapter);

		nameView=(TextView) findViewById(R.id.titlename);
		postsView=(TextView) findViewById(R.id.titlealpha);
		
		todayView=(TextView) findViewById(R.id.titlebravo);
		sendButton=(TextView) findViewById(R.id.sendbutton);
		sendButton.setOnClickListener(this);
		// forum must already be set at this point, so initViews runs only after onCreate has read
		// the extra; if the extra is missing, forum is null and this line throws a
		// NullPointerException.
		nameView.setText(forum.getName());
		postsView.setText("主题:"+forum.getPosts());
		todayView.setText("今日:"+forum.getTodayposts());
}
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // 2000 is the request code used by the send button. Only RESULT_OK reloads the list; the send
    // screen's back button returns RESULT_CANCELED, which leaves the list as it is.
    if(requestCode==2000 && resultCode==Activity.RESULT_OK){
	    	progressDialog.show();
	    	loadThreadList();
	    }
    super.onActivityResult(requestCode, resultCode, data);
    }
    

	 @Override
	    public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	    }
	 

	    /**
	     * 加载帖子列表
	     */
	    private void loadThreadList(){
	    	RiguandianSecondFirstPageRequest req=new RiguandianSecondFirstPageRequest(this, Method.POST, "http://app.example/forum/threadList",new RiguandianSecondFirstPageResponseListener(this), new RiguandianSecondFirstPageErrorListener(this));
	        RequestQueueHolder.getRequestQueue().add(req);
	        
	    }
	    
	    @Override
	    protected void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
	    }

	    @Override
	    public void onRefresh() {

	    }

    @Override
    public void onLoadMore() {
	// Example: after a tap on the hot tab, sortMode is 1, so a pull-up asks for the current page
	// with order 1 and this board's fid.
	loadThreadPage(sortMode, page, forum.getFid());
    }

    @Override
    public void onClick(View v) {
       switch(v.getId()){
    
       case R.id.backbutton:
	   finish();
	   break;
       case R.id.sendbutton:
    	  
    	   Intent intent=new Intent(this,RiguandianSendActivity.class);
    	   intent.putExtra("RIGUANDIAN_FID", forum.getFid());
    	   intent.putExtra("RIGUANDIAN_SEND_FIDTITLE", forum.getName());
    	   this.startActivityForResult(intent, 2000);
    	   break;

       case R.id.tabhot: {
			sortMode=1;
			progressDialog.show();
			loadThreadsByType(1);
			break;
		}

		case R.id.tabnew: {
			sortMode=2;
			progressDialog.show();
			loadThreadsByType(2);			
			break;
		}

		case R.id.collectbutton:{
			// The tapped view's tag must hold the row's RiguandianSecondModel; its tid identifies
			// the thread to save as a favourite.
			RiguandianSecondModel riguandianSecondModel = (RiguandianSecondModel) v.getTag();
			progressDialog.show();
			addCollect(riguandianSecondModel.getTid(), "4", "2");
			break;
		}
       }

    }

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    // The layout is set before super.onCreate so that initViews can find its views.
    setContentView(R.layout.activity_riguandian_second);
    super.onCreate(savedInstanceState);

    progressDialog=new CustomProgressDialog(this);
    // The board is read before initViews, which dereferences it to fill the header.
    forum=(RiguandianModel) this.getIntent().getSerializableExtra("riguandianmodelstring");
    
       	backButton = (ImageView) this.findViewById(R.id.backbutton);
        backButton.setOnClickListener(this);
        
	    prefs=CommonUtils.getNuclearPreferences(this);
	    initViews();
	    progressDialog.show();
	    loadThreadList();
    }


}
