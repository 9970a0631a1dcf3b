/*
 * Builds the home page from activity_main. The menu button is wired to MainActivity, and each
 * section image is wired to this fragment's onClick, which maps the view id to a section activity.
 * onMenuOpened and onMenuClosed toggle the cover view found during onCreateView, so they may only
 * be called after the view exists.
 */
package com.brinetor.power.app.home.frame;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinetor.power.app.R;
import com.brinetor.power.app.avtivity.DuzixunActivity;
import com.brinetor.power.app.avtivity.HeActivity;
import com.brinetor.power.app.avtivity.MainActivity;
import com.brinetor.power.app.avtivity.RiguandianActivity;
import com.brinetor.power.app.avtivity.ShangtoutiaoActivity;
import com.brinetor.power.app.avtivity.WeiyudongActivity;
import com.brinetor.power.app.avtivity.XiangshijieActivity;
import com.brinetor.power.app.avtivity.XiufengcaiActivity;

/**
 * The main page: the seven sections, each opening its list screen, and the title bar's menu
 * button, which MainActivity handles.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {

	/**
	 * Every id here gets this fragment as its click listener. An id added here but missing from
	 * the switch opens HeActivity through the default branch.
	 */
	private static final int[] SECTION_IDS = { R.id.activity_main_riguandian_imageview_id,
			R.id.activity_main_duzixun_imageview_id, R.id.activity_main_shangtoutiao_imageview_id,
			R.id.activity_main_weiyuedong_imageview_id, R.id.activity_main_xiufengcai_imageview_id,
			R.id.activity_main_xiangshijie_imageview_id, R.id.activity_main_he_imageview_id };

	private final MainActivity activity;
	private View cover;

	public HomeFragment(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_main, container, false);
		// The menu button reports to the activity, not to this fragment, so its clicks never reach
		// onClick below.
		view.findViewById(R.id.menuImage).setOnClickListener(activity);
		for (int id : SECTION_IDS) {
			view.findViewById(id).setOnClickListener(this);
		}
		// The cover is kept in a field because the menu callbacks toggle it long after inflation.
		// Before onCreateView runs, the field is null.
		cover = view.findViewById(R.id.main_fg_view_cover_id);
		return view;
	}

	@Override
	public void onClick(View v) {
		Class<?> section;
		switch (v.getId()) {
		case R.id.activity_main_riguandian_imageview_id:
			section = RiguandianActivity.class;
			break;
		case R.id.activity_main_duzixun_imageview_id:
			section = DuzixunActivity.class;
			break;
		case R.id.activity_main_shangtoutiao_imageview_id:
			section = ShangtoutiaoActivity.class;
			break;
		case R.id.activity_main_weiyuedong_imageview_id:
			section = WeiyudongActivity.class;
			break;
		case R.id.activity_main_xiufengcai_imageview_id:
			section = XiufengcaiActivity.class;
			break;
		case R.id.activity_main_xiangshijie_imageview_id:
			section = XiangshijieActivity.class;
			break;
		// Among the listed ids, only the he image lands here, but any other unmatched id would
		// too.
		default:
			section = HeActivity.class;
			break;
		}
		startActivity(new Intent(activity, section));
	}

	/** While the menu is open, a cover lies over the page and takes its taps. */
	public void onMenuOpened() {
		cover.setVisibility(View.VISIBLE);
	}

	/**
	 * GONE hides the cover without keeping its space, so taps reach the page again.
	 */
	public void onMenuClosed() {
		cover.setVisibility(View.GONE);
	}
}
