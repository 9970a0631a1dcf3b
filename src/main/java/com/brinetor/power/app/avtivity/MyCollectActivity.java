/*
 * Lists six collection categories and opens the shared detail screen for the one that is tapped.
 * Each tap sends an "itemnamuber" from 1 to 6 and a "titlestring" built from a label stored in
 * preferences, or from the matching string resource when that key is absent, followed by "收藏". The
 * detail screen uses the number to decide what to load. initViews must run before any tap because
 * it assigns prefs, which onClick reads.
 */
package com.brinetor.power.app.avtivity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinetor.power.app.R;
import com.brinetor.power.app.util.CommonUtils;
import com.umeng.analytics.MobclickAgent;

public class MyCollectActivity extends Activity implements OnClickListener {
	
	private ImageView backButton;
	SharedPreferences prefs;
	private TextView yueguandianView;
	private TextView weiyuedongView;
	private TextView xiangshijieView;
	private TextView xiufengcaiView;
	private TextView duzixunView;
	private TextView  shangtoutiaoView;
	private void initViews(){
		weiyuedongView = (TextView)this.findViewById(R.id.weiyuedong);
		yueguandianView = (TextView)this.findViewById(R.id.yueguandian);
		xiangshijieView = (TextView)this.findViewById(R.id.xiangshijie);
		xiufengcaiView = (TextView)this.findViewById(R.id.xiufengcai);
		duzixunView = (TextView)this.findViewById(R.id.duzixun);
		shangtoutiaoView = (TextView)this.findViewById(R.id.shangtoutiao);
		weiyuedongView.setOnClickListener(this);
		yueguandianView.setOnClickListener(this);
		xiangshijieView.setOnClickListener(this);
		xiufengcaiView.setOnClickListener(this);
		duzixunView.setOnClickListener(this);
		shangtoutiaoView.setOnClickListener(this);
		prefs = CommonUtils.getNuclearPreferences(this);
		// Only four of the six labels are rewritten here. duzixun and shangtoutiao keep their
		// layout text, although their titles in onClick still come from preferences. For example,
		// with no "shareprefreceyueguandian" entry the row reads the yueguandian resource string
		// followed by "收藏".
		yueguandianView.setText( prefs.getString("shareprefreceyueguandian",getResources().getString(R.string.yueguandian))+"收藏");
		weiyuedongView.setText( prefs.getString("shareprefreceweiyuedong",getResources().getString(R.string.weiyuedong))+"收藏");
		xiangshijieView.setText( prefs.getString("shareprefrecexiangshijie",getResources().getString(R.string.xiangshijie))+"收藏");
		xiufengcaiView.setText( prefs.getString("shareprefrecexiufengcai",getResources().getString(R.string.xiufengcai))+"收藏");
	}
	
	@Override
	public void onClick(View view) {
		
		Intent intent = null;
		// The numbers map as duzixun 1, shangtoutiao 2, weiyuedong 3, yueguandian 4, xiufengcai 5
		// and xiangshijie 6. The detail screen switches on these exact values, so they must not
		// change independently.
		switch (view.getId()) {
		// The back button is registered in onCreate and the six rows in initViews, and all of them
		// land in this switch.
		case R.id.back:
				this.finish();
			break;
		case R.id.duzixun:
			intent = new Intent(MyCollectActivity.this,MyCollectDetailActivity.class);
			// The extra key is spelled "itemnamuber", and MyCollectDetailActivity reads it with
			// the same spelling.
			intent.putExtra("itemnamuber", 1);
			intent.putExtra("titlestring", prefs.getString("shareprefreceduzixun",getResources().getString(R.string.duzixun))+"收藏");
			startActivity(intent);
			break;
		case R.id.shangtoutiao:
			intent = new Intent(MyCollectActivity.this,MyCollectDetailActivity.class);
			intent.putExtra("itemnamuber", 2);
			intent.putExtra("titlestring", prefs.getString("shareprefreceshangtoutiao",getResources().getString(R.string.shangtoutiao))+"收藏");
			startActivity(intent);
			break;
		case R.id.weiyuedong:
			intent = new Intent(MyCollectActivity.this,MyCollectDetailActivity.class);
			intent.putExtra("itemnamuber", 3);
			intent.putExtra("titlestring", prefs.getString("shareprefreceweiyuedong",getResources().getString(R.string.weiyuedong))+"收藏");
			startActivity(intent);
			break;
		case R.id.yueguandian:
			intent = new Intent(MyCollectActivity.this,MyCollectDetailActivity.class);
			intent.putExtra("itemnamuber", 4);
			intent.putExtra("titlestring", prefs.getString("shareprefreceyueguandian", getResources().getString(R.string.yueguandian))+"收藏");
			startActivity(intent);
			break;
		case R.id.xiufengcai:
			intent = new Intent(MyCollectActivity.this,MyCollectDetailActivity.class);
			intent.putExtra("itemnamuber", 5);
			intent.putExtra("titlestring", prefs.getString("shareprefrecexiufengcai", getResources().getString(R.string.xiufengcai))+"收藏");
			startActivity(intent);
			break;
		case R.id.xiangshijie:
			intent = new Intent(MyCollectActivity.this,MyCollectDetailActivity.class);
			intent.putExtra("itemnamuber", 6);
			intent.putExtra("titlestring", prefs.getString("shareprefrecexiangshijie",getResources().getString(R.string.xiangshijie))+"收藏");
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.activity_my_collect);
		super.onCreate(savedInstanceState);
		// initViews runs after the back button is wired, and it assigns prefs before any row can
		// be tapped.
		backButton = (ImageView)this.findViewById(R.id.back);
		backButton.setOnClickListener(this);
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
