/*
 * Binds each collected question to its row entirely through the layout's data binding on the ask
 * variable.
 */
package com.dravirix.dravirix_educate.adapter;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.base.binding.BaseBindingAdapter;
import com.dravirix.dravirix_educate.bean.AskBean;
import com.dravirix.dravirix_educate.databinding.ItemMyAskCollectBinding;

public class MyAskCollectAdapter extends BaseBindingAdapter<AskBean, ItemMyAskCollectBinding> {

    public MyAskCollectAdapter() {
        super(R.layout.item_my_ask_collect);
    }

    @Override
    protected void bindView(AskBean item, ItemMyAskCollectBinding binding, int position) {
        binding.setAsk(item);
    }
}
