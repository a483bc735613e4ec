/*
 * Shows an order-confirmation screen that runs in one of two modes, chosen by the course_id extra.
 * A nonzero id builds a new OrderBean from the course extras and shows the create-order bar. Zero
 * parses an existing order from order_json_str, shows the pay and cancel bar and starts a
 * countdown. Once user info arrives, the view model loads payment types into the adapter and, in
 * new-order mode only, the coupon list. Picking a payment type sets payType, which the pay and
 * submit buttons need to be nonzero; submit creates an order, then confirms payment with the
 * returned order number, and the confirm result opens either TransferActivity or a web view.
 */
package com.dravirix.dravirix_educate.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.adapter.PayTypeAdapter;
import com.dravirix.dravirix_educate.base.BaseActivity;
import com.dravirix.dravirix_educate.bean.CouponListBean;
import com.dravirix.dravirix_educate.bean.OrderBean;
import com.dravirix.dravirix_educate.bean.PayTypeBean;
import com.dravirix.dravirix_educate.data.UserUtil;
import com.dravirix.dravirix_educate.databinding.ActivityPaymentBinding;
import com.dravirix.dravirix_educate.ui.dialog.CouponDialog;
import com.dravirix.dravirix_educate.utils.CommonUtils;
import com.dravirix.dravirix_educate.utils.RefreshHelper;
import com.dravirix.dravirix_educate.utils.StatusBarUtil;
import com.dravirix.dravirix_educate.utils.TimeUtil;
import com.dravirix.dravirix_educate.utils.ToastUtil;
import com.dravirix.dravirix_educate.view.TextViewTimeCountUtil;
import com.dravirix.dravirix_educate.view.webview.WebViewActivity;
import com.dravirix.dravirix_educate.viewmodel.OrderViewModel;

import java.util.List;

public class PaymentActivity extends BaseActivity<OrderViewModel, ActivityPaymentBinding> implements View.OnClickListener {

    /**
     * True when the screen was opened with course_id 0, meaning an existing order; it blocks the
     * coupon picker and skips loading coupons.
     */
    private boolean isFromOrderList;
    private int course_id;
    private OrderBean order;
    private PayTypeAdapter payTypeAdapter;
    /**
     * Id of the selected PayTypeBean; 0 means nothing is selected yet, and both pay paths stop
     * with a toast while it is 0.
     */
    private int payType = 0;
    //优惠券
    private CouponDialog couponDialog;
    /**
     * Filled by reqCouponListSuccess and null until then; the coupon row ignores taps while it is
     * null or has no usable coupons.
     */
    private CouponListBean couponList;
    /**
     * Coupon sent with reqCreateOrder; 0 means no coupon and is restored when the dialog reports a
     * cleared choice.
     */
    private int coupon_id;
    /**
     * The countdown of an existing order; it stops when the screen is destroyed.
     */
    private TextViewTimeCountUtil timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        StatusBarUtil.setStatusBarColor(this, R.color.colorWhite);
        StatusBarUtil.setLightMode(this);
        setTitle("确认订单");
        bindingView.setViewModel(viewModel);

        initView();
    }

    private void initView() {
        bindingView.tvSubmitBtn.setOnClickListener(this);
        bindingView.tvPayBtn.setOnClickListener(this);
        bindingView.tvCancelBtn.setOnClickListener(this);
        bindingView.rlCoupon.setOnClickListener(this);

        //是否从商品详情跳转
        course_id = getIntent().getIntExtra("course_id", 0);
        String course_img = getIntent().getStringExtra("course_img");
        String course_title = getIntent().getStringExtra("course_title");
        int course_oprice = getIntent().getIntExtra("course_oprice", 0);
        int course_price = getIntent().getIntExtra("course_price", 0);
        String order_json_str = getIntent().getStringExtra("order_json_str");

        // getIntExtra falls back to 0, so an intent without course_id takes the existing-order
        // branch, and that branch needs order_json_str to hold an OrderBean JSON.
        if (course_id != 0) {
            //商品详情跳转支付
            isFromOrderList = false;
            order = new OrderBean(course_id, course_img, course_title, course_oprice, course_price);
            bindingView.rlCreateOrder.setVisibility(View.VISIBLE);
        } else {
            isFromOrderList = true;
            //订单列表跳转支付
            order = JSON.parseObject(order_json_str, OrderBean.class);
            // An existing order copies its price into o_price, so the original-price and
            // current-price values on the bound order are equal.
            order.setO_price(order.getPrice());
            bindingView.rlPayOrder.setVisibility(View.VISIBLE);
            bindingView.tvOrderNumber.setVisibility(View.VISIBLE);
            bindingView.tvOrderTime.setVisibility(View.VISIBLE);
            //订单倒计时
            timer = new TextViewTimeCountUtil(order.getValid_time() * 1000, 1000, new TextViewTimeCountUtil.OnRemindTimeEndListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    bindingView.tvPayCountdown.setText(TimeUtil.getSecondToMinute(millisUntilFinished));
                }

                @Override
                public void remindTimeEnd(int hour) {

                }
            });
            timer.start();
        }

        bindingView.setOrder(order);
        // Strikes through the original-price text so it reads as the pre-discount price.
        bindingView.tvOprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线


        //请求支付方式与优惠券
        UserUtil.getUserInfo(user -> {
            viewModel.reqPayType(order.getTarget_id(), user.getSign()).observe(this, result -> reqPayTypeSuccess(result));
            if (isFromOrderList) {
                bindingView.tvNoCoupon.setText(order.getCoupon_price() > 0 ? (order.getCoupon_price() + "") : "未使用优惠券");
            } else {
                viewModel.reqCouponList(user.getSign()).observe(this, result -> reqCouponListSuccess(result));
            }
        });

        //支付方式列表
        RefreshHelper.initLinear(bindingView.rvPayType, 0, 0, 0, 0);
        payTypeAdapter = new PayTypeAdapter();
        bindingView.rvPayType.setAdapter(payTypeAdapter);
        // Clearing every item before selecting the tapped one leaves exactly one selected; a fast
        // repeat tap is dropped before any state changes.
        bindingView.rvPayType.setOnItemClickListener((itemView, position) -> {
            if (CommonUtils.isFastDoubleClick())
                return;

            for (PayTypeBean bean : payTypeAdapter.getData()) {
                bean.setSelect(false);
            }
            payTypeAdapter.getData().get(position).setSelect(true);
            payTypeAdapter.notifyDataSetChanged();
            payType = payTypeAdapter.getData().get(position).getId();

        });
    }

    @Override
    public void onClick(View v) {
        // One double-click guard covers every button routed through this listener.
        if (CommonUtils.isFastDoubleClick())
            return;

        switch (v.getId()) {
            case R.id.tv_cancel_btn:
                //取消订单
                dialog.show();
                UserUtil.getUserInfo(user -> {
                    viewModel.reqCancelOrder(order.getOrder_sn(), user.getSign()).observe(this, result -> reqCancelOrderSuccess(result));
                });
                break;
            case R.id.tv_pay_btn:
                //支付
                if (payType == 0) {
                    ToastUtil.showToast("请选择支付方式");
                    return;
                }
                dialog.show();
                UserUtil.getUserInfo(user -> {
                    // Paying an existing order sends its own target_id and order_sn along with the
                    // chosen payType.
                    viewModel.reqConfirmPayment(order.getTarget_id(), order.getOrder_sn(), payType, user.getSign()).observe(this, result -> reqConfirmPaymentSuccess(result));
                });
                break;
            case R.id.tv_submit_btn:
                //商品详情创建订单+直接提交支付
                if (payType == 0) {
                    ToastUtil.showToast("请选择支付方式");
                    return;
                }
                dialog.show();
                UserUtil.getUserInfo(user -> {
                    // Creates the order with course_id and coupon_id, which is 0 when no coupon
                    // was picked; payment is then confirmed from reqCreateOrderSuccess.
                    viewModel.reqCreateOrder(course_id, coupon_id, user.getSign()).observe(this, result -> reqCreateOrderSuccess(result));
                });
                break;
            case R.id.rl_coupon:
                // The picker opens only in new-order mode and only when at least one usable coupon
                // was loaded.
                if (couponList == null || couponList.getCan().size() == 0)
                    return;
                if (isFromOrderList)
                    return;
                // The dialog is built once and reused, so it keeps the coupon list and listener it
                // was given the first time.
                if (couponDialog == null) {
                    couponDialog = new CouponDialog(PaymentActivity.this, PaymentActivity.this, couponList.getCan());
                    couponDialog.setOnCompleteListener((couponId, discount) -> {
                        // A couponId of 0 together with a discount of 0 means the choice was
                        // cleared and the full price comes back; otherwise the discount is
                        // subtracted, e.g. price 199 with discount 20 shows ￥179 in both price
                        // labels.
                        if (couponId == 0 && discount == 0) {
                            coupon_id = 0;
                            bindingView.tvNoCoupon.setText(couponList.getCan().size() + "张可用");
                            bindingView.tvPriceNumber.setText("￥" + order.getPrice());
                            bindingView.tvBottomPriceNumber.setText("￥" + order.getPrice());
                        } else {
                            coupon_id = couponId;
                            bindingView.tvNoCoupon.setText("-" + discount);
                            bindingView.tvPriceNumber.setText("￥" + (order.getPrice() - discount));
                            bindingView.tvBottomPriceNumber.setText("￥" + (order.getPrice() - discount));
                        }
                    });
                }
                couponDialog.show();
                break;
        }
    }


    /**
     * 支付方式列表
     */
    private void reqPayTypeSuccess(String result) {
        // An empty result leaves the adapter untouched and does not call showContentView.
        if (TextUtils.isEmpty(result))
            return;

        List<PayTypeBean> list = JSON.parseArray(result, PayTypeBean.class);
        // addAll appends to whatever the adapter already holds instead of replacing it.
        payTypeAdapter.addAll(list);
        payTypeAdapter.notifyDataSetChanged();

        showContentView();
    }

    /**
     * 优惠券列表
     */
    private void reqCouponListSuccess(String result) {
        if (TextUtils.isEmpty(result))
            return;
        couponList = JSONObject.parseObject(result, CouponListBean.class);
        // Shows the usable-coupon count, e.g. 3 becomes "3张可用", or a no-coupon label when the list
        // is empty.
        bindingView.tvNoCoupon.setText(couponList.getCan().size() > 0 ? couponList.getCan().size() + "张可用" : "暂无优惠券");

        showContentView();
    }

    /**
     * 创建订单
     */
    private void reqCreateOrderSuccess(String result) {
        // The dialog is dismissed before the result is checked, so it closes on an empty response
        // too.
        if (dialog.isShowing())
            dialog.dismiss();
        if (TextUtils.isEmpty(result))
            return;

        OrderBean orderBean = JSON.parseObject(result, OrderBean.class);
        UserUtil.getUserInfo(user -> {
            // Confirms the new order using course_id as the target id, the order_sn the server
            // returned, and the payType in effect at submit time.
            viewModel.reqConfirmPayment(course_id, orderBean.getOrder_sn(), payType, user.getSign()).observe(this, result1 -> reqConfirmPaymentSuccess(result1));
        });
    }

    /**
     * 确认支付
     */
    private void reqConfirmPaymentSuccess(String result) {
        if (dialog.isShowing())
            dialog.dismiss();
        if (TextUtils.isEmpty(result))
            return;

        OrderBean bean = JSON.parseObject(result, OrderBean.class);
        // payType 3 or 4 passes code_url to TransferActivity; any other id loads code_url in
        // WebViewActivity.
        if (payType == 3 || payType == 4) {
            TransferActivity.start(PaymentActivity.this, payType, bean.getCode_url());
            return;
        }
        WebViewActivity.loadUrl(this, bean.getCode_url(), "", false);
    }


    /**
     * 取消订单
     */
    private void reqCancelOrderSuccess(String result) {
        if (dialog.isShowing())
            dialog.dismiss();
        if (TextUtils.isEmpty(result))
            return;

        // The screen closes only after a non-empty cancel response.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer is null in new-order mode, so it is cancelled only when an existing order started
        // it.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * @param context
     * @param course_id    是否跳转自商品详情(=0不是）
     * @param course_img
     * @param course_title
     * @param course_price
     * @param course_oprice
     * @param order_json_str 是否跳转自订单列表(=""不是)
     */
    public static void start(Context context, int course_id, String course_img, String course_title, int course_price, int course_oprice, String order_json_str) {
        // Extras are stored by key, so their order here does not matter; pass course_id 0 with an
        // order JSON to open an existing order, or a nonzero course_id with the course fields to
        // create one.
        Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtra("course_id", course_id);
        intent.putExtra("course_img", course_img);
        intent.putExtra("course_title", course_title);
        intent.putExtra("course_price", course_price);
        intent.putExtra("course_oprice", course_oprice);
        intent.putExtra("order_json_str", order_json_str);
        context.startActivity(intent);
    }
}
