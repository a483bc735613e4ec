/*
 * Binds each coupon to its row and picks the row's look from the coupon's status code.
 */
package com.dravirix.dravirix_educate.adapter;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.base.binding.BaseBindingAdapter;
import com.dravirix.dravirix_educate.bean.CouponBean;
import com.dravirix.dravirix_educate.databinding.ItemCouponBinding;

public class CouponAdapter extends BaseBindingAdapter<CouponBean, ItemCouponBinding> {


    public CouponAdapter() {
        super(R.layout.item_coupon);
    }

    @Override
    protected void bindView(CouponBean item, ItemCouponBinding binding, int position) {
        binding.setCoupon(item);

        // A status of exactly 1 gives both the price tag and the content area the white
        // background, and every other status gets gray. Both views are set on each bind, so
        // recycled rows always follow the current coupon.
        binding.tvPrice.setBackgroundResource(item.getStatus() == 1 ? R.drawable.white_bg_splash : R.drawable.gray_bg_splash);
        binding.rlContent.setBackgroundResource(item.getStatus() == 1 ? R.drawable.white_bg_splash : R.drawable.gray_bg_splash);
    }
}
