/*
 * Pager adapter with one page per picture URL in the HeDetailActivity article's doc_pics list.
 * instantiateItem inflates a slide layout and shows its spinner. It then either paints a bitmap
 * already held in imageCache, or enqueues a Volley ImageRequest on the RequestQueueHolder queue
 * with an ImageLoadListener that receives the ImageView, spinner and position. destroyItem removes
 * the view that instantiateItem returned, and isViewFromObject pairs them by identity. No state is
 * saved or restored.
 */
package com.brinetor.power.app.avtivity;

import android.graphics.Bitmap;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageRequest;
import com.brinetor.power.app.R;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.LargeImageCache;

/**
 * @ClassName: HeDetailImagePagerAdapter
 * @Description: 核动力杂志详情图片库切换适配器
 * 
 */
class HeDetailImagePagerAdapter extends PagerAdapter
{
    /**
     * 当前绑定的Activity引用
     */
    final HeDetailActivity activity;

    /**
     * 位图缓存
     */
    LargeImageCache imageCache = new LargeImageCache();

    /**
     * 初始化适配器
     * 
     * @param act
     *            HeDetailActivity Activity引用
     */
    public HeDetailImagePagerAdapter(HeDetailActivity act)
    {
        super();
        activity = act;
    }

    /**
     * 图片加载器
     */
    private ImageLoader imageLoader = new ImageLoader(
            RequestQueueHolder.getRequestQueue(), new LargeImageCache());

    @Override
    public void destroyItem(View container, int position, Object object)
    {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public void finishUpdate(View container)
    {
    }

    @Override
    public int getCount()
    {
        // The count is read on every call, so activity.article must be set before the pager asks
        // for it.
        return activity.article.getDoc_pics().size();
    }

    @Override
    public Object instantiateItem(View container, int position)
    {
        View view = activity.getLayoutInflater().inflate(R.layout.weiyuedong_slide_picture_adapter, null);
        ImageView img = (ImageView) view.findViewById(R.id.slide_img_detail);
        ProgressBar progress = (ProgressBar) view.findViewById(R.id.progress_slide_detail);
        progress.setVisibility(View.VISIBLE);
        Bitmap tempMap;
        // A null or empty URL leaves the image unset and the spinner visible.
        if (activity.article.getDoc_pics().get(position) != null && !activity.article.getDoc_pics().get(position).equals(""))
        {
            tempMap = imageCache.getBitmap(activity.article.getDoc_pics().get(position));
            // A cached bitmap whose byte count is zero is treated as a miss and fetched again.
            if (tempMap == null || tempMap.getByteCount() <= 0)
            {
                // Width is capped at 1080, and a max height of 0 leaves height unbounded in
                // Volley's ImageRequest. RGB_565 stores two bytes per pixel.
                ImageRequest request = new ImageRequest(
                        activity.article.getDoc_pics().get(position),
                        new ImageLoadListener(this, img, progress, position), 1080,
                        0, Bitmap.Config.RGB_565, new ImageLoadErrorListener(this));
                RequestQueueHolder.getRequestQueue().add(request);
            }
            else
            {
                img.setImageBitmap(tempMap);
                progress.setVisibility(View.GONE);
            }
        }
        // Every page shares the activity as its click handler. The position stored as the tag is
        // the only per-page value the shared handler receives besides the view.
        img.setOnClickListener(activity);
        img.setTag(position);
        ((ViewPager) container).addView(view, 0);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == ((View) object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader)
    {
    }

    @Override
    public Parcelable saveState()
    {
        return null;
    }

    @Override
    public void startUpdate(View container)
    {
    }
}
