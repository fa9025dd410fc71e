/*
 * Serves pager pages straight from a fixed list of fragments: page n is the list's nth fragment.
 */
package com.camera.index.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One pager page per fragment of the given list.
 */
public class AppFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public AppFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so getItem is never asked to read from it.
        return fragments == null ? 0 : fragments.size();
    }
}
