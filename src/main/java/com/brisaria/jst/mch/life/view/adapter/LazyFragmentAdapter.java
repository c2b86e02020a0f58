/*
 * Pages through a given list of lazy fragments and gives each one its position as an argument when
 * the pager asks for it.
 */
package com.brisaria.jst.mch.life.view.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.brisaria.jst.mch.common.base.LazyFragment;

import java.util.List;

public class LazyFragmentAdapter extends FragmentStatePagerAdapter {

    private List<LazyFragment> mFragments;

    public LazyFragmentAdapter(FragmentManager fm, List<LazyFragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        LazyFragment fragment = mFragments.get(position);
        Bundle bundle = new Bundle();
        // The "type" argument is just the page index, so the fragment at index 2 receives type 2.
        bundle.putInt("type", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        // A null list counts as empty and yields zero pages.
        return mFragments != null ? mFragments.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every item as gone makes the pager rebuild its pages through getItem after
        // each data-set change.
        return POSITION_NONE;
    }
}
