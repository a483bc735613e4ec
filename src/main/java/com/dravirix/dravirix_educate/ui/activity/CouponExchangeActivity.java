/*
 * Lets the user redeem a coupon. Tapping the exchange button shows the loading dialog, fetches
 * user info for the sign, and asks the view model to exchange. The boolean answer closes the
 * dialog; on success it also shows a toast and ends the screen.
 */
package com.dravirix.dravirix_educate.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.base.BaseActivity;
import com.dravirix.dravirix_educate.data.UserUtil;
import com.dravirix.dravirix_educate.databinding.ActivityCouponExchangeBinding;
import com.dravirix.dravirix_educate.utils.StatusBarUtil;
import com.dravirix.dravirix_educate.utils.ToastUtil;
import com.dravirix.dravirix_educate.viewmodel.CouponViewModel;

public class CouponExchangeActivity extends BaseActivity<CouponViewModel, ActivityCouponExchangeBinding>
        implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_exchange);

        StatusBarUtil.setStatusBarColor(this, R.color.colorWhite);
        StatusBarUtil.setLightMode(this);
        setTitle("兑换优惠券");
        showContentView();
        bindingView.setViewModel(viewModel);

        initView();
    }

    private void initView() {
        bindingView.tvExchangeBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the exchange button is registered with this listener.
        if (v.getId() == R.id.tv_exchange_btn) {
            dialog.show();
            // The dialog is shown before the user lookup, so it also covers the wait for user
            // info.
            UserUtil.getUserInfo(user -> viewModel.reqExchangeCoupon(user.getSign())
                    .observe(CouponExchangeActivity.this, result -> reqExchangeCouponSuccess(result)));
        }
    }

    /**
     * The dialog closes on both outcomes; a false result keeps the screen open so the user can try
     * again.
     */
    private void reqExchangeCouponSuccess(boolean result) {
        dialog.dismiss();
        if (result) {
            ToastUtil.showToast("兑换成功");
            finish();
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CouponExchangeActivity.class);
        context.startActivity(intent);
    }
}
