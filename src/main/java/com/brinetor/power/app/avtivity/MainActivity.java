/*
 * Hosts the home screen behind a left sliding menu and routes the menu's items to other screens.
 * onCreate sets both content views and configures the menu, including listeners that animate the
 * menu arrow on open and close. It then puts MenuFragment and HomeFragment into their containers
 * in one transaction. The account, settings and search items check the "logining" preference and
 * either offer a login prompt or close the menu and open the screen; the about item needs network
 * access instead. The back key exits the process only on two presses within 1.5 seconds.
 */
package com.brinetor.power.app.avtivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.brinetor.power.app.R;
import com.brinetor.power.app.home.frame.HomeFragment;
import com.brinetor.power.app.home.frame.MenuFragment;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.util.Logger;
import com.umeng.analytics.MobclickAgent;

public class MainActivity extends SlidingFragmentActivity implements View.OnClickListener {

	/**
	 * Created before the transaction in onCreate, so this same instance is the one placed in the
	 * index container.
	 */
	HomeFragment homeFragment;
	private SlidingMenu slidingMenu;
	private int selectedIndex=0;
	private long lastBackPressTime = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_index_view);
		// SlidingFragmentActivity requires both the behind view and the main content view to be
		// set during onCreate.
		setBehindContentView(R.layout.main_menu_view);
		
		homeFragment = new HomeFragment(this);
		
		slidingMenu = getSlidingMenu();
		slidingMenu.setMode(SlidingMenu.LEFT);
		slidingMenu.setShadowDrawable(android.R.color.transparent);
		slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
		slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		slidingMenu.setFadeDegree(0.35f);
		// In margin mode the menu can be dragged open only from the screen edge, so swipes on the
		// home content stay with it.
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
		// Runs each time the menu starts to open; the close listener below plays the reverse arrow
		// animation.
		slidingMenu.setOnOpenListener(new SlidingMenu.OnOpenListener() {
			@Override
			public void onOpen() {
				ImageView arrow = (ImageView)findViewById(R.id.menuArrow);
				arrow.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.left_click_anim));
			}
			}
		);
		slidingMenu.setOnCloseListener(new SlidingMenu.OnCloseListener() {
			@Override
			public void onClose() {
				ImageView arrow = (ImageView)findViewById(R.id.menuArrow);
				arrow.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.right_click_anim));
			}
		});
		slidingMenu.setOnOpenedListener(new MainMenuOpenListener(this));
		slidingMenu.setOnClosedListener(new MainMenuCloseListener(this));
		
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.main_menu_container, new MenuFragment(this));
		transaction.replace(R.id.main_index_container, homeFragment);
		transaction.commit();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Two presses count as an exit only when at most 1500 ms apart. A press at t=10000
			// shows the toast; a second at t=11000 exits. A second press at t=12000 shows the
			// toast again and restarts the window. Because lastBackPressTime starts at 0, the
			// first press always shows the toast.
			long currentTime = System.currentTimeMillis();
			if((currentTime - lastBackPressTime) > 1500){
				Toast.makeText(this, "再按一次返回键退出程序", Toast.LENGTH_SHORT).show();
				lastBackPressTime = currentTime;
			}else{// 退出程序
				// The analytics session is closed before System.exit ends the process.
				MobclickAgent.onKillProcess(this);
				System.exit(0);
			}
			// Consuming the back key here stops the default handling from finishing the activity.
			return true;
		}

		return super.onKeyUp(keyCode, event);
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
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.navigation_menu_item01:
			// The flag defaults to false when it was never stored, so without a saved login the
			// prompt always appears.
			if(!CommonUtils.getNuclearPreferences(this).getBoolean("logining", false)){
				AlertDialog alert1 =new AlertDialog.Builder(MainActivity.this, R.style.alert_dialog_theme).
						setTitle("提示").
						setMessage("需要登录才能查看").
						setPositiveButton("去登录", new MainAccountLoginListener(MainActivity.this)).
						setNegativeButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {}
						}).
						create();
				alert1.show();//显示
				// The divider is found through getIdentifier by its framework name, which gives 0
				// when the platform has no such id. A missing divider then ends in an exception
				// that is caught and only logged, so the dialog still works.
				try {
					int dividerId = getResources().getIdentifier("titleDivider", "id", "android");
					View divider = alert1.findViewById(dividerId);
					divider.setVisibility(View.VISIBLE);
					divider.setBackgroundColor(getResources().getColor(R.color.alert_horizontal_line_color));
				} catch (Exception e) {
					Logger.logError("title divider color error ");
				}
			}else{
				// Closes the menu before launching the next screen.
				toggle();
				Intent int_info=new Intent(this,MyActivity.class);
				startActivity(int_info);
			}
			break;
		case R.id.navigation_menu_item02:
			if(!CommonUtils.getNuclearPreferences(this).getBoolean("logining", false)){
				AlertDialog alert2 =new AlertDialog.Builder(MainActivity.this, R.style.alert_dialog_theme).
						setTitle("提示").
						setMessage("需要登录才能查看").
						setPositiveButton("去登录", new MainSettingsLoginListener(MainActivity.this)).
						setNegativeButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {}
						}).
						create();
				alert2.show();//显示
				try {
					int dividerId = getResources().getIdentifier("titleDivider", "id", "android");
					View divider = alert2.findViewById(dividerId);
					divider.setVisibility(View.VISIBLE);
					divider.setBackgroundColor(getResources().getColor(R.color.alert_horizontal_line_color));
				} catch (Exception e) {
					Logger.logError("title divider color error ");
				}
			}else{
				toggle();
				Intent int_setting=new Intent(this,MySettingActivity.class);
				startActivity(int_setting);
			}
			break;
		case R.id.navigation_menu_item04:
			if((!CommonUtils.getNuclearPreferences(this).getBoolean("logining", false))){
				AlertDialog alert4 =new AlertDialog.Builder(MainActivity.this, R.style.alert_dialog_theme).
						setTitle("提示").
						setMessage("需要登录才能查看").
						setPositiveButton("去登录", new MainSearchLoginListener(MainActivity.this)).
						setNegativeButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {}
						}).
						create();
				alert4.show();//显示
				try {
					int dividerId = getResources().getIdentifier("titleDivider", "id", "android");
					View divider = alert4.findViewById(dividerId);
					divider.setVisibility(View.VISIBLE);
					divider.setBackgroundColor(getResources().getColor(R.color.alert_horizontal_line_color));
				} catch (Exception e) {
					Logger.logError("title divider color error ");
				}
				
				// Returning here has the same effect as the break used in the other branches.
				return;
			}else{
				toggle();
				Intent int_search=new Intent(this,GlobalSearchActivity.class);
				startActivity(int_search);
			}
			break;
		case R.id.navigation_menu_item05:
			// The returned preferences are not used; only network availability decides this item.
			CommonUtils.getNuclearPreferences(this);
			if (CommonUtils.isNetworkAvailable(this)){
				toggle();
				Intent intent_info=new Intent(this,AboutAppActivity.class);
				startActivity(intent_info);
			}else{
				Toast.makeText(this, "手机网路不可用",Toast.LENGTH_SHORT).show();
			}
			break;	
		case R.id.menuImage:
			slidingMenu.toggle();
			break;
			
		default:
			break;
		}
		
	}
}
