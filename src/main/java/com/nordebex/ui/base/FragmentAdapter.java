/*
 * ViewPager2 adapter that uses the fragment list only for its classes: each page is a new instance
 * made through the class's no-argument constructor, given arguments holding its position and the
 * string set by setParams. The page count is the list size, or 0 when the list is null.
 */
package com.nordebex.ui.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentStateAdapter {

    private List<BaseFragment> mFragments;
    private String params;

    public FragmentAdapter(@NonNull FragmentActivity fragmentActivity, List<BaseFragment> fragments) {
        super(fragmentActivity);
        this.mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns a new instance of the list entry's class with fresh arguments holding position and
        // params, so setParams must run before the page is created.
        Fragment fragment;
        try {
            // A missing or inaccessible no-argument constructor throws a
            // ReflectiveOperationException, rethrown unchecked.
            fragment = mFragments.get(position).getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        // Holds null if setParams was never called.
        bundle.putString("params", params);
        fragment.setArguments(bundle);
        return fragment;
    }


    public void setParams(String param) {
        this.params = param;
    }

    @Override
    public int getItemCount() {
        return mFragments != null ? mFragments.size() : 0;
    }

}
