/*
 * Binds each teacher to its home-screen row entirely through the layout's data binding on the
 * teacher variable.
 */
package com.dravirix.dravirix_educate.adapter;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.base.binding.BaseBindingAdapter;
import com.dravirix.dravirix_educate.bean.TeacherBean;
import com.dravirix.dravirix_educate.databinding.ItemHomeTeacherBinding;

public class HomeTeacherAdapter extends BaseBindingAdapter<TeacherBean, ItemHomeTeacherBinding> {

    public HomeTeacherAdapter() {
        super(R.layout.item_home_teacher);
    }

    @Override
    protected void bindView(TeacherBean item, ItemHomeTeacherBinding binding, int position) {
        binding.setTeacher(item);
    }
}
