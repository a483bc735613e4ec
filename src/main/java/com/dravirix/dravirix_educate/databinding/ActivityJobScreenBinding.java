/*
 * Abstract data-binding base for the job filter screen. It exposes four ByRecyclerView grids and
 * two TextView buttons as final fields, along with one bindable TeacherListViewModel. The
 * generated subclass supplies each view through the constructor and implements setViewModel, but
 * no view in the layout reads the model.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravirix.dravirix_educate.viewmodel.TeacherListViewModel;
import me.jingbin.library.ByRecyclerView;

/**
 * Binding for activity_job_screen: the four filter grids and the reset and confirm
 * buttons.
 */
public abstract class ActivityJobScreenBinding extends ViewDataBinding {
    @NonNull
    public final ByRecyclerView rvEducat;
    @NonNull
    public final ByRecyclerView rvExperi;
    @NonNull
    public final ByRecyclerView rvSalary;
    @NonNull
    public final ByRecyclerView rvTrade;
    @NonNull
    public final TextView tvCommit;
    @NonNull
    public final TextView tvReset;

    @Bindable
    protected TeacherListViewModel mViewModel;

    /**
     * Parameters are in alphabetical order of field name, not layout order; the subclass maps each
     * binding index onto them.
     */
    protected ActivityJobScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, ByRecyclerView rvEducat, ByRecyclerView rvExperi, ByRecyclerView rvSalary, ByRecyclerView rvTrade, TextView tvCommit, TextView tvReset) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvEducat = rvEducat;
        this.rvExperi = rvExperi;
        this.rvSalary = rvSalary;
        this.rvTrade = rvTrade;
        this.tvCommit = tvCommit;
        this.tvReset = tvReset;
    }

    public abstract void setViewModel(@Nullable TeacherListViewModel viewModel);
}
