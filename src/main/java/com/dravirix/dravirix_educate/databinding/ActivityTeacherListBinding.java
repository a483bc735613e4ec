/*
 * Base type for a teacher-list layout binding: it keeps the layout's recycler view and a bindable
 * TeacherListViewModel field, and leaves storing the model to a subclass.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravirix.dravirix_educate.viewmodel.TeacherListViewModel;

import me.jingbin.library.ByRecyclerView;

public abstract class ActivityTeacherListBinding extends ViewDataBinding {
  @NonNull
  public final ByRecyclerView rv;

  @Bindable
  protected TeacherListViewModel mViewModel;

  /**
   * localFieldCount is handed to ViewDataBinding and sets how many observable fields a subclass
   * may track.
   */
  protected ActivityTeacherListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ByRecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  public abstract void setViewModel(@Nullable TeacherListViewModel viewModel);
}
