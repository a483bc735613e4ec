/*
 * Declares the search screen's binding: the search input, a cancel text, a hot-terms container
 * holding a FlowRadioGroup, and a ByRecyclerView. It also holds a bindable search view model whose
 * setter subclasses supply.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravirix.dravirix_educate.view.FlowRadioGroup;
import com.dravirix.dravirix_educate.viewmodel.SearchViewModel;

import me.jingbin.library.ByRecyclerView;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FlowRadioGroup frgHot;

  @NonNull
  public final LinearLayout llHotLately;

  @NonNull
  public final ByRecyclerView rv;

  @NonNull
  public final TextView tvCancel;

  /**
   * Set through setViewModel; nothing in the implementation reads it for display.
   */
  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * Parameter order must match the subclass's slot casts.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch,
      FlowRadioGroup frgHot,
      LinearLayout llHotLately,
      ByRecyclerView rv,
      TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.frgHot = frgHot;
    this.llHotLately = llHotLately;
    this.rv = rv;
    this.tvCancel = tvCancel;
  }

  /**
   * Subclass contract; null is accepted.
   */
  public abstract void setViewModel(@Nullable SearchViewModel viewModel);
}
