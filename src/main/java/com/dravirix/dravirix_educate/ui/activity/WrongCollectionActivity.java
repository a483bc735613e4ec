package com.dravirix.dravirix_educate.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.adapter.WrongCollectionPageAdapter;
import com.dravirix.dravirix_educate.base.BaseActivity;
import com.dravirix.dravirix_educate.databinding.ActivityWrongCollectionBinding;
import com.dravirix.dravirix_educate.http.rx.RxBus;
import com.dravirix.dravirix_educate.utils.StatusBarUtil;
import com.dravirix.dravirix_educate.viewmodel.ItemBankViewModel;

/**
 * 错题本 ("wrong") or 我的收藏 ("collection") of a subject: the chapters' and the papers' questions
 * on two tabs, with their count on top. The title bar's switch (背题模式) opens them with their
 * answers shown.
 */
public class WrongCollectionActivity extends BaseActivity<ItemBankViewModel, ActivityWrongCollectionBinding> {

    // the count of the chapters' and of the papers' questions
    private final int[] counts = new int[2];
    private boolean wrong;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_collection);
        StatusBarUtil.setStatusBarColor(this, R.color.colorWhite);
        StatusBarUtil.setLightMode(this);
        String from = getIntent().getStringExtra("from");
        // Any other "from", null included, is taken as the collection.
        wrong = "wrong".equals(from);
        setTitle(getString(wrong ? R.string.item_bank_wrong : R.string.item_bank_collection));
        Switch backMode = findViewById(R.id.sw_base_switch);
        backMode.setText(R.string.bank_back_mode);
        backMode.setVisibility(View.VISIBLE);
        bindingView.setViewModel(viewModel);

        // the chapter list posts 91 (wrong) or 101 (collected), the paper list 92 or 102
        for (int i = 0; i < 2; i++) {
            // The loop index is copied so the lambda captures a fixed tab.
            int tab = i;
            // Each tab's last count is kept apart, so the header shows the sum in whichever order
            // the two lists answer. For example, 3 chapter questions and 5 paper questions show 8,
            // and a later repost of one tab replaces only its own share.
            addSubscription(RxBus.getDefault().toObservable((wrong ? 91 : 101) + i, Integer.class).subscribe(count -> {
                counts[tab] = count;
                bindingView.tvNum.setText(getString(wrong ? R.string.bank_wrong_count : R.string.bank_collection_count, counts[0] + counts[1]));
            }));
        }
        bindingView.tabs.setupWithViewPager(bindingView.viewpager);
        // A missing categoryId becomes 0. "from" goes on so each list asks for the same kind.
        bindingView.viewpager.setAdapter(new WrongCollectionPageAdapter(getSupportFragmentManager(), getIntent().getIntExtra("categoryId", 0), from));
        showContentView();
    }

    /**
     * Opens the screen for one subject. "from" is "wrong" or "collection".
     */
    public static void start(Context context, int categoryId, String from) {
        Intent intent = new Intent(context, WrongCollectionActivity.class);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }
}
