/*
 * Lists test papers in one of three modes chosen at construction: "activity" shows an icon,
 * "wrong" shows a count of wrong questions, and "collection" shows a count of saved items.
 */
package com.dravirix.dravirix_educate.adapter;

import android.view.View;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.base.binding.BaseBindingAdapter;
import com.dravirix.dravirix_educate.bean.TextPaperListBean;
import com.dravirix.dravirix_educate.databinding.ItemTextPaperBinding;

public class TextPaperAdapter extends BaseBindingAdapter<TextPaperListBean, ItemTextPaperBinding> {

    private String type;

    public TextPaperAdapter(String type) {
        super(R.layout.item_text_paper);
        this.type = type;
    }

    @Override
    protected void bindView(TextPaperListBean item, ItemTextPaperBinding binding, int position) {
        binding.setTextPaper(item);

        // Every row uses the same type. A null type throws here, and any other value leaves the
        // icon and count as the layout or a recycled row had them.
        switch (type){
            case "activity":
                binding.ivIcon.setVisibility(View.VISIBLE);
                binding.tvNum.setVisibility(View.GONE);
                break;
            case "wrong":
                binding.ivIcon.setVisibility(View.GONE);
                binding.tvNum.setVisibility(View.VISIBLE);
                // For num 12 this reads "共12错题"; the collection case reads "收藏数:12".
                binding.tvNum.setText("共" + item.getNum() + "错题");
                break;
            case "collection":
                binding.ivIcon.setVisibility(View.GONE);
                binding.tvNum.setVisibility(View.VISIBLE);
                binding.tvNum.setText("收藏数:" + item.getNum());
                break;
        }
    }
}
