/*
 * Supplies a three-page pager for one course detail, with intro, schedule and teacher pages. Each
 * fragment receives the detail as a fastjson JSON string. The intro and schedule pages also
 * receive the from tag, but the teacher page does not. Titles come from a switch on the same
 * positions.
 */
package com.dravirix.dravirix_educate.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.fastjson.JSON;
import com.dravirix.dravirix_educate.bean.CourseDetailBean;
import com.dravirix.dravirix_educate.ui.fragment.CourseIntroFragment;
import com.dravirix.dravirix_educate.ui.fragment.CourseListFragment;
import com.dravirix.dravirix_educate.ui.fragment.CourseTeacherFragment;

public class CouDelRecoPageAdapter extends FragmentPagerAdapter {

    private CourseDetailBean detailBean;
    private String from;

    public CouDelRecoPageAdapter(FragmentManager fm, CourseDetailBean detailBean, String from) {
        super(fm);
        this.detailBean = detailBean;
        this.from = from;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 2 match getCount; any other position returns null.
        switch (position) {
            case 0:
                return CourseIntroFragment.newInstance(JSON.toJSONString(detailBean), from);
            case 1:
                return CourseListFragment.newInstance(JSON.toJSONString(detailBean), from);
            case 2:
                return CourseTeacherFragment.newInstance(JSON.toJSONString(detailBean));
        }

        return null;
    }

    @Override
    public int getCount() {
        // This count must stay equal to the cases in getItem and getPageTitle; a higher count with
        // no new case makes getItem return null for the extra page.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        switch (position) {
            case 0:
                return "简介";
            case 1:
                return "课表";
            case 2:
                return "老师";
        }

        return null;
    }
}
