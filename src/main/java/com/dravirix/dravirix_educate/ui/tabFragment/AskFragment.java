/*
 * Shows a paged list of questions and answers for the signed-in user, with pull-to-refresh,
 * load-more, like and collect actions. The page field drives every list request: refresh and RxBus
 * event 14 reset it to 1, and load-more raises it. reqAskListSuccess then replaces the data on
 * page 1, appends it on later pages and rolls page back when a request fails. Like and collect
 * replies update the tapped AskBean in place and redraw only that row. Tapping a row opens the
 * detail screen with the item as JSON, and the release icon opens the posting screen.
 */
package com.dravirix.dravirix_educate.ui.tabFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.adapter.AskAdapter;
import com.dravirix.dravirix_educate.base.BaseFragment;
import com.dravirix.dravirix_educate.bean.AskBean;
import com.dravirix.dravirix_educate.data.UserUtil;
import com.dravirix.dravirix_educate.databinding.FragmentAskBinding;
import com.dravirix.dravirix_educate.http.rx.RxBus;
import com.dravirix.dravirix_educate.ui.activity.AskDetailActivity;
import com.dravirix.dravirix_educate.ui.activity.AskReleaseActivity;
import com.dravirix.dravirix_educate.utils.RefreshHelper;
import com.dravirix.dravirix_educate.utils.ToastUtil;
import com.dravirix.dravirix_educate.viewmodel.AskViewModel;

import java.util.List;

/**
 * 问答列表
 */
public class AskFragment extends BaseFragment<AskViewModel, FragmentAskBinding> implements View.OnClickListener {

    private AskAdapter askAdapter;
    /**
     * The 1-based page of the current or next list request. It is raised before a load-more, so a
     * failure must undo it.
     */
    private int page = 1;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
        initRxBus();
    }

    private void initView() {
        bindingView.ivRelease.setOnClickListener(this);
        RefreshHelper.initLinear(bindingView.rv, getResources().getDimensionPixelOffset(R.dimen.dp_10), getResources().getDimensionPixelOffset(R.dimen.dp_10), getResources().getDimensionPixelOffset(R.dimen.dp_20), getResources().getDimensionPixelOffset(R.dimen.dp_20));
        askAdapter = new AskAdapter(getContext());
        bindingView.rv.setAdapter(askAdapter);

        bindingView.rv.setOnItemClickListener((view, position) -> {
            // The whole item is passed to the detail screen as a JSON string.
            AskBean askBean = askAdapter.getData().get(position);
            AskDetailActivity.start(getContext(), JSON.toJSONString(askBean));
        });
        askAdapter.setOnClickLintener(new AskAdapter.OnClickChildLintener() {
            @Override
            public void clickLike(int id, int position) {
                reqAddCommend(id, position);
            }

            @Override
            public void clickCollect(int id, int position) {
                reqAddCollect(id, position);
            }
        });
        bindingView.swipeRefreshLayout.setOnRefreshListener(() -> {
            // A pull to refresh is ignored, its spinner stopped, while a load-more is running, so the
            // two requests never race to reset page.
            if (bindingView.rv.isLoadingMore()) {
                bindingView.swipeRefreshLayout.setRefreshing(false);
                return;
            }
            page = 1;
            initData();
        });
        bindingView.rv.setOnLoadMoreListener(() -> {
            //加载更多
            page++;
            initData();
        });

    }

    /**
     * Sends nothing when no user is signed in; otherwise the reply goes to reqAskListSuccess with
     * the current page.
     */
    protected void initData() {
        UserUtil.getUserInfo(user -> {
            if (user != null) {
                viewModel.reqAskList(page, user.getSign()).observe(this, s -> reqAskListSuccess(s));
            }
        });
    }


    private void reqAskListSuccess(String s) {
        // An empty reply (a failed request) stops the swipe spinner, and a failed later page marks
        // load-more as failed, to be asked for again.
        if (TextUtils.isEmpty(s)) {
            bindingView.swipeRefreshLayout.setRefreshing(false);
            if (page > 1) {
                // For example, a failed page 3 sets page back to 2, so the next load-more asks for
                // page 3 again.
                page--;
                bindingView.rv.loadMoreFail();
            }
            showContentView();
            return;
        }
        List<AskBean> list = JSON.parseArray(s, AskBean.class);
        // Page 1 replaces the whole list. The success toast appears only while the swipe spinner
        // is running, so the first load and an RxBus reload show no toast.
        if (page == 1) {
            askAdapter.setNewData(list);
            askAdapter.notifyDataSetChanged();
            if (bindingView.swipeRefreshLayout.isRefreshing()) {
                ToastUtil.showToast("\u5237\u65b0\u6210\u529f");
                bindingView.swipeRefreshLayout.setRefreshing(false);
            }
            showContentView();
        } else {
            // An empty or null later page means there is nothing more, so loadMoreEnd stops
            // further loading.
            if (null != list && list.size() > 0) {
                askAdapter.addData(list);
                askAdapter.notifyDataSetChanged();
                bindingView.rv.loadMoreComplete();
            } else {
                bindingView.rv.loadMoreEnd();
            }
            showContentView();
        }
    }

    /**
     * pos is captured so the reply updates the same row that was tapped.
     */
    private void reqAddCommend(int id, int pos) {
        UserUtil.getUserInfo(user -> {
            if (user != null) {
                viewModel.addCommend(id, user.getSign()).observe(this, success -> reqAddCommendSuccess(success, pos));
            }
        });
    }

    /**
     * Success always sets the liked flag to 1 and adds one to the count, for example 4 likes
     * become 5. It does not toggle back.
     */
    private void reqAddCommendSuccess(boolean success, int pos) {
        if (success) {
            ToastUtil.showToast("\u70b9\u8d5e\u6210\u529f");
            AskBean askBean = askAdapter.getData().get(pos);
            askBean.setIs_commend(1);
            askBean.setCommend_num(askBean.getCommend_num() + 1);
            askAdapter.notifyItemChanged(pos);
        }
    }

    private void reqAddCollect(int id, int pos) {
        UserUtil.getUserInfo(user -> {
            if (user != null) {
                viewModel.addCollect(id, user.getSign()).observe(this, success -> reqAddCollectSuccess(success, pos));
            }
        });
    }

    /**
     * Collect toggles: the flag flips first, and the count then moves by the new flag. For
     * example, flag 0 with 7 collects becomes flag 1 with 8, and a second success takes it back to
     * flag 0 with 7. The toast text follows the new flag.
     */
    private void reqAddCollectSuccess(boolean success, int pos) {
        if (success) {
            AskBean askBean = askAdapter.getData().get(pos);
            askBean.setIs_collect(askBean.getIs_collect() == 0 ? 1 : 0);
            askBean.setCollect_num(askBean.getIs_collect() == 0 ? askBean.getCollect_num() - 1 : askBean.getCollect_num() + 1);
            ToastUtil.showToast(askBean.getIs_collect() == 1 ? "\u6536\u85cf\u6210\u529f" : "\u53d6\u6d88\u6536\u85cf\u6210\u529f");
            askAdapter.notifyItemChanged(pos);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the release icon is registered with this listener in initView.
        switch (v.getId()) {
            case R.id.iv_release:
                AskReleaseActivity.start(getContext());
                break;
        }
    }

    private void initRxBus() {
        // Event 14 asks for a reload of the list from its first page.
        addSubscription(RxBus.getDefault().toObservable(14, Boolean.class)
                .subscribe(aBoolean -> { page = 1; initData(); }));
    }

    @Override
    public int setContent() {
        return R.layout.fragment_ask;
    }
}
