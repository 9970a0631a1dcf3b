/*
 * Pager adapter for the category tabs. The item list supplies the page count and titles, while
 * every page is the same inflated list layout added to the ViewPager. Pages are matched by
 * identity, no state is saved or restored, and the view returned by instantiateItem is the object
 * later removed in destroyItem.
 */
package com.brinetor.power.app.avtivity;

import android.app.Activity;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.brinetor.power.app.R;
import com.brinetor.power.app.model.xiufengcai.XiufengcaiModel;

import java.util.ArrayList;
import java.util.List;

public class XiangshijieCategoryPagerAdapter extends PagerAdapter {
    final XiangshijieActivity activity;

    public List<XiufengcaiModel> items = new ArrayList<XiufengcaiModel>();

    /**
     * Supplies the layout inflater used to build each page.
     */
    private Activity hostActivity;

    public XiangshijieCategoryPagerAdapter(XiangshijieActivity activity, Activity hostActivity) {
        this.activity = activity;
        this.hostActivity = hostActivity;
    }

    /**
     * Keeps the caller's list reference instead of copying it, so later changes to that list alter
     * getCount and the titles. notifyDataSetChanged makes the pager refresh.
     */
    public void setItems(List<XiufengcaiModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View)object);

    }

    @Override
    public void finishUpdate(View container) {


    }

    @Override
    public int getCount() {
        return items.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getName();
    }

    @Override
    public Object instantiateItem(View container, int position) {

        // Every position gets the same layout; no per-category content is set here.
        View page = hostActivity.getLayoutInflater().inflate(R.layout.xiufengcai_list_page_layout,null);

        //将View添加到ViewPager中
        ((ViewPager)container).addView(page, 0);
        //返回该View
        return page;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        //判断两个是否是同一个对象
        return view == (View)obj;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        //没有要保存的状态要记录，所以返回null
        return null;
    }

    @Override
    public void startUpdate(View container) {
    }



}
