/*
 * Binds each post to a row by handing it to the layout's ask binding variable; the layout's
 * expressions handle the rest of the display.
 */
package com.dravirix.dravirix_educate.adapter;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.base.binding.BaseBindingAdapter;
import com.dravirix.dravirix_educate.bean.AskBean;
import com.dravirix.dravirix_educate.databinding.ItemAskAnswerBinding;

public class AskAnswerAdapter extends BaseBindingAdapter<AskBean, ItemAskAnswerBinding> {

    public AskAnswerAdapter() {
        super(R.layout.item_ask_answer);
    }

    @Override
    protected void bindView(AskBean item, ItemAskAnswerBinding binding, int position) {
        binding.setAsk(item);
    }
}
