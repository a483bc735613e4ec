/*
 * Binds each MyCourseSubBean to the item_my_course_sub layout by handing the whole bean to the
 * generated data binding, so the layout's own expressions decide what each row shows.
 */
package com.dravirix.dravirix_educate.adapter;

import android.content.Context;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.base.binding.BaseBindingAdapter;
import com.dravirix.dravirix_educate.bean.MyCourseSubBean;
import com.dravirix.dravirix_educate.databinding.ItemMyCourseSubBinding;

public class MyCourseSubAdapter extends BaseBindingAdapter<MyCourseSubBean, ItemMyCourseSubBinding> {

    private Context mContext;

    public MyCourseSubAdapter(Context context) {
        super(R.layout.item_my_course_sub);
        this.mContext = context;
    }

    @Override
    protected void bindView(MyCourseSubBean item, ItemMyCourseSubBinding binding, int position) {
        binding.setCourseSub(item);
    }
}
