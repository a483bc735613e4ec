/*
 * Shows each payment method as a row with its remote icon and a radio mark that reflects whether
 * the method is selected.
 */
package com.dravirix.dravirix_educate.adapter;

import com.example.http.HttpUtils;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.base.binding.BaseBindingAdapter;
import com.dravirix.dravirix_educate.bean.PayTypeBean;
import com.dravirix.dravirix_educate.databinding.ItemPayTypeBinding;
import com.dravirix.dravirix_educate.utils.GlideUtil;

public class PayTypeAdapter extends BaseBindingAdapter<PayTypeBean, ItemPayTypeBinding> {

    public PayTypeAdapter() {
        super(R.layout.item_pay_type);
    }

    @Override
    protected void bindView(PayTypeBean item, ItemPayTypeBinding binding, int position) {
        binding.setPayType(item);
        // The icon address is the HttpUtils base URL with the item's mobile_img path appended,
        // loaded with no default image.
        GlideUtil.displayNoDefImg(HttpUtils.BaseUrl + item.getMobile_img(), binding.ivIcon);

        // The radio image follows isSelect at bind time, so a change of selection shows only after
        // the row is bound again.
        binding.ivRadio.setImageResource(item.isSelect() ? R.drawable.payment_radio_true : R.drawable.payment_radio_false);

    }
}
