/*
 * Banner built on a plain ViewPager that is its only child. setPages supplies the items and the
 * HolderCreator and installs a new adapter, which makes one holder per page and binds it to the
 * item at that position. start posts the next Runnable on the main Handler; each run moves to the
 * following page, wrapping by the item count, and reposts itself. playing records that start was
 * called, so reattaching restarts the loop, while detaching only removes the pending post.
 */
package com.brisaria.jst.mch.common.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brisaria.jst.mch.common.widget.banner.holder.HolderCreator;
import com.brisaria.jst.mch.common.widget.banner.holder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图: pages made by a HolderCreator, turned every few seconds after start() (back to the first
 * after the last), taps reported with the page's position.
 */
public class BannerView extends FrameLayout {

    /**
     * Milliseconds between page turns, and also the wait before the first one.
     */
    private static final long DELAY = 3000;

    private ViewPager viewPager;
    /**
     * Never null: setPages replaces null with an empty list, so getCount and next can call size
     * safely.
     */
    private List<?> datas = new ArrayList<>();
    private HolderCreator<? extends ViewHolder> holderCreator;
    private BannerPageClickListener bannerPageClickListener;
    private boolean playing;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int count = datas.size();
            // With zero or one page nothing turns, but the Runnable still reposts, so pages set
            // later begin turning; e.g. with 3 pages the order is 0, 1, 2, 0.
            if (count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
            }
            handler.postDelayed(this, DELAY);
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPages(List<?> datas, HolderCreator<? extends ViewHolder> holderCreator) {
        this.datas = datas == null ? new ArrayList<>() : datas;
        this.holderCreator = holderCreator;
        // A new adapter on every call, so the pager rebuilds all pages from the new list.
        viewPager.setAdapter(new BannerPagerAdapter());
    }

    public void setBannerPageClickListener(BannerPageClickListener bannerPageClickListener) {
        this.bannerPageClickListener = bannerPageClickListener;
    }

    public void start() {
        // Removing first keeps at most one post pending, so repeated start calls don't speed up
        // the turns.
        handler.removeCallbacks(next);
        playing = true;
        handler.postDelayed(next, DELAY);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes after a reattach, with a full DELAY before the next turn.
        if (playing) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // playing stays true, so the next attach resumes the loop.
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key, so an identity check is
            // enough.
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // A fresh holder and view every time the pager creates a page; nothing is reused after
            // destroyItem.
            ViewHolder holder = holderCreator.createViewHolder();
            View view = holder.createView(container.getContext());
            // The list item is passed uncast, so the holder's data type must match what datas
            // holds.
            holder.onBind(container.getContext(), position, datas.get(position));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bannerPageClickListener != null) {
                        // position is the adapter index, the same as the item's index in datas.
                        bannerPageClickListener.onPageClick(v, position);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object is the view returned by instantiateItem.
            container.removeView((View) object);
        }
    }

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }
}
