/*
 * Lists the orders found under getPay of the order list response, using OrderAdapter built with 2.
 * newInstance returns one shared instance kept in a static field and created on the first call.
 * onActivityCreated sets the list spacing. loadData requests the order list with the user's sign
 * only when isUserLogin passes, and each non-empty reply is parsed and bound to a new adapter.
 */
package com.dravirix.dravirix_educate.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.adapter.OrderAdapter;
import com.dravirix.dravirix_educate.base.BaseFragment;
import com.dravirix.dravirix_educate.bean.OrderListBean;
import com.dravirix.dravirix_educate.data.UserUtil;
import com.dravirix.dravirix_educate.databinding.FragmentOrderBinding;
import com.dravirix.dravirix_educate.utils.RefreshHelper;
import com.dravirix.dravirix_educate.viewmodel.OrderViewModel;

public class OrderAlPayFragment extends BaseFragment<OrderViewModel, FragmentOrderBinding> {
    /**
     * Public and static, so every newInstance call after the first returns this same fragment
     * object.
     */
    public static OrderAlPayFragment instance;
    private OrderAdapter orderAdapter;


    public static OrderAlPayFragment newInstance() {
        // The object is created only on the first call. Later calls skip construction and return
        // the stored instance.
        if (instance == null) {
            instance = new OrderAlPayFragment();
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
            // Nothing is requested for a user who is not logged in, so the content view stays
            // hidden.
            if (isUserLogin(user))
                viewModel.reqOrderList(user.getSign()).observe(this, s -> reqOrderListSuccess(s));
        });
    }

    private void reqOrderListSuccess(String s) {
        // Empty replies return before parsing, so the list keeps what it last showed.
        if (TextUtils.isEmpty(s)) {
            return;
        }
        OrderListBean orderListBean = JSONObject.parseObject(s, OrderListBean.class);
        // The int given to OrderAdapter differs per order list: 1 for getNot, 2 here for getPay,
        // and 3 for getCancel.
        orderAdapter = new OrderAdapter(2);
        orderAdapter.addAll(orderListBean.getPay());
        bindingView.rv.setAdapter(orderAdapter);
        showContentView();
    }
}
