/*
 * ViewPager adapter that shows one page of games per inner list, with an optional title per page.
 * Each page is built as a new GamePageView when the pager asks for it. The page's root view is
 * both added to the container and returned as the page key, which is why isViewFromObject compares
 * by identity and destroyItem can cast the key back to a View.
 */
package com.camera.cpa.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import app.core.cpa.base.BasePageView;
import app.core.cpa.game.view.GamePageView;
import app.core.base.BasePresenter;

import com.camera.index.bean.GameInfo;

import java.util.List;

public class ZhuanViewPagerAdapter extends PagerAdapter {
    public final Activity activity;
    public List<List<GameInfo>> gameLists;
    public List<String> titles;

    public ZhuanViewPagerAdapter(Activity activity, List<List<GameInfo>> gameLists, List<String> titles) {
        this.activity = activity;
        this.gameLists = gameLists;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null outer list gives a pager with zero pages and no error.
        return gameLists == null ? 0 : gameLists.size();
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast is valid because instantiateItem returns the page's View as its key.
        container.removeView((View) object);
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        // When titles is non-null it must have at least as many entries as gameLists, or this
        // throws IndexOutOfBoundsException.
        return titles == null ? "" : titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new page is built on every call, so page state is not kept once a page is destroyed.
        BasePageView<BasePresenter> pageView = new GamePageView(activity, gameLists.get(position), position);
        container.addView(pageView.getView());
        return pageView.getView();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page instead of
        // reusing existing ones.
        return POSITION_NONE;
    }

}
