/*
 * Provides a two-tab coupon pager, where position 0 holds the usable-coupon fragment and position
 * 1 holds the invalid-coupon fragment. Titles follow the same positions. Both fragments are built
 * with no arguments.
 */
package com.dravirix.dravirix_educate.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dravirix.dravirix_educate.ui.fragment.CouponInvalidFragment;
import com.dravirix.dravirix_educate.ui.fragment.CouponUsableFragment;

public class CouponPageAdapter extends FragmentPagerAdapter {

    public CouponPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions other than 0 and 1 return null, matching the count of 2.
        switch (position) {
            case 0:
                return CouponUsableFragment.newInstance();
            case 1:
                return CouponInvalidFragment.newInstance();
        }

        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "可用";
            case 1:
                return "失效";
        }

        return null;
    }
}
