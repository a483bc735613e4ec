/*
 * Supplies a two-page pager for one course detail, with an intro page and a schedule page. Each
 * page fragment receives the detail serialized to a JSON string with fastjson, plus the from tag
 * it was given. Page titles come from a switch on the same positions.
 */
package com.dravirix.dravirix_educate.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.fastjson.JSON;
import com.dravirix.dravirix_educate.bean.CourseDetailBean;
import com.dravirix.dravirix_educate.ui.fragment.CourseIntroFragment;
import com.dravirix.dravirix_educate.ui.fragment.CourseListFragment;

public class CouDelFreePageAdapter extends FragmentPagerAdapter {

    private CourseDetailBean detailBean;
    private String from;

    public CouDelFreePageAdapter(FragmentManager fm, CourseDetailBean detailBean, String from) {
        super(fm);
        this.detailBean = detailBean;
        this.from = from;
    }

    @Override
    public Fragment getItem(int position) {
        // Only positions 0 and 1 exist, matching getCount; any other position falls through to the
        // null return.
        switch (position) {
            case 0:
                // The bean is serialized again on each getItem call, so a fragment gets the detail
                // as it stands when the pager asks for that page.
                return CourseIntroFragment.newInstance(JSON.toJSONString(detailBean), from);
            case 1:
                return CourseListFragment.newInstance(JSON.toJSONString(detailBean), from);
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
                return "简介";
            case 1:
                return "课表";
        }

        return null;
    }
}
