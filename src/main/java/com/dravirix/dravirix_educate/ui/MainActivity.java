/*
 * Entry screen. It first checks the stored category_id and hands off to CourseClassifyActivity
 * when none is set. Otherwise rg_tab drives showTab, which hides every fragment in fl_container
 * and then shows or adds the one tagged with the checked button's id. A bus event with code 4
 * checks the question bank button, which goes through the same listener.
 */
package com.dravirix.dravirix_educate.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.base.BaseActivity;
import com.dravirix.dravirix_educate.databinding.ActivityMainBinding;
import com.dravirix.dravirix_educate.http.rx.RxBus;
import com.dravirix.dravirix_educate.ui.activity.CourseClassifyActivity;
import com.dravirix.dravirix_educate.ui.tabFragment.AskFragment;
import com.dravirix.dravirix_educate.ui.tabFragment.ClassFragment;
import com.dravirix.dravirix_educate.ui.tabFragment.HomeFragment;
import com.dravirix.dravirix_educate.ui.tabFragment.ItemBankFragment;
import com.dravirix.dravirix_educate.ui.tabFragment.JobFragment;
import com.dravirix.dravirix_educate.utils.SPUtils;
import com.dravirix.dravirix_educate.viewmodel.NoViewModel;

/**
 * The launcher: the tab fragments in fl_container, one per button of rg_tab, each made on its
 * first choice and kept. Without a stored course category (category_id 0) the first run goes to
 * CourseClassifyActivity, whose pick starts this screen again.
 */
public class MainActivity extends BaseActivity<NoViewModel, ActivityMainBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning before setContentView means bindingView is never touched on this path.
        if (SPUtils.getInt("category_id", 0) == 0) {
            startActivity(new Intent(this, CourseClassifyActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        setNoTitle();
        showContentView();
        // The listener is set before the RxBus subscription and the first showTab. Because of
        // this, rbItemBank.setChecked from the bus also reaches showTab.
        bindingView.rgTab.setOnCheckedChangeListener((group, checkedId) -> showTab(checkedId));
        // 4 asks for the question bank tab
        addSubscription(RxBus.getDefault().toObservable(4, Boolean.class).subscribe(b -> bindingView.rbItemBank.setChecked(true)));
        // Opens the button checked in the layout. If none is checked, the id is -1, newTab returns
        // null, and nothing is added.
        showTab(bindingView.rgTab.getCheckedRadioButtonId());
    }

    /** The fragment of a tab button; null for a button without one. */
    private Fragment newTab(int tabId) {
        switch (tabId) {
            case R.id.rb_home:
                return new HomeFragment();
            case R.id.rb_class:
                return new ClassFragment();
            case R.id.rb_item_bank:
                return new ItemBankFragment();
            case R.id.rb_ask:
                return new AskFragment();
            case R.id.rb_job:
                return new JobFragment();
        }
        return null;
    }

    private void showTab(int tabId) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Only fragments placed in fl_container are hidden; any other fragments are left alone.
        for (Fragment fragment : manager.getFragments()) {
            if (fragment.getId() == R.id.fl_container) {
                transaction.hide(fragment);
            }
        }
        // The tag is the button id as a string. A second visit therefore finds the instance made
        // the first time and keeps its state.
        String tag = String.valueOf(tabId);
        Fragment tab = manager.findFragmentByTag(tag);
        if (tab != null) {
            transaction.show(tab);
        } else if ((tab = newTab(tabId)) != null) {
            transaction.add(R.id.fl_container, tab, tag);
        }
        transaction.commit();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK with CLEAR_TASK drops the screens below, such as login, so back leaves the app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
