/*
 * Declares the abstract binding for the subject-picking screen. It keeps final references to the
 * group and child ByRecyclerViews and a bindable ItemBankViewModel slot that the subclass's
 * setViewModel fills.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravirix.dravirix_educate.viewmodel.ItemBankViewModel;
import me.jingbin.library.ByRecyclerView;

/**
 * Binding for activity_category_classify: subject groups on the left, their
 * subjects on the right.
 */
public abstract class ActivityCategoryClassifyBinding extends ViewDataBinding {
    @NonNull
    public final ByRecyclerView rvChild;
    @NonNull
    public final ByRecyclerView rvGroup;

    @Bindable
    protected ItemBankViewModel mViewModel;

    /**
     * Both lists are supplied once by the subclass, and the parameter order is child first, then
     * group.
     */
    protected ActivityCategoryClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount, ByRecyclerView rvChild, ByRecyclerView rvGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvChild = rvChild;
        this.rvGroup = rvGroup;
    }

    public abstract void setViewModel(@Nullable ItemBankViewModel viewModel);
}
