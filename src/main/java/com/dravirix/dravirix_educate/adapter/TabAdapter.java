/*
 * Pages a given list of fragments, but takes the tab count from the titles array rather than the
 * fragment list, so the two must line up. A titles array longer than the fragment list makes
 * getItem throw for the extra positions. update swaps in new titles and makes the pager read them
 * again.
 */
package com.dravirix.dravirix_educate.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabAdapter extends FragmentStatePagerAdapter {

    private String[] mFragmentTitles;
    private List<Fragment> mFragments;
    private Map<Integer, Fragment> mFragmentMap = new HashMap<>();


    public TabAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.mFragments = fragments;
        this.mFragmentTitles = titles;
    }

    public void update(String[] titles) {
        this.mFragmentTitles = titles;
        // notifyDataSetChanged makes the pager call getCount and getPageTitle again, so the number
        // of tabs can change with the new array.
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Records each fragment the pager creates or reuses, keyed by its position.
        mFragmentMap.put(position, fragment);
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null titles array gives an empty pager.
        return mFragmentTitles == null ? 0 : mFragmentTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitles[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 不销毁页面，保留已创建的Fragment
    }

    @Override
    public Parcelable saveState() {
        return null; // 这里不传递 Bundle ,使Fragment不保存状态
    }
}
