/*
 * Supplies three fixed order tabs, unpaid, paid and expired: getItem builds a fresh fragment for
 * positions 0 to 2, and getPageTitle gives the matching tab text.
 */
package com.dravirix.dravirix_educate.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dravirix.dravirix_educate.ui.fragment.OrderAlPayFragment;
import com.dravirix.dravirix_educate.ui.fragment.OrderInvalidFragment;
import com.dravirix.dravirix_educate.ui.fragment.OrderNoPayFragment;

public class OrderPageAdapter extends FragmentPagerAdapter {


    public OrderPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the manager does not already hold the fragment
        // for that position; with getCount at 3 the pager never reaches the null branch.
        switch (position){
            case 0:
                return OrderNoPayFragment.newInstance();
            case 1:
                return OrderAlPayFragment.newInstance();
            case 2:
                return OrderInvalidFragment.newInstance();
        }
        return null;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position){
            case 0:
                return "未付款";
            case 1:
                return "已付款";
            case 2:
                return "已失效";
        }
        return null;
    }
}
