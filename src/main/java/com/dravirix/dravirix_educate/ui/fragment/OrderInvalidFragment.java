/*
 * Lists the orders found under getCancel of the order list response, using OrderAdapter built with
 * 3. newInstance returns a single instance stored in a public static field and created lazily.
 * onActivityCreated sets up the RecyclerView spacing. loadData, for a logged-in user only,
 * observes the order list request made with the user's sign, and each non-empty reply is parsed
 * and shown in a freshly built adapter.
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

public class OrderInvalidFragment extends BaseFragment<OrderViewModel, FragmentOrderBinding> {
    /**
     * Shared through newInstance, so once it is set, callers all receive the same fragment object.
     */
    public static OrderInvalidFragment instance;
    private OrderAdapter orderAdapter;


    public static OrderInvalidFragment newInstance() {
        if (instance == null) {
            instance = new OrderInvalidFragment();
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
        // Each of the four spacing arguments is the dp_10 dimension converted to pixels.
        RefreshHelper.initLinear(bindingView.rv, getResources().getDimensionPixelOffset(R.dimen.dp_10),
                getResources().getDimensionPixelOffset(R.dimen.dp_10),
                getResources().getDimensionPixelOffset(R.dimen.dp_10),
                getResources().getDimensionPixelOffset(R.dimen.dp_10));
    }

    @Override
    protected void loadData() {
        UserUtil.getUserInfo(user -> {
            // The observer lives as long as this fragment's lifecycle. The request uses the stored
            // user's sign.
            if (isUserLogin(user))
                viewModel.reqOrderList(user.getSign()).observe(this, s -> reqOrderListSuccess(s));
        });
    }

    private void reqOrderListSuccess(String s) {
        // A null or empty reply is ignored without touching the adapter.
        if (TextUtils.isEmpty(s)) {
            return;
        }
        OrderListBean orderListBean = JSONObject.parseObject(s, OrderListBean.class);
        // 3 is the mode used for the getCancel list. The pay list passes 2 and the getNot list
        // passes 1.
        orderAdapter = new OrderAdapter(3);
        orderAdapter.addAll(orderListBean.getCancel());
        bindingView.rv.setAdapter(orderAdapter);
        showContentView();
    }
}
