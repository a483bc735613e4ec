/*
 * Two practice tabs, chapter practice and past-paper simulation, each built with the category id
 * and source string given to the constructor.
 */
package com.dravirix.dravirix_educate.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dravirix.dravirix_educate.ui.fragment.ChapterListFragment;
import com.dravirix.dravirix_educate.ui.fragment.TextPaperListFragment;

public class WrongCollectionPageAdapter extends FragmentPagerAdapter {

    private int categoryId;
    private String from;

    public WrongCollectionPageAdapter(FragmentManager fm, int categoryId, String from) {
        super(fm);
        this.categoryId = categoryId;
        this.from = from;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions above 1 return null, but getCount of 2 keeps the pager from asking for them.
        switch (position){
            case 0:
                return ChapterListFragment.newInstance(categoryId, from);
            case 1:
                return TextPaperListFragment.newInstance(categoryId, from);
        }
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position){
            case 0:
                return "章节刷题";
            case 1:
                return "真题模拟";
        }
        return null;
    }
}
