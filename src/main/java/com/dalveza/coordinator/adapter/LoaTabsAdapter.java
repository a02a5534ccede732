/*
 * Supplies the pages of a tab pager. Every position gets a new LoaTabFragment whose arguments
 * carry that position under LOA_TAB_POSITION. The page count is the public TAB_COUNT field, which
 * is one unless a caller changes it.
 */
package com.dalveza.coordinator.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dalveza.coordinator.navigation.coordinatorMenu.LoaTabFragment;

public class LoaTabsAdapter extends FragmentStatePagerAdapter {

    /**
     * getCount reads this on every call, so a new value takes effect once the pager is told its
     * data changed.
     */
    public int TAB_COUNT = 1;
    private Context context;

    public LoaTabsAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {

        Bundle args = new Bundle();
        args.putInt("LOA_TAB_POSITION",position);

        // The switch has only a default branch, so every position builds the same fragment type.
        switch (position){
            default:
                Fragment loaTabsFragment = new LoaTabFragment();
                loaTabsFragment.setArguments(args);
                return  (loaTabsFragment);  }
    }

    @Override
    public int getCount() {
        return TAB_COUNT;
    }


}
