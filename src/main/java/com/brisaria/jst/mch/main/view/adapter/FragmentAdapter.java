/*
 * Feeds a fixed list of BaseFragment pages to a ViewPager and stamps each page with its index
 * under the key "type" when that page is requested. Returning POSITION_NONE makes every
 * notifyDataSetChanged rebuild all pages.
 */
package com.brisaria.jst.mch.main.view.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.brisaria.jst.mch.common.base.BaseFragment;

import java.util.List;

public class FragmentAdapter extends FragmentStatePagerAdapter {
    private List<BaseFragment> mFragments;

    public FragmentAdapter(FragmentManager fm,List<BaseFragment> mFragments) {
        super(fm);
        this.mFragments = mFragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The list owns the instances, so the same fragment object is handed out each time its
        // position is asked for.
        Fragment fragment = mFragments.get(position);
        Bundle bundle = new Bundle();
        bundle.putInt("type", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return mFragments!=null?mFragments.size():0;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
