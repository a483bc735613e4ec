/*
 * Declares the abstract binding for the region-picking screen. It keeps final references to the
 * province and city ByRecyclerViews and a bindable TeacherListViewModel slot filled by the
 * subclass's setViewModel.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravirix.dravirix_educate.viewmodel.TeacherListViewModel;
import me.jingbin.library.ByRecyclerView;

/**
 * Binding for activity_city_choice: provinces on the left, their cities on the right.
 */
public abstract class ActivityCityChoiceBinding extends ViewDataBinding {
    @NonNull
    public final ByRecyclerView rvCit;
    @NonNull
    public final ByRecyclerView rvPro;

    @Bindable
    protected TeacherListViewModel mViewModel;

    /**
     * Both lists are handed in once by the subclass, cities first, then provinces.
     */
    protected ActivityCityChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, ByRecyclerView rvCit, ByRecyclerView rvPro) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvCit = rvCit;
        this.rvPro = rvPro;
    }

    public abstract void setViewModel(@Nullable TeacherListViewModel viewModel);
}
