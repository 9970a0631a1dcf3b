/*
 * Searches one of six content types chosen from a pop-up menu and keeps a search history in shared
 * preferences. The chosen type is stored as the int extra "itemnamuber" on this activity's own
 * intent, and performSearch reads it to choose one of four loaders; each loader puts a new adapter
 * on the result list and posts a Volley request. The history is one string under "searchhistory"
 * with "|" after each entry, newest first: performSearch prepends new terms, the delsearch click
 * removes one, and the history menu and the dropdown popup split it into lists. Both
 * initHistoryMenu and initHistoryPopup assign historyList and historyAdapter, so after onCreate
 * those fields hold the popup's copies.
 */
package com.brinetor.power.app.avtivity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request.Method;
import com.brinetor.power.app.R;
import com.brinetor.power.app.adapter.DuzixunDetailAdapter;
import com.brinetor.power.app.adapter.DuzixunTitleAdapter;
import com.brinetor.power.app.adapter.GlobalSearchAdapter;
import com.brinetor.power.app.adapter.RiguandianAdapter;
import com.brinetor.power.app.adapter.WeiyuedongAdapter;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.view.CustomProgressDialog;
import com.brinetor.power.app.view.PopMenuDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class GlobalSearchActivity extends Activity implements View.OnClickListener,
		TextView.OnEditorActionListener {

	private ImageView backIcon;
	private LinearLayout typeLayout;
	private TextView typeLabel;
	EditText searchInput;
	private TextView searchButton;
	private ListView resultList;
	/**
	 * Dropdown of past searches; performSearch closes it when a search starts, and delsearch
	 * closes it when the history becomes empty.
	 */
	PopupWindow historyPopup;
	private ListView historyList;
	/**
	 * Assigned twice in onCreate; the popup's adapter, set last, is the one delsearch updates.
	 */
	GlobalSearchAdapter historyAdapter;
	/**
	 * One adapter per result kind; the matching loader sets a new instance on the result list for
	 * each search.
	 */
	DuzixunTitleAdapter articleAdapter;
	DuzixunDetailAdapter showAdapter;
	WeiyuedongAdapter activeAdapter;
	RiguandianAdapter forumAdapter;
	PopMenuDialog typeMenu;
	boolean autoSearch = true;
	PopMenuDialog historyMenu;
	SharedPreferences prefs;
	CustomProgressDialog progressDialog;
	/**
	 * Labels indexed by the "itemnamuber" value 0 to 5; the order must match type_item1 to
	 * type_item6 and the cases in performSearch.
	 */
	private String[] typeNames = { "读资讯", "尚头条", "微悦动", "靓观点", "秀风采",
			"享视界" };

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_icon:
			finish();
			break;
		case R.id.type_layout:
			showTypeMenu(v);
			break;
		case R.id.search_text_btn:
			performSearch();
			break;
		// Each type item stores its index in the intent, shows the matching label and closes the
		// menu; no search runs until the user searches again.
		case R.id.type_item1: {
			getIntent().putExtra("itemnamuber", 0);
			typeLabel.setText(typeNames[0]);
			if (typeMenu.isShowing()) {
				typeMenu.dismiss();
			}
			return;
		}
		case R.id.type_item2: {
			getIntent().putExtra("itemnamuber", 1);
			typeLabel.setText(typeNames[1]);
			if (typeMenu.isShowing()) {
				typeMenu.dismiss();
			}
			return;
		}
		case R.id.type_item3: {
			getIntent().putExtra("itemnamuber", 2);
			typeLabel.setText(typeNames[2]);
			if (typeMenu.isShowing()) {
				typeMenu.dismiss();
			}
			return;
		}
		case R.id.type_item4: {
			getIntent().putExtra("itemnamuber", 3);
			typeLabel.setText(typeNames[3]);
			if (typeMenu.isShowing()) {
				typeMenu.dismiss();
			}
			return;
		}
		case R.id.type_item5: {
			getIntent().putExtra("itemnamuber", 4);
			typeLabel.setText(typeNames[4]);
			if (typeMenu.isShowing()) {
				typeMenu.dismiss();
			}
			return;
		}
		case R.id.type_item6: {
			getIntent().putExtra("itemnamuber", 5);
			typeLabel.setText(typeNames[5]);
			if (typeMenu.isShowing()) {
				typeMenu.dismiss();
			}
			return;
		}
		// The view's tag holds the entry text, and deleting text plus "|" removes it from the
		// saved string, e.g. "a|b|c|" with tag "b" becomes "a|c|".
		case R.id.delsearch: {
			String text = v.getTag().toString();
			String history = prefs.getString("searchhistory", "");
			history = history.replace(text + "|", "");
			prefs.edit().putString("searchhistory", history).commit();
			List<String> items = new ArrayList<String>();
			// The saved string is read again and split; empty pieces, such as the one an empty
			// history gives, are dropped.
			if (prefs.getString("searchhistory", null) != null) {
				String histories = prefs.getString("searchhistory", null);
				String[] strings = histories.split("\\|");
				for (String element : strings) {
					if (element != null && !element.equals("")) {
						items.add(element);
					}
				}
			}
			// When nothing is left, the dropdown is closed and the adapter is not updated.
			if (items.size() == 0) {
				if (historyPopup != null) {
					historyPopup.dismiss();
				}
				return;
			}
			historyAdapter.setItems(items);
			break;
		}
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		setContentView(R.layout.global_search_layout);
		super.onCreate(savedInstanceState);
		// prefs must be set before the history initializers below, which read it; initHistoryPopup
		// runs last, so its adapter and list stay in the shared fields.
		prefs = CommonUtils.getNuclearPreferences(this);
		progressDialog = new CustomProgressDialog(this);
		initTypeMenu();
		initHistoryMenu();
		
		initHistoryPopup();

		// Each opening starts on type 0, replacing any index the caller put in the intent.
		getIntent().putExtra("itemnamuber", 0);
		backIcon = findViewById(R.id.back_icon);
		backIcon.setOnClickListener(this);
		searchInput = findViewById(R.id.search_text_input);
		searchInput.setOnEditorActionListener(this);
		searchInput.addTextChangedListener(new SearchHistoryWatcher(this));
		searchInput.setOnFocusChangeListener(new SearchFocusListener(this));
		searchButton = findViewById(R.id.search_text_btn);
		searchButton.setOnClickListener(this);
		typeLabel = findViewById(R.id.type_label);
		typeLayout = findViewById(R.id.type_layout);
		typeLayout.setOnClickListener(this);
		resultList = findViewById(R.id.search_result_list);

		resultList.setOnItemClickListener(new SearchResultItemClickListener(this));

	}

	/**
	 * The keyboard's search action runs the same search as the button; returning false leaves the
	 * event unconsumed.
	 */
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		switch (actionId) {
		case EditorInfo.IME_ACTION_SEARCH: {
			System.out.println("action send search text is : " + v.getText());
			performSearch();
		}

		break;
		default:
			break;
		}
		return false;
	}

	private void showTypeMenu(View target) {
		typeMenu.showAtTopLeft(target, -20, -10);
		typeMenu.show();
		typeMenu.setCanceledOnTouchOutside(true);
	}

	/**
	 * All six items send their clicks to this activity's onClick, where the item id picks the
	 * type.
	 */
	private void initTypeMenu() {
		typeMenu = new PopMenuDialog(this);
		typeMenu.setCanceledOnTouchOutside(true);
		View menuView = this.getLayoutInflater().inflate(
				R.layout.global_search_type_dialog, null);
		((LinearLayout) menuView.findViewById(R.id.type_item1))
				.setOnClickListener(this);
		((LinearLayout) menuView.findViewById(R.id.type_item2))
				.setOnClickListener(this);
		((LinearLayout) menuView.findViewById(R.id.type_item3))
				.setOnClickListener(this);
		((LinearLayout) menuView.findViewById(R.id.type_item4))
				.setOnClickListener(this);
		((LinearLayout) menuView.findViewById(R.id.type_item5))
				.setOnClickListener(this);
		((LinearLayout) menuView.findViewById(R.id.type_item6))
				.setOnClickListener(this);
		typeMenu.setContentView(menuView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * A dialog version of the history list, with its own item and clear-all listeners; its list
	 * and adapter fields are replaced by initHistoryPopup.
	 */
	private void initHistoryMenu() {
		historyMenu = new PopMenuDialog(this);
		historyMenu.setCanceledOnTouchOutside(true);
		View menuView = this.getLayoutInflater().inflate(
				R.layout.global_search_history_dialog, null);
		historyList = menuView.findViewById(R.id.search_history_list);
		historyList.setOnItemClickListener(new SearchPopupItemClickListener(this));
		((TextView) menuView.findViewById(R.id.clear_all_history))
				.setOnClickListener(new ClearSearchHistoryClickListener(this));
		historyAdapter = new GlobalSearchAdapter(this);
		historyList.setAdapter(historyAdapter);
		List<String> items = new ArrayList<String>();
		// Example: "x|y|" splits into "x" and "y", while an empty saved string gives one empty
		// piece, which the check below drops.
		if (prefs.getString("searchhistory", null) != null) {
			String histories = prefs.getString("searchhistory", null);
			String[] strings = histories.split("\\|");
			for (String element : strings) {
				if (element != null && !element.equals("")) {
					items.add(element);
				}
			}
		}

		historyAdapter.setItems(items);

		historyMenu.setContentView(menuView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	private void initHistoryPopup() {
		View menuView = this.getLayoutInflater().inflate(
				R.layout.global_search_history_dialog, null);

		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		Log.i("Main", "Width = " + screenWidth);
		Log.i("Main", "Height = " + screenHeight);
		// smaller popup on low-resolution screens
		if(screenHeight<1200){
		// The PopupWindow sizes are raw pixels: 220 by 200 when the screen is under 1200 pixels
		// tall, otherwise 450 by 500.
		historyPopup = new PopupWindow(menuView, 220, 200);
		}else{
		historyPopup = new PopupWindow(menuView, 450, 500);	
		}
		historyList = menuView.findViewById(R.id.search_history_list);
		historyList.setOnItemClickListener(new SearchDropdownItemClickListener(this));
		((TextView) menuView.findViewById(R.id.clear_all_history))
				.setOnClickListener(new ClearDropdownHistoryClickListener(this));
		historyAdapter = new GlobalSearchAdapter(this);
		historyList.setAdapter(historyAdapter);
		List<String> items = new ArrayList<String>();
		if (prefs.getString("searchhistory", null) != null) {
			String histories = prefs.getString("searchhistory", null);
			String[] strings = histories.split("\\|");
			for (String element : strings) {
				if (element != null && !element.equals("")) {
					items.add(element);
				}
			}
		}

		historyAdapter.setItems(items);

	}

	/**
	 * Package-private, so other classes in this package can call it; it opens the popup below the
	 * view, 30 pixels left and 10 pixels down.
	 */
	void showHistoryPopup(View target) {
		historyPopup.showAsDropDown(target, -30, 10);
	}

	/**
	 * id is the category id computed from the type index; a new adapter replaces the previous one
	 * on the result list before the request is sent.
	 */
	private void loadArticles(String id, String text) {
		articleAdapter = new DuzixunTitleAdapter(this);
		resultList.setAdapter(articleAdapter);
		DuzixunCategoryRequest request = new DuzixunCategoryRequest(
				this,
				Method.POST,
				"http://i.portal.example//cates/getArtList",
				new DuzixunSearchListener(this),
				new DuzixunSearchErrorListener(this), id, text);
		RequestQueueHolder.getRequestQueue().add(request);

	}

	/**
	 * Sends only the search key, with no type or category id.
	 */
	private void loadActiveList(String key) {
		activeAdapter = new WeiyuedongAdapter(this);
		resultList.setAdapter(activeAdapter);
		GlobalSearchWeiyuedongRequest request = new GlobalSearchWeiyuedongRequest(this, Method.POST,
				 "http://i.portal.example/active/activeList",
				 new GlobalSearchWeiyuedongListener(this),
				 new GlobalSearchWeiyuedongErrorListener(this), key);
		RequestQueueHolder.getRequestQueue().add(request);
	}

	/**
	 * Like loadActiveList, sends only the key, through its own request class, listener pair and
	 * adapter.
	 */
	private void loadForumThreads(String key) {
		forumAdapter = new RiguandianAdapter(this);
		resultList.setAdapter(forumAdapter);
		RiguandianSearchRequest request = new RiguandianSearchRequest(this, Method.POST,
				 "http://i.portal.example/forum/threadList",
				 new RiguandianSearchListener(this),
				 new RiguandianSearchErrorListener(this), key);
		RequestQueueHolder.getRequestQueue().add(request);
	}

	/**
	 * Posts to the same endpoint as loadArticles but uses its own request class, listeners and
	 * adapter; performSearch always passes "5" as type.
	 */
	private void loadShows(String type, String key) {
		showAdapter = new DuzixunDetailAdapter(this);
		resultList.setAdapter(showAdapter);
		DuzixunCategorySearchRequest request = new DuzixunCategorySearchRequest(
				this,
				Method.POST,
				"http://i.portal.example//cates/getArtList",
				new DuzixunSearchResultListener(this),
				new DuzixunSearchResultErrorListener(this), type, key);
		RequestQueueHolder.getRequestQueue().add(request);
	}

	/**
	 * The text must be non-blank and the network available; only then is the dropdown closed, the
	 * term saved and a request sent. Example: with history "b|a|", searching " a " trims to "a",
	 * finds it and leaves the history unchanged, while searching "c" saves "c|b|a|".
	 */
	private void performSearch() {
		if (searchInput.getText() != null
				&& !searchInput.getText().toString().trim().equals("")
				&& searchInput.getText().toString() != null) {
			if (CommonUtils.isNetworkAvailable(this)) {
				
				if (historyPopup != null) {
					historyPopup.dismiss();
				}
				String histories = prefs.getString("searchhistory", "");
				String[] his = histories.split("\\|");
				boolean save = true;
				// Compares the trimmed text with each stored entry, so a term already present is
				// not moved to the front.
				for (String element : his) {
					if (element != null
							&& element.equals(searchInput.getText().toString()
									.trim())) {
						save = false;
					}
				}
				// newest search goes first in the "|"-separated history
				if (save) {
					prefs.edit().putString("searchhistory",
							searchInput.getText().toString().trim() + "|"
									+ prefs.getString("searchhistory", ""))
							.commit();
				}
				progressDialog.show();
				// Index to request: 0, 1 and 5 load articles with category id index + 1 (5 sends
				// "6"); 2 loads the active list; 3 loads forum threads; 4 loads shows (the
				// articles of category "5").
				switch (getIntent().getIntExtra("itemnamuber", 0)) {
				case 0:
					loadArticles(
							String.valueOf(getIntent().getIntExtra(
									"itemnamuber", 0) + 1),
							searchInput.getText().toString().trim());
					break;
				case 1:
					loadArticles(
							String.valueOf(getIntent().getIntExtra(
									"itemnamuber", 0) + 1),
							searchInput.getText().toString().trim());
					break;
				case 2:
					loadActiveList(searchInput.getText().toString().trim());
					break;
				case 3:
					loadForumThreads(searchInput.getText().toString().trim());
					break;
				case 4:
					loadShows(
							String.valueOf(getIntent().getIntExtra(
									"itemnamuber", 0) + 1),
							searchInput.getText().toString().trim());
					break;
				case 5:
					loadArticles(
							String.valueOf(getIntent().getIntExtra(
									"itemnamuber", 0) + 1),
							searchInput.getText().toString().trim());
					break;
				default:
					break;
				}
			}
			else {
				// With no network, the history is not changed and no request is sent.
				Toast.makeText(this, "手机网路不可用", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(this, "搜索内容不能为空", Toast.LENGTH_SHORT).show();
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
