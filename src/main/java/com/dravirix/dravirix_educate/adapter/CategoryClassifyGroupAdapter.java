/*
 * Binds a group classification entry; a selected entry shows its side line on the line-coloured
 * background, and an unselected one hides the line on white.
 */
package com.dravirix.dravirix_educate.adapter;

import android.content.Context;
import android.view.View;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.base.binding.BaseBindingAdapter;
import com.dravirix.dravirix_educate.bean.CategoryClassifyBean;
import com.dravirix.dravirix_educate.databinding.ItemCategoryClassifyGroupBinding;

public class CategoryClassifyGroupAdapter extends BaseBindingAdapter<CategoryClassifyBean, ItemCategoryClassifyGroupBinding> {
    private Context mContext;

    public CategoryClassifyGroupAdapter(Context mContext) {
        super(R.layout.item_category_classify_group);
        this.mContext = mContext;
    }

    @Override
    protected void bindView(CategoryClassifyBean item, ItemCategoryClassifyGroupBinding binding, int position) {
        binding.setClassify(item);
        // INVISIBLE rather than GONE keeps the line's space, so selecting a group does not shift
        // the row's layout.
        binding.vLine.setVisibility(item.isSelect() ? View.VISIBLE : View.INVISIBLE);
        binding.rlItem.setBackgroundColor(item.isSelect() ? mContext.getResources().getColor(R.color.colorLine) : mContext.getResources().getColor(R.color.colorWhite));
    }
}
