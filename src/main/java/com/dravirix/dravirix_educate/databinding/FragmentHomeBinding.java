/*
 * Holds direct references to the home screen's views so fragment code can reach them without
 * looking them up: a banner pager, two image views, seven relative layouts, three list views and
 * five text views. Every field is final, non-null and set once in the constructor from arguments
 * the subclass supplies, while the base class keeps the root and binding component. No variables
 * are declared, so nothing here is bound by expression.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zhpan.bannerview.BannerViewPager;
import me.jingbin.library.ByRecyclerView;

/**
 * Binding for fragment_home: category, person, search and teacher buttons, banner, the shortcut rows and the open,
 * free and recommended course lists.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final BannerViewPager bannerView;
    @NonNull
    public final ImageView ivPerson;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final RelativeLayout rlFree;
    @NonNull
    public final RelativeLayout rlItembank;
    @NonNull
    public final RelativeLayout rlOpen;
    @NonNull
    public final RelativeLayout rlRecommend;
    @NonNull
    public final RelativeLayout rlTitleFree;
    @NonNull
    public final RelativeLayout rlTitleOpen;
    @NonNull
    public final RelativeLayout rlTitleRecommend;
    @NonNull
    public final ByRecyclerView rvFree;
    @NonNull
    public final ByRecyclerView rvOpen;
    @NonNull
    public final ByRecyclerView rvRecommend;
    @NonNull
    public final TextView tvCategoryName;
    @NonNull
    public final TextView tvMoreFree;
    @NonNull
    public final TextView tvMoreOpen;
    @NonNull
    public final TextView tvMoreRecommend;
    @NonNull
    public final TextView tvTeacher;

    /**
     * Parameters follow the field order, which is alphabetical by name; a subclass must pass each
     * view in the same position, since swapping two of the same type still compiles but puts the
     * wrong view in a field.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, BannerViewPager bannerView, ImageView ivPerson, ImageView ivSearch, RelativeLayout rlFree, RelativeLayout rlItembank, RelativeLayout rlOpen, RelativeLayout rlRecommend, RelativeLayout rlTitleFree, RelativeLayout rlTitleOpen, RelativeLayout rlTitleRecommend, ByRecyclerView rvFree, ByRecyclerView rvOpen, ByRecyclerView rvRecommend, TextView tvCategoryName, TextView tvMoreFree, TextView tvMoreOpen, TextView tvMoreRecommend, TextView tvTeacher) {
        // _localFieldCount is the number of observable fields the subclass tracks; the home
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
        this.ivPerson = ivPerson;
        this.ivSearch = ivSearch;
        this.rlFree = rlFree;
        this.rlItembank = rlItembank;
        this.rlOpen = rlOpen;
        this.rlRecommend = rlRecommend;
        this.rlTitleFree = rlTitleFree;
        this.rlTitleOpen = rlTitleOpen;
        this.rlTitleRecommend = rlTitleRecommend;
        this.rvFree = rvFree;
        this.rvOpen = rvOpen;
        this.rvRecommend = rvRecommend;
        this.tvCategoryName = tvCategoryName;
        this.tvMoreFree = tvMoreFree;
        this.tvMoreOpen = tvMoreOpen;
        this.tvMoreRecommend = tvMoreRecommend;
        this.tvTeacher = tvTeacher;
    }
}
