/*
 * Loads a subject's chapters from the view model once a logged-in user is known, turns each
 * chapter into a foldable group with its sections as child rows, and binds them to the list. The
 * sum of the chapter counts goes out on RxBus, where WrongCollectionActivity adds it to the paper
 * list's count for the total on top. categoryId and from are read from the arguments in
 * onActivityCreated and used by both the load and the section clicks. Tapping a section fetches
 * its question record in "back" or "read" mode, following the host activity's switch, and opens
 * AnswerActivity with it.
 */
package com.dravirix.dravirix_educate.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.adapter.ChapterListAdapter;
import com.dravirix.dravirix_educate.base.BaseActivity;
import com.dravirix.dravirix_educate.base.BaseFragment;
import com.dravirix.dravirix_educate.bean.ChapterBean;
import com.dravirix.dravirix_educate.data.UserUtil;
import com.dravirix.dravirix_educate.databinding.FragmentChapterPaperListBinding;
import com.dravirix.dravirix_educate.http.rx.RxBus;
import com.dravirix.dravirix_educate.ui.activity.AnswerActivity;
import com.dravirix.dravirix_educate.view.FoldableRecyclerViewAdapter;
import com.dravirix.dravirix_educate.view.SpacesItemDecoration;
import com.dravirix.dravirix_educate.viewmodel.ItemBankViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 章节错题、收藏列表: the chapters of a subject with their count of wrong ("wrong") or collected
 * ("collection") questions; a section opens its questions, with their answers when the title
 * bar's switch is on.
 */
public class ChapterListFragment extends BaseFragment<ItemBankViewModel, FragmentChapterPaperListBinding> {

    private int categoryId;
    private String from;

    /**
     * The bundle keys "category_id" and "from" must match the keys that onActivityCreated reads
     * back.
     */
    public static ChapterListFragment newInstance(int category_id, String from) {
        ChapterListFragment fragment = new ChapterListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("category_id", category_id);
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A missing argument gives category 0.
        categoryId = getArguments().getInt("category_id", 0);
        from = getArguments().getString("from");
        bindingView.rv.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_10), 0, 0, 0, 2));
        bindingView.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        showContentView();
    }

    @Override
    protected void loadData() {
        // The request needs the user's sign, so it waits for the user info; when isUserLogin
        // rejects the user, nothing loads.
        UserUtil.getUserInfo(user -> {
            if (!isUserLogin(user))
                return;
            viewModel.getChapterInfo(categoryId, from, user.getSign()).observe(this, this::reqChapterInfoSuccess);
        });
    }

    private void reqChapterInfoSuccess(String s) {
        // An empty reply leaves the list as it was and posts no count.
        if (TextUtils.isEmpty(s))
            return;
        int total = 0;
        List<FoldableRecyclerViewAdapter.Unit<ChapterBean, ChapterBean.ChildrenBean>> units = new ArrayList<>();
        // Each chapter's count adds to the total, e.g. chapters with 3 and 5 questions give 8.
        for (ChapterBean chapter : JSON.parseArray(s, ChapterBean.class)) {
            total += chapter.getCount();
            units.add(new FoldableRecyclerViewAdapter.Unit<>(chapter, chapter.getChildren()));
        }
        // the paper list posts its count as 92 and 102
        RxBus.getDefault().post(from.equals("wrong") ? 91 : 101, total);
        ChapterListAdapter adapter = new ChapterListAdapter(getContext(), R.layout.item_chapter_group, R.layout.item_chapter_child, units, from);
        // The user info is read again on each tap because the record request needs the sign.
        adapter.setChildItemClickListener(item -> UserUtil.getUserInfo(user -> {
            if (!isUserLogin(user))
                return;
            BaseActivity activity = (BaseActivity) getActivity();
            // The cast expects the host to be a BaseActivity; its title bar switch decides whether
            // answers are shown.
            boolean back = activity.getSwitchStatus();
            // An empty reply opens nothing; otherwise the record JSON, the section id, the host's
            // title and the mode go to AnswerActivity.
            viewModel.getWrongRecordInfo(item.getId(), from, back ? "back" : "read", user.getSign()).observe(this, json -> {
                if (!TextUtils.isEmpty(json))
                    AnswerActivity.start(getContext(), 0, item.getId(), 0, activity.getTitleText(), back, json, from.equals("wrong") ? 3 : 4);
            });
        }));
        // Each load replaces the adapter, so the list shows only the newest reply.
        bindingView.rv.setAdapter(adapter);
    }

    @Override
    public int setContent() {
        return R.layout.fragment_chapter_paper_list;
    }
}
