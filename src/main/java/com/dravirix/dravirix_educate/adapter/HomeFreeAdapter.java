/*
 * Binds each free course to its home-screen row entirely through the layout's data binding on the
 * course variable.
 */
package com.dravirix.dravirix_educate.adapter;

import android.content.Context;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.base.binding.BaseBindingAdapter;
import com.dravirix.dravirix_educate.bean.FreeCourseBean;
import com.dravirix.dravirix_educate.databinding.ItemHomeFreeCourseBinding;

public class HomeFreeAdapter extends BaseBindingAdapter<FreeCourseBean, ItemHomeFreeCourseBinding> {

    private Context mContext;

    public HomeFreeAdapter(Context mContext) {
        super(R.layout.item_home_free_course);
        this.mContext = mContext;
    }

    @Override
    protected void bindView(FreeCourseBean item, ItemHomeFreeCourseBinding binding, int position) {
        binding.setCourse(item);
    }
}
