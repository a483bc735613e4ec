/*
 * Binds each child category item to its row through data binding and then restyles the row from
 * the item's selection flag. A selected child gets the filled background with white text, and an
 * unselected one gets the plain background with dark text. The Context is kept only to look up
 * colors while binding.
 */
package com.dravirix.dravirix_educate.adapter;

import android.content.Context;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.base.binding.BaseBindingAdapter;
import com.dravirix.dravirix_educate.bean.ClassifyListBean;
import com.dravirix.dravirix_educate.databinding.ItemClassifyChildBinding;

public class ClassifyChildAdapter extends BaseBindingAdapter<ClassifyListBean.ChildrenBean, ItemClassifyChildBinding> {

    private Context mContext;

    public ClassifyChildAdapter(Context mContext) {
        super(R.layout.item_classify_child);
        this.mContext = mContext;
    }

    @Override
    protected void bindView(ClassifyListBean.ChildrenBean item, ItemClassifyChildBinding binding, int position) {
        binding.setClassify(item);
        // Background and text color are both set on every bind, one value from each branch, so a
        // recycled row never keeps the selected look of the item it showed before.
        binding.tvChild.setBackgroundResource(item.isSelect() ? R.drawable.open_course_type_selected_splash : R.drawable.open_course_type_splash);
        binding.tvChild.setTextColor(item.isSelect() ? mContext.getResources().getColor(R.color.colorWhite) : mContext.getResources().getColor(R.color.color_333));
    }
}
