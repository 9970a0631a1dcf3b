/*
 * Shows one collection category, chosen by the "itemnamuber" extra, and lets the user remove
 * entries from it. When the network is up, onCreate shows the progress dialog and calls the
 * matching loader. The loader installs a fresh adapter on the list and queues a POST to the
 * getCollect endpoint with a category and a second code, and the response and error listeners
 * receive this activity. The edit button toggles editMode and passes the field lists into
 * whichever adapter that number selects. Delete taps reach this activity's onClick with the entry
 * model in the view's tag, show the progress dialog and queue a POST to the deleCollect endpoint.
 */
package com.brinetor.power.app.avtivity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request.Method;
import com.brinetor.power.app.R;
import com.brinetor.power.app.adapter.MyCollectDuzixunAdapter;
import com.brinetor.power.app.adapter.MyCollectDuzixunDetailAdapter;
import com.brinetor.power.app.adapter.MyCollectRiguandianAdapter;
import com.brinetor.power.app.adapter.MyCollectWeiyuedongAdapter;
import com.brinetor.power.app.model.dizuxun.DuzixunModel;
import com.brinetor.power.app.model.riguandian.RiguandianSecondModel;
import com.brinetor.power.app.model.weiyuedong.WeiyuedongModel;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.view.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyCollectDetailActivity extends Activity implements OnClickListener {

	private ImageView backButton;
	private TextView titleText,editButton;
	SharedPreferences prefs;
	MyCollectDuzixunDetailAdapter duzixunDetailAdapter;
	MyCollectDuzixunAdapter duzixunAdapter;
	MyCollectRiguandianAdapter riguandianAdapter ;
	MyCollectWeiyuedongAdapter weiyuedongAdapter;
	/**
	 * These lists start empty. They are the data that the edit toggle hands to the adapters.
	 */
	List<DuzixunModel> duzixunList = new ArrayList<DuzixunModel>();
	List<WeiyuedongModel> weiyuedongList = new ArrayList<WeiyuedongModel>();
	List<RiguandianSecondModel> riguandianList = new ArrayList<RiguandianSecondModel>();
	CustomProgressDialog progressDialog;
	private ListView listView;
	/**
	 * This flag is false until the first edit tap, and each later tap flips it.
	 */
	private boolean editMode;
	private void initViews(){
		titleText = (TextView)this.findViewById(R.id.title);
		titleText.setText(this.getIntent().getStringExtra("titlestring"));
		editButton = (TextView)this.findViewById(R.id.edit);
		editButton.setOnClickListener(this);
		backButton = (ImageView)this.findViewById(R.id.back);
		backButton.setOnClickListener(this);
		listView = (ListView)this.findViewById(R.id.collect_list);
		listView.setOnItemClickListener(new CollectItemClickListener(this));
	}
	/**
	 * c is the code sent with a delete. Callers pass "1" for duzixun entries, "3" for weiyuedong
	 * and "2" for riguandian, the same codes used when loading.
	 */
	private void deleteDuzixunCollect(DuzixunModel model,String c){
		DeleteDuzixunItemRequest deleteDuzixunItemRequest = new DeleteDuzixunItemRequest(this, Method.POST, "http://i.newsapp.example/collect/deleCollect", new DeleteDuzixunItemResponseListener(this, model), new DeleteDuzixunItemErrorListener(this),model,c);
		RequestQueueHolder.getRequestQueue().add(deleteDuzixunItemRequest);
	}
	private void deleteRiguandianCollect(RiguandianSecondModel model,String c){
		RiguandianDeleteRequest riguandianDeleteRequest = new RiguandianDeleteRequest(this,Method.POST, "http://i.newsapp.example/collect/deleCollect", new RiguandianDeleteResponseListener(this, model), new RiguandianDeleteErrorListener(this), model, c);
		RequestQueueHolder.getRequestQueue().add(riguandianDeleteRequest);
	}
	private void deleteWeiyuedongCollect(WeiyuedongModel model,String c){
		DeleteWeiyuedongRequest weiyuedongDeleteRequest = new DeleteWeiyuedongRequest(this, Method.POST, "http://i.newsapp.example/collect/deleCollect", new DeleteWeiyuedongResponseListener(this,model), new DeleteWeiyuedongErrorListener(this), model, c); 
		RequestQueueHolder.getRequestQueue().add(weiyuedongDeleteRequest);
	}
	/**
	 * The adapter is replaced before the request is queued, so the list shows this adapter while
	 * the response is pending.
	 */
	private void loadDuzixunList(String category,String c){
		duzixunAdapter = new MyCollectDuzixunAdapter(this);
		listView.setAdapter(duzixunAdapter);
		MyCollectDetailDuzixunRequest duzixunRequest = new MyCollectDetailDuzixunRequest(this, Method.POST, "http://i.newsapp.example/collect/getCollect", new MyCollectDetailDuzixunListener(this), new MyCollectDetailErrorListener(this), category, c);
		RequestQueueHolder.getRequestQueue().add(duzixunRequest);
	}
	/**
	 * This method differs from deleteDuzixunCollect only in its request and listener classes. The
	 * dizuxunDel button reaches this method, while the dstitle_del button reaches
	 * deleteDuzixunCollect.
	 */
	private void cancelDuzixunCollect(DuzixunModel model,String c){
		DuzixunDeleteRequest duzixunDeleteRequest = new DuzixunDeleteRequest(this, Method.POST, "http://i.newsapp.example/collect/deleCollect", new DeleteDuzixunListResponseListener(this,model), new DuzixunDeleteErrorListener(this), model,c);
		RequestQueueHolder.getRequestQueue().add(duzixunDeleteRequest);
	}
	private void loadDuzixunDetailList(String category,String c){
		duzixunDetailAdapter = new MyCollectDuzixunDetailAdapter(this);
		listView.setAdapter(duzixunDetailAdapter);
		MyCollectDetailPageRequest myCollectRequest = new MyCollectDetailPageRequest(this, Method.POST, "http://i.newsapp.example/collect/getCollect", new MyCollectDetailListener(this), new MyCollectDetailListErrorListener(this), category, c);
		RequestQueueHolder.getRequestQueue().add(myCollectRequest);
	} 
	// The weiyuedong request takes its two arguments in reversed order.
	private void loadWeiyuedongList(String c,String category){
		// The only caller passes "3" for both arguments, so their order has no effect there.
		weiyuedongAdapter = new MyCollectWeiyuedongAdapter(this);
		listView.setAdapter(weiyuedongAdapter);
		MyCollectDetailWeiyuedongRequest weiyuedongRequest = new MyCollectDetailWeiyuedongRequest(this, Method.POST, "http://i.newsapp.example/collect/getCollect", new MyCollectDetailWeiyuedongListener(this), new MyCollectDetailWeiyuedongErrorListener(this), category, c);
		RequestQueueHolder.getRequestQueue().add(weiyuedongRequest);
	}
	private void loadRiguandianList(String category,String c){
		riguandianAdapter = new MyCollectRiguandianAdapter(this);
		listView.setAdapter(riguandianAdapter);
		MyCollectDetailRiguandianRequest riguandianRequest = new MyCollectDetailRiguandianRequest(this, Method.POST, "http://i.newsapp.example/collect/getCollect", new MyCollectDetailRiguandianListener(this), new CollectListErrorListener(this), category, c);
		RequestQueueHolder.getRequestQueue().add(riguandianRequest);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back:
			this.finish();
			break;
		case R.id.edit:
			// No adapter is set when the network was unavailable at start or when the number
			// matched no loader, so in those cases the tap does nothing.
			if (listView.getAdapter() == null) {
				break; // no list was loaded
			}
			// The label becomes "完成" before the flip, and the else branch restores "编辑列表" when
			// edit mode is left.
			editButton.setText("完成");
			editMode = !editMode;
			if(editMode){
				// The adapter used must be the one the loader installed for the same number.
				// Numbers 1, 2 and 6 use duzixunAdapter, 3 uses weiyuedongAdapter, 4 uses
				// riguandianAdapter and 5 uses duzixunDetailAdapter. For example, number 4 went
				// through loadRiguandianList, so riguandianAdapter is set here.
				switch (this.getIntent().getIntExtra("itemnamuber", 0)) {
				case 1:
					duzixunAdapter.setItemsAndEditMode(duzixunList, true);
					break;
				case 2:
					duzixunAdapter.setItemsAndEditMode(duzixunList, true);
					break;
				case 3:
					this.weiyuedongAdapter.setItemsAndEditMode(weiyuedongList, true);
					break;
				case 4:
					this.riguandianAdapter.setItemsAndEditMode(riguandianList, true);
					break;
				case 5:
					this.duzixunDetailAdapter.setItemsAndEditMode(duzixunList, true);
					break;
				case 6:
					duzixunAdapter.setItemsAndEditMode(duzixunList, true);
					break;
				default:
					break;
				}
			}else{
				editButton.setText("编辑列表");
				switch (this.getIntent().getIntExtra("itemnamuber", 0)) {
				case 1:
					duzixunAdapter.setItemsAndEditMode(duzixunList,false);
					break;
				case 2:
					duzixunAdapter.setItemsAndEditMode(duzixunList,false);
					break;
				case 3:
					weiyuedongAdapter.setItemsAndEditMode(weiyuedongList,false);
					break;
				case 4:
					riguandianAdapter.setItemsAndEditMode(riguandianList,false);
					break;
				case 5:
					duzixunDetailAdapter.setItemsAndEditMode(duzixunList,false);
					break;
				case 6:
					duzixunAdapter.setItemsAndEditMode(duzixunList,false);
					break;
				default:
					break;
				}
			}
			break;
		// Each delete button carries its entry model as the view tag, and the cast expects the
		// matching model type for that button id.
		case R.id.dstitle_del:
			progressDialog.show();
			DuzixunModel duzixunModel = (DuzixunModel) view.getTag();
			deleteDuzixunCollect(duzixunModel,"1");
			break;
		case R.id.weiyuedong_del:
			progressDialog.show();
			WeiyuedongModel weiyuedongModel = (WeiyuedongModel)view.getTag();
			deleteWeiyuedongCollect(weiyuedongModel,"3");
			break;
		case R.id.mycollect_rgd_del:
			progressDialog.show();
			RiguandianSecondModel riguandianSecondModel = (RiguandianSecondModel)view.getTag();
			this.deleteRiguandianCollect(riguandianSecondModel,"2");
			break;
		case R.id.dizuxunDel:
			progressDialog.show();
			DuzixunModel duzixunDetailModel = (DuzixunModel)view.getTag();
			cancelDuzixunCollect(duzixunDetailModel,"1");
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.activity_my_collect_detail);
		super.onCreate(savedInstanceState);
		progressDialog = new CustomProgressDialog(this);
		prefs = CommonUtils.getNuclearPreferences(this);
		initViews();
		// Without a network nothing is loaded and no adapter is set, which is why the edit tap
		// checks for an adapter first.
		if(CommonUtils.isNetworkAvailable(this)){
			progressDialog.show();
        // Loader arguments are (category, code), except for loadWeiyuedongList. For example,
        // number 4 sends category "4" with code "2", while numbers 1, 2, 5 and 6 all use code "1"
        // with their own category.
        switch (this.getIntent().getIntExtra("itemnamuber", 0)) {
			case 1:
				loadDuzixunList("1","1");
				break;
			case 2:
				loadDuzixunList("2","1");
				break;
			case 3:
				loadWeiyuedongList("3","3");
				break;
			case 4:
				loadRiguandianList("4","2");
				break;
			case 5:
				loadDuzixunDetailList("5","1");
				break;
			case 6:
				loadDuzixunList("6","1");
				break;
			default:
				break;
			}
		}else{
			Toast.makeText(this, "手机网路不可用", Toast.LENGTH_SHORT).show();
		}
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
