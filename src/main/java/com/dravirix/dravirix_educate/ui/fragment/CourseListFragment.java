/*
 * Shows a course's chapters as a foldable list and opens live lessons from it. initView reads the
 * course detail JSON and the from string from the arguments, and getData turns each course_info
 * entry into a group holding its children. It also wires the adapter's open-live callback. That
 * callback stores the lesson status, then reqWatchBroadcast requests watch data for the lesson and
 * this course with the type course. The reply is parsed and passed, together with the stored
 * status, to LiveUtils.watch. loadData does nothing.
 */
package com.dravirix.dravirix_educate.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.adapter.CourseListAdapter;
import com.dravirix.dravirix_educate.base.BaseFragment;
import com.dravirix.dravirix_educate.bean.CourseDetailBean;
import com.dravirix.dravirix_educate.bean.WatchBroadcastBean;
import com.dravirix.dravirix_educate.data.UserUtil;
import com.dravirix.dravirix_educate.databinding.FragmentCourseListBinding;
import com.dravirix.dravirix_educate.utils.LiveUtils;
import com.dravirix.dravirix_educate.view.FoldableRecyclerViewAdapter;
import com.dravirix.dravirix_educate.view.SpacesItemDecoration;
import com.dravirix.dravirix_educate.viewmodel.OpenCourseViewModel;

import java.util.ArrayList;
import java.util.List;

public class CourseListFragment extends BaseFragment<OpenCourseViewModel, FragmentCourseListBinding> {

    private CourseDetailBean detailBean;
    /**
     * Set by the open-live callback and read when the watch reply arrives, so it holds the status
     * from the most recent click.
     */
    private int status;
    private String detailBeanStr;
    private String from;
    private CourseListAdapter courseListAdapter;

    public static CourseListFragment newInstance(String detailBeanStr, String from) {
        CourseListFragment courseListFragment = new CourseListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putString("detailBeanStr", detailBeanStr);
        courseListFragment.setArguments(bundle);
        return courseListFragment;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public int setContent() {
        return R.layout.fragment_course_list;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        bindingView.rv.addItemDecoration(new SpacesItemDecoration(getResources()
                .getDimensionPixelOffset(R.dimen.dp_10), 0, 0, 0, 2));
        bindingView.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        if (getArguments() != null) {
            from = getArguments().getString("from");
            detailBeanStr = getArguments().getString("detailBeanStr");
        }
        // An empty detail string skips all adapter setup, which leaves the list empty while the
        // content view is still shown.
        if (!detailBeanStr.equals("")) {
            detailBean = JSON.parseObject(detailBeanStr, CourseDetailBean.class);
            courseListAdapter = new CourseListAdapter(getContext(), R.layout.item_course_group, R.layout.item_course_child
                    , getData(detailBean), from);
            // The status is saved before the async request starts so the reply can be paired with
            // the status of the lesson that was clicked.
            courseListAdapter.setOpenLiveListener((lessonId, courseStatus) -> {
                status = courseStatus;
                reqWatchBroadcast(lessonId);
            });

            bindingView.rv.setAdapter(courseListAdapter);
        }
        showContentView();
    }

    private void reqWatchBroadcast(int lessonId) {
        // The base class dialog stays visible until reqWatchBroadcastSuccess dismisses it.
        dialog.show();
        // Sends the lesson id, the parsed course's course_id, the literal type course and the
        // user's sign. Observing with this fragment as owner ties the callback to its lifecycle.
        UserUtil.getUserInfo(user -> viewModel.reqWatchBroadcast(lessonId, detailBean.getCourse_id(), "course", user.getSign()).observe(this, s -> reqWatchBroadcastSuccess(s)));
    }

    private void reqWatchBroadcastSuccess(String s) {
        // The dialog is dismissed before the empty check so that an empty reply still clears it.
        if (dialog.isShowing()){
            dialog.dismiss();
        }
        if (TextUtils.isEmpty(s)){
            return;
        }
        WatchBroadcastBean watchBroadcastBean = JSONObject.parseObject(s, WatchBroadcastBean.class);
        LiveUtils.watch(watchBroadcastBean, status, getContext());
    }

    /**
     * Builds one Unit for each course_info entry, with the entry as the group and its getChildren
     * list as the child rows, in the order the server sent them. An empty course_info gives an
     * empty list.
     */
    private List<FoldableRecyclerViewAdapter.Unit<CourseDetailBean.CourseInfoBean, CourseDetailBean.CourseInfoBean.ChildrenBean>> getData(CourseDetailBean detailBean) {
        List<FoldableRecyclerViewAdapter.Unit<CourseDetailBean.CourseInfoBean, CourseDetailBean.CourseInfoBean.ChildrenBean>> list = new ArrayList<>();
        for (int i = 0; i < detailBean.getCourse_info().size(); i++) {
            list.add(new FoldableRecyclerViewAdapter.Unit<>(detailBean.getCourse_info().get(i), detailBean.getCourse_info().get(i).getChildren()));
        }
        return list;
    }
}
