/*
 * Binds a category entry; its selection flag shows or hides the indicator line and switches the
 * name between dark and light grey text.
 */
package com.dravirix.dravirix_educate.adapter;

import android.content.Context;
import android.view.View;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.base.binding.BaseBindingAdapter;
import com.dravirix.dravirix_educate.bean.CategoryClassifyBean;
import com.dravirix.dravirix_educate.databinding.ItemChildCategoryBinding;

public class ChildCategoryAdapter extends BaseBindingAdapter<CategoryClassifyBean, ItemChildCategoryBinding> {
    private Context mContext;

    public ChildCategoryAdapter(Context mContext) {
        super(R.layout.item_child_category);
        this.mContext = mContext;
    }

    @Override
    protected void bindView(CategoryClassifyBean item, ItemChildCategoryBinding binding, int position) {
        binding.setCategory(item);
        // Both properties are reset on each bind, so a recycled row drops the prior selection
        // state.
        binding.vLine.setVisibility(item.isSelect() ? View.VISIBLE : View.INVISIBLE);
        binding.tvName.setTextColor(item.isSelect() ? mContext.getResources().getColor(R.color.color_333) : mContext.getResources().getColor(R.color.color_999));
    }
}
