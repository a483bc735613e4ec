/*
 * Lists the orders found under getNot of the order list response and lets the user cancel or pay
 * each one. loadData fetches the list for a logged-in user, and reqOrderListSuccess builds
 * OrderAdapter with 1 and a child-click listener. A cancel click shows the dialog and sends the
 * order_sn with the user's sign; the reply dismisses the dialog and calls loadData again, so the
 * list is fetched and rebuilt. A submit click opens PaymentActivity with the order serialized as
 * JSON.
 */
package com.dravirix.dravirix_educate.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.adapter.OrderAdapter;
import com.dravirix.dravirix_educate.base.BaseFragment;
import com.dravirix.dravirix_educate.bean.OrderBean;
import com.dravirix.dravirix_educate.bean.OrderListBean;
import com.dravirix.dravirix_educate.data.UserUtil;
import com.dravirix.dravirix_educate.databinding.FragmentOrderBinding;
import com.dravirix.dravirix_educate.ui.activity.PaymentActivity;
import com.dravirix.dravirix_educate.utils.RefreshHelper;
import com.dravirix.dravirix_educate.viewmodel.OrderViewModel;

public class OrderNoPayFragment extends BaseFragment<OrderViewModel, FragmentOrderBinding> {
    /**
     * A public static field, so newInstance hands every caller the same object once it has been
     * created.
     */
    public static OrderNoPayFragment instance;
    private OrderAdapter orderAdapter;


    public static OrderNoPayFragment newInstance() {
        if (instance == null) {
            instance = new OrderNoPayFragment();
        }
        return instance;
    }

    @Override
    public int setContent() {
        return R.layout.fragment_order;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        RefreshHelper.initLinear(bindingView.rv, getResources().getDimensionPixelOffset(R.dimen.dp_10),
                getResources().getDimensionPixelOffset(R.dimen.dp_10),
                getResources().getDimensionPixelOffset(R.dimen.dp_10),
                getResources().getDimensionPixelOffset(R.dimen.dp_10));
    }

    @Override
    protected void loadData() {
        UserUtil.getUserInfo(user -> {
            // Only a logged-in user's sign triggers the request, and the callback is bound to this
            // fragment's lifecycle.
            if (isUserLogin(user))
                viewModel.reqOrderList(user.getSign()).observe(this, s -> reqOrderListSuccess(s));
        });
    }

    private void reqOrderListSuccess(String s) {
        // An empty reply leaves the current list and its click listener in place.
        if (TextUtils.isEmpty(s)) {
            return;
        }
        OrderListBean orderListBean = JSONObject.parseObject(s, OrderListBean.class);
        orderAdapter = new OrderAdapter(1);
        // The listener is attached to each new adapter because every reply replaces the previous
        // one.
        orderAdapter.setOnChildClickListener(new OrderAdapter.OnChildClickListener() {

            @Override
            public void onCancelClick(OrderBean orderBean) {
                reqCancelOrder(orderBean);
            }

            @Override
            public void onSubmitClick(OrderBean orderBean) {
                // Every argument except the last is 0 or null. The order itself travels as a JSON
                // string produced by fastjson.
                PaymentActivity.start(getContext(), 0, null, null, 0, 0, JSON.toJSONString(orderBean));
            }
        });
        orderAdapter.addAll(orderListBean.getNot());
        bindingView.rv.setAdapter(orderAdapter);
        showContentView();
    }

    private void reqCancelOrder(OrderBean orderBean) {
        dialog.show();
        // The cancel request identifies the order by order_sn and signs it with the stored user's
        // sign.
        UserUtil.getUserInfo(user -> viewModel.reqCancelOrder(orderBean.getOrder_sn(), user.getSign()).observe(this, s -> reqCancelOrderSuccess(s)));
    }

    private void reqCancelOrderSuccess(String s) {
        // The reply body is not parsed. Whatever comes back, the dialog closes and loadData runs
        // again, so the list is rebuilt from a fresh fetch.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        loadData();
    }
}
