/*
 * Shows the chosen subject and sends each of the buttons to the screen for that subject. The
 * subject is kept as JSON in shared preferences under "item_bank_category". An event on RxBus
 * saves it first and then refreshes the view, so classifyBean always comes from the stored JSON,
 * which also brings it back on a later launch. Until a subject exists, every button leads to the
 * subject picker.
 */
package com.dravirix.dravirix_educate.ui.tabFragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.base.BaseFragment;
import com.dravirix.dravirix_educate.bean.CategoryClassifyBean;
import com.dravirix.dravirix_educate.databinding.FragmentItemBankBinding;
import com.dravirix.dravirix_educate.http.rx.RxBus;
import com.dravirix.dravirix_educate.ui.activity.CategoryClassifyActivity;
import com.dravirix.dravirix_educate.ui.activity.ChapterActivity;
import com.dravirix.dravirix_educate.ui.activity.TextPaperActivity;
import com.dravirix.dravirix_educate.ui.activity.WrongCollectionActivity;
import com.dravirix.dravirix_educate.utils.CommonUtils;
import com.dravirix.dravirix_educate.utils.SPUtils;
import com.dravirix.dravirix_educate.utils.ToastUtil;
import com.dravirix.dravirix_educate.viewmodel.NoViewModel;

/**
 * 题库: the chosen subject (CategoryClassifyActivity posts it as 13) and its ways in: chapter
 * practice, mock papers, wrong and collected questions.
 */
public class ItemBankFragment extends BaseFragment<NoViewModel, FragmentItemBankBinding> implements View.OnClickListener {

    private CategoryClassifyBean classifyBean;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindingView.tvCategoryName.setOnClickListener(this);
        bindingView.tvChapter.setOnClickListener(this);
        bindingView.tvTextPaper.setOnClickListener(this);
        bindingView.tvWrong.setOnClickListener(this);
        bindingView.tvCollection.setOnClickListener(this);
        // The bean is saved before showCategory runs because showCategory reads the preferences,
        // not the event.
        addSubscription(RxBus.getDefault().toObservable(13, CategoryClassifyBean.class).subscribe(bean -> {
            SPUtils.putString("item_bank_category", JSON.toJSONString(bean));
            showCategory();
        }));
        // Shows a subject stored in an earlier session, if there is one.
        showCategory();
        showContentView();
    }

    private void showCategory() {
        // The default "null" parses to a null bean, so with nothing stored the name is empty and
        // classifyBean stays null.
        classifyBean = JSON.parseObject(SPUtils.getString("item_bank_category", "null"), CategoryClassifyBean.class);
        bindingView.tvCategoryName.setText(classifyBean == null ? "" : classifyBean.getName());
    }

    @Override
    public void onClick(View v) {
        // Drops a tap that comes within 500 ms of the last accepted one.
        if (CommonUtils.isFastDoubleClick())
            return;
        // Without a subject, any button except the name shows a hint and then falls through to the
        // picker below.
        if (classifyBean == null && v.getId() != R.id.tv_category_name)
            ToastUtil.showToast(getString(R.string.bank_choose_first));
        if (classifyBean == null || v.getId() == R.id.tv_category_name) {
            // The current subject goes to the picker as JSON, which is "null" when none is chosen.
            CategoryClassifyActivity.start(getContext(), JSON.toJSONString(classifyBean));
            return;
        }
        switch (v.getId()) {
            case R.id.tv_chapter:
                ChapterActivity.start(getContext(), classifyBean.getId());
                break;
            case R.id.tv_text_paper:
                TextPaperActivity.start(getContext(), classifyBean.getId());
                break;
            case R.id.tv_wrong:
                WrongCollectionActivity.start(getContext(), classifyBean.getId(), "wrong");
                break;
            case R.id.tv_collection:
                WrongCollectionActivity.start(getContext(), classifyBean.getId(), "collection");
                break;
        }
    }

    @Override
    public int setContent() {
        return R.layout.fragment_item_bank;
    }
}
