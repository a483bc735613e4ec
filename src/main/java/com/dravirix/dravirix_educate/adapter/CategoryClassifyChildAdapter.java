/*
 * Binds a child classification entry and styles it by its selection flag: selected entries get the
 * filled background and white text, others the plain background and dark grey text.
 */
package com.dravirix.dravirix_educate.adapter;

import android.content.Context;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.base.binding.BaseBindingAdapter;
import com.dravirix.dravirix_educate.bean.CategoryClassifyBean;
import com.dravirix.dravirix_educate.databinding.ItemCategoryClassifyChildBinding;

public class CategoryClassifyChildAdapter extends BaseBindingAdapter<CategoryClassifyBean, ItemCategoryClassifyChildBinding> {

    private Context mContext;

    public CategoryClassifyChildAdapter(Context mContext) {
        super(R.layout.item_category_classify_child);
        this.mContext = mContext;
    }

    @Override
    protected void bindView(CategoryClassifyBean item, ItemCategoryClassifyChildBinding binding, int position) {

        binding.setClassify(item);
        // Background and text colour are both set on every bind, so a recycled row never keeps the
        // previous entry's selected look.
        binding.tvChild.setBackgroundResource(item.isSelect() ? R.drawable.open_course_type_selected_splash : R.drawable.open_course_type_splash);
        binding.tvChild.setTextColor(item.isSelect() ? mContext.getResources().getColor(R.color.colorWhite) : mContext.getResources().getColor(R.color.color_333));

    }
}
