/*
 * Binds each top-level category to its row, and uses the selection flag to decide whether the
 * marker line shows and which background color the row gets. The Context is kept only for color
 * lookups.
 */
package com.dravirix.dravirix_educate.adapter;

import android.content.Context;
import android.view.View;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.base.binding.BaseBindingAdapter;
import com.dravirix.dravirix_educate.bean.ClassifyListBean;
import com.dravirix.dravirix_educate.databinding.ItemClassifyGroupBinding;

public class ClassifyGroupAdapter extends BaseBindingAdapter<ClassifyListBean, ItemClassifyGroupBinding> {

    private Context mContext;

    public ClassifyGroupAdapter(Context mContext) {
        super(R.layout.item_classify_group);
        this.mContext = mContext;
    }

    @Override
    protected void bindView(ClassifyListBean item, ItemClassifyGroupBinding binding, int position) {
        binding.setClassify(item);

        // INVISIBLE rather than GONE keeps the line's space, so the row content does not shift
        // sideways when the selection moves.
        binding.vLine.setVisibility(item.isSelect() ? View.VISIBLE : View.INVISIBLE);
        binding.rlItem.setBackgroundColor(item.isSelect() ? mContext.getResources().getColor(R.color.colorLine) : mContext.getResources().getColor(R.color.colorWhite));

    }
}
