/*
 * Searches one content section of the app, chosen by the "itemnamuber" extra (0 to 5). Past
 * queries are kept in shared preferences under "searchhistory" as entries joined by "|", newest
 * first, for example "tea|news|". Typing filters that history into a drop-down popup, and tapping
 * an entry copies it into the input. The search button or the keyboard search action runs
 * performSearch, which records the query and dispatches by section to a loader. Each loader
 * installs a fresh adapter and queues a POST request; its error handler closes the progress dialog
 * and shows an empty view.
 */
package com.brinetor.power.app.avtivity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brinetor.power.app.R;
import com.brinetor.power.app.adapter.DuzixunDetailAdapter;
import com.brinetor.power.app.adapter.DuzixunTitleAdapter;
import com.brinetor.power.app.adapter.ItemSearchAdapter;
import com.brinetor.power.app.adapter.RiguandianAdapter;
import com.brinetor.power.app.adapter.WeiyuedongAdapter;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.view.CustomProgressDialog;
import com.brinetor.power.app.view.PopMenuDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ItemSearchActivity extends Activity implements View.OnClickListener,TextView.OnEditorActionListener{

	private ImageView backButton;
	private TextView searchButton;
	private TextView titleView;
	EditText searchInput;
	SharedPreferences prefs;
	private ListView resultList;
	DuzixunTitleAdapter articleAdapter;
	WeiyuedongAdapter activityAdapter;
	DuzixunDetailAdapter categoryAdapter;
	RiguandianAdapter threadAdapter;
	private String[] tabTitles={"读 | 资讯","尚 | 头条","微 | 悦动","日 | 观点","秀 | 风采","享 | 视界"};
	CustomProgressDialog progressDialog;
	PopMenuDialog historyDialog;
	PopupWindow historyPopup;
	private ListView historyList;
	ItemSearchAdapter historyAdapter;
	/**
	 * Cleared when a history entry is picked, so the text change that follows neither opens nor
	 * dismisses the popup. Nothing here sets it back to true, so from then on the popup no longer
	 * opens by itself while typing.
	 */
	boolean autoShow=true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.article_title_list_fragments);
		super.onCreate(savedInstanceState);
		// Must be loaded before the two init methods below, because both read the stored history.
		prefs = CommonUtils.getNuclearPreferences(this);
		progressDialog=new CustomProgressDialog(this);
		// initHistoryPopup runs second and reassigns historyAdapter and historyList. From this
		// point those fields refer to the popup's list, which afterTextChanged and the delete
		// handler update.
		initHistoryDialog();
		initHistoryPopup();
		backButton=(ImageView)findViewById(R.id.backButton);
		backButton.setOnClickListener(this);
		searchInput=(EditText) findViewById(R.id.searchInput);
		searchInput.setOnEditorActionListener(this);
		searchInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable arg0) {
				String curString=arg0.toString();
				String[] strings=prefs.getString("searchhistory", "").split("\\|");
				// Empty input clears the shown list and closes the popup, and returns before any
				// filtering.
				if (curString==null||curString.equals("")){
					historyAdapter.setItems(new ArrayList<String>());
					if (historyPopup!=null&&autoShow){
						historyPopup.dismiss();
					}
					return;
				}
				// The popup opens under the input only while the dialog form of the history is not
				// showing.
				if (historyDialog!=null&&autoShow){
					if (historyDialog==null||historyDialog.isShowing()==false){
						showHistoryPopup(searchInput);
					}
				}					
				List<String> newResults = new ArrayList<String>();
				// Matching is a case-insensitive substring test. For input "AB", the entries
				// "xaby" and "ab" stay and "ba" is dropped. Quoting makes characters such as "."
				// or "(" match literally.
				Pattern pattern = Pattern.compile(Pattern.quote(curString), Pattern.CASE_INSENSITIVE);
				for (String str:strings) {
					Matcher matcher = pattern.matcher(str);
					if (matcher.find()){
						newResults.add(str);
					}
				}
				historyAdapter.setItems(newResults);
				
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {}
		});
		searchButton=(TextView)findViewById(R.id.searchButton);
		searchButton.setOnClickListener(this);
		titleView=(TextView)findViewById(R.id.titleView);
		// The section index selects a stored label, falling back to a string resource, as the
		// title. Any index outside 0 to 5 leaves the layout's title unchanged.
		switch (getIntent().getIntExtra("itemnamuber", 0)) {
		case 0:
			titleView.setText(prefs.getString("shareprefreceduzixun", getResources().getString(R.string.zixunLable)));
			break;
		case 1:
			titleView.setText(prefs.getString("shareprefreceshangtoutiao", getResources().getString(R.string.headNewsLable)));
			break;
		case 2:
			titleView.setText(prefs.getString("shareprefreceweiyuedong", getResources().getString(R.string.eventLable)));
			break;
		case 3:
			titleView.setText(prefs.getString("shareprefreceyueguandian", getResources().getString(R.string.viewLable)));
			break;
		case 4:
			titleView.setText(prefs.getString("shareprefrecexiufengcai", getResources().getString(R.string.stylesLable)));
			break;
		case 5:
			titleView.setText(prefs.getString("shareprefrecexiangshijie", getResources().getString(R.string.worldLable)));
			break;
		default:
			break;
		}
		
		resultList=(ListView)findViewById(R.id.article_list_view);
		resultList.setOnItemClickListener(new SearchResultClickListener(this));
	}

	@Override
	public void onClick(View v) {
		
		String curString;
		switch (v.getId()) {
		case R.id.backButton:
			finish();
			break;

		case R.id.searchButton:
			performSearch();
			break;
		case R.id.duzixun_search_item_delete:
			// The delete button's tag carries the text of the history entry it belongs to.
			curString=v.getTag().toString();
			// Worked example for the replace below: with "tea|news|" and the entry "news",
			// "|tea|news|" becomes "|tea|", and dropping the first character leaves "tea|".
			String qian=prefs.getString("searchhistory", "");
			Log.v("tag", ">>>>>>>>>>>qian="+qian);
			// remove only the whole entry, not a matching tail of another entry
			String hou=("|"+qian).replace("|"+curString+"|", "|").substring(1);
			Log.v("tag", ">>>>>>>>>>>hou="+hou);
			prefs.edit().putString("searchhistory", hou).commit();
			List<String> newResults = new ArrayList<String>();
			// Splitting on "|" drops the trailing empty piece, and any other empty pieces are
			// filtered out, so an emptied history gives an empty list.
			String pString=prefs.getString("searchhistory", null);
			if(pString!=null){
				for (String one : pString.split("\\|")) {
					if(one!=null&&!one.equals("")){
						newResults.add(one);
					}
				}
			}
			// When the last entry goes, the popup is closed and the adapter keeps its previous
			// items.
			if(newResults.size()==0){
				if (historyPopup!=null){
					historyPopup.dismiss();
				}
				break;
			}
			historyAdapter.setItems(newResults);
			break;
		default:
			break;
		}
		
	}
	
	private void performSearch(){
		// Null, empty or all-whitespace input is rejected with a toast; every later use of the
		// text trims it.
		if (searchInput.getText()==null||searchInput.getText().toString().trim().equals("")||searchInput.getText().toString()==null){
			Toast.makeText(this, "搜索内容不能为空",Toast.LENGTH_SHORT).show();
			return;
		}
		if (!CommonUtils.isNetworkAvailable(this)){
			Toast.makeText(this, "手机网路不可用",Toast.LENGTH_SHORT).show();
			return;
		}
		if (historyPopup!=null){
			historyPopup.dismiss();
		}
		// The duplicate check compares the trimmed query exactly, case included, with each stored
		// entry. A new query is prepended with a "|", so "tea" on an empty history stores "tea|"
		// and a later "news" gives "news|tea|".
		boolean isnew=true;
		String[] strings=
				prefs.getString("searchhistory", "").split("\\|");
		for (String str:strings) {
			if (str!=null&&str.equals(searchInput.getText().toString().trim())){
				isnew=false;
				break;
			}
		}
		if (isnew){
			prefs.edit().putString("searchhistory", searchInput.getText().toString().trim()+"|"+
					prefs.getString("searchhistory", "")).commit();
		}
		progressDialog.show();
		// Sections 0, 1 and 5 use the article loader with category id index+1, giving "1", "2" and
		// "6". Section 4 sends "5" through loadCategoryArticles, and sections 2 and 3 search by
		// keyword only. Any other index sends nothing, and the progress dialog stays shown.
		switch (getIntent().getIntExtra("itemnamuber", 0)) {
		case 0:
		case 1:
		case 5:
			int categoryId=getIntent().getIntExtra("itemnamuber", 0)+1;
			loadArticles(String.valueOf(categoryId),searchInput.getText().toString().trim());
			break;
		case 2:
			loadActivityList(searchInput.getText().toString().trim());
			break;
		case 3:
			loadThreads(searchInput.getText().toString().trim());
			break;
		case 4:
			//秀风采
			int categoryCode=getIntent().getIntExtra("itemnamuber", 0)+1;
			loadCategoryArticles(String.valueOf(categoryCode),searchInput.getText().toString().trim());
			break;
				

		default:
			break;
		}
		
	}
	
	private void loadArticles(String categoryId,final String keyword) {
		
		// A new adapter replaces the list's previous one before the request is sent, so earlier
		// results disappear at once; DuzixunFeedListener receives the success reply.
		articleAdapter=new DuzixunTitleAdapter(ItemSearchActivity.this);
		resultList.setAdapter(articleAdapter);
		ItemSearchCategoryRequest request=new ItemSearchCategoryRequest(this,Request.Method.POST,"http://i.app.example//cates/getArtList",
				new DuzixunFeedListener(this), new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
					if (progressDialog!=null&&progressDialog.isShowing()){
						progressDialog.dismiss();
					}
					resultList.setEmptyView(findViewById(R.id.nothingView));
					Toast.makeText(ItemSearchActivity.this, "网络异常，请稍后重试",Toast.LENGTH_SHORT).show();
				}
		},categoryId,keyword);
		RequestQueueHolder.getRequestQueue().add(request);
	}
	
	//UI控制
	private void initHistoryDialog(){
		// Builds a dialog form of the history list from the same layout the popup uses, with its
		// own pick and clear handlers.
		historyDialog=new PopMenuDialog(this);
		historyDialog.setCanceledOnTouchOutside(true);
		View view=getLayoutInflater().inflate(R.layout.search_menu, null);
		historyList=(ListView)view.findViewById(R.id.popList);
		historyList.setOnItemClickListener(new ListView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				String cur=(String)historyAdapter.getItem(arg2);
				autoShow=false;
				searchInput.setText(cur);
				if (historyDialog!=null){
					historyDialog.dismiss();
				}
				searchInput.setSelection(searchInput.getText().length());
				
			}
		});
		TextView clear_history=(TextView)view.findViewById(R.id.clearHistory);
		clear_history.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clearing stores an empty string. Split turns that into a single empty entry,
				// which never matches non-empty input.
				prefs.edit().putString("searchhistory", "").commit();
				if (historyDialog!=null){
					historyDialog.dismiss();
				}
				
			}
		});
		historyAdapter=new ItemSearchAdapter(this);
		historyList.setAdapter(historyAdapter);
		List<String> newResults = new ArrayList<String>();
		String pString=prefs.getString("searchhistory", null);
		if(pString!=null){
			for (String one : pString.split("\\|")) {
				if(one!=null&&!one.equals("")){
					newResults.add(one);
				}
			}
		}
		historyAdapter.setItems(newResults);
		historyDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}
	
	private void initHistoryPopup(){
		View view=getLayoutInflater().inflate(R.layout.search_menu, null);
		DisplayMetrics dm = new DisplayMetrics();

		getWindowManager().getDefaultDisplay().getMetrics(dm);

		int screenWidth = dm.widthPixels; // 屏幕宽（像素，如：480px）
		int screenHeight = dm.heightPixels; // 屏幕高（像素，如：800p）
		Log.i("Main", "Width = " + screenWidth);
		Log.i("Main", "Height = " + screenHeight);
		// The popup size is fixed in pixels by screen height: an 800-pixel-high screen gets 260 by
		// 200, and a 1920-pixel one gets 700 by 500.
		if (screenHeight<1300){
			historyPopup=new PopupWindow(view, 260, 200);
		}else{
			historyPopup=new PopupWindow(view, 700, 500);
		}
		historyList=(ListView)view.findViewById(R.id.popList);
		historyList.setOnItemClickListener(new ListView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				String cur=(String)historyAdapter.getItem(arg2);
				// Same pick behaviour as the dialog: the chosen entry fills the input, with the
				// cursor placed at its end.
				autoShow=false;
				searchInput.setText(cur);
				if (historyDialog!=null){
					historyDialog.dismiss();
				}
				searchInput.setSelection(searchInput.getText().length());
				
			}
		});
		TextView clear_history=(TextView)view.findViewById(R.id.clearHistory);
		clear_history.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Empties the stored history and closes the popup.
				prefs.edit().putString("searchhistory", "").commit();
				if (historyDialog!=null){
					historyPopup.dismiss();
				}
				
			}
		});
		historyAdapter=new ItemSearchAdapter(this);
		historyList.setAdapter(historyAdapter);
		List<String> newResults = new ArrayList<String>();
		String pString=prefs.getString("searchhistory", null);
		if(pString!=null){
			for (String one : pString.split("\\|")) {
				if(one!=null&&!one.equals("")){
					newResults.add(one);
				}
			}
		}
		historyAdapter.setItems(newResults);
	}
	
	void showHistoryPopup(View v){
		// Drops the popup below the given view, offset 10 pixels left and 20 pixels down.
		historyPopup.showAsDropDown(v, -10, 20);
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		switch (actionId) {
		case EditorInfo.IME_ACTION_SEARCH:
			System.out.println("action send search text is : " + v.getText());
			performSearch();
			break;
		default:
			break;
		}
		// Returning false leaves the editor to its default handling after the search has started.
		return false;
	}
	
	private void loadActivityList(final String keyword){
		// Same flow as loadArticles, but for the activity list, and only the keyword is sent.
		activityAdapter=new WeiyuedongAdapter(this);
		resultList.setAdapter(activityAdapter);
		WeiyuedongKeywordRequest request=new WeiyuedongKeywordRequest(this,Request.Method.POST,"http://i.app.example/active/activeList",
				new WeiyuedongSearchListener(this), new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
					if (progressDialog!=null&&progressDialog.isShowing()){
						progressDialog.dismiss();
					}
					resultList.setEmptyView(findViewById(R.id.nothingView));
					Toast.makeText(ItemSearchActivity.this, "网络异常，请稍后重试",Toast.LENGTH_SHORT).show();
				}
		},keyword);
		RequestQueueHolder.getRequestQueue().add(request);
	}
	
	private void loadThreads(final String keyword){
		// Thread search; like the activity search, it sends only the keyword.
		threadAdapter=new RiguandianAdapter(this);
		resultList.setAdapter(threadAdapter);
		RiguandianKeywordRequest request=new RiguandianKeywordRequest(this,Request.Method.POST,"http://i.app.example/forum/threadList",
				new ItemSearchRiguandianListener(this), new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
					if (progressDialog!=null&&progressDialog.isShowing()){
						progressDialog.dismiss();
					}
					resultList.setEmptyView(findViewById(R.id.nothingView));
					Toast.makeText(ItemSearchActivity.this, "网络异常，请稍后重试",Toast.LENGTH_SHORT).show();
				}
		},keyword);
		RequestQueueHolder.getRequestQueue().add(request);
	}
	
	private void loadCategoryArticles(String categoryId,final String keyword) {
		// Reached only for section 4; it sends both the category id and the keyword.
		categoryAdapter=new DuzixunDetailAdapter(this);
		resultList.setAdapter(categoryAdapter);
		DuzixunSearchRequest request=new DuzixunSearchRequest(this,Request.Method.POST,"http://i.app.example//cates/getArtList",
				new ItemSearchDuzixunListener(this), new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
					if (progressDialog!=null&&progressDialog.isShowing()){
						progressDialog.dismiss();
					}
					resultList.setEmptyView(findViewById(R.id.nothingView));
					Toast.makeText(ItemSearchActivity.this, "网络异常，请稍后重试",Toast.LENGTH_SHORT).show();
				}
		},categoryId,keyword);
		RequestQueueHolder.getRequestQueue().add(request);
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
