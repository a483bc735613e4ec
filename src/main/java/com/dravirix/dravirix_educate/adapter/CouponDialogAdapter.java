/*
 * Binds coupons in the picker dialog list, showing a filled or an empty radio icon from each
 * coupon's selection flag. This adapter only reads the flag and never changes it.
 */
package com.dravirix.dravirix_educate.adapter;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.base.binding.BaseBindingAdapter;
import com.dravirix.dravirix_educate.bean.CouponBean;
import com.dravirix.dravirix_educate.databinding.ItemCouponDialogBinding;

public class CouponDialogAdapter extends BaseBindingAdapter<CouponBean, ItemCouponDialogBinding> {


    public CouponDialogAdapter() {
        super(R.layout.item_coupon_dialog);
    }

    @Override
    protected void bindView(CouponBean item, ItemCouponDialogBinding binding, int position) {
        binding.setCoupon(item);

        binding.ivRadio.setImageResource(item.isSelect() ? R.drawable.payment_radio_true : R.drawable.payment_radio_false);
    }
}
