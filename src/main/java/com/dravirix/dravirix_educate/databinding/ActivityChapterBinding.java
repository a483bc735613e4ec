/*
 * Declares the abstract chapter-screen binding. Its single view, the RecyclerView rv, is also the
 * layout root, and the bindable ItemBankViewModel slot is filled by the subclass's setViewModel.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravirix.dravirix_educate.viewmodel.ItemBankViewModel;

/**
 * Binding for activity_chapter: the foldable chapter list is the root.
 */
public abstract class ActivityChapterBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rv;

    @Bindable
    protected ItemBankViewModel mViewModel;

    /**
     * rv is supplied once by the subclass and never reassigned.
     */
    protected ActivityChapterBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
    }

    public abstract void setViewModel(@Nullable ItemBankViewModel viewModel);
}
