/*
 * Declares typed handles for the views of fragment_answer and two bindable variables, a
 * CategoryBean.DataBean and a Boolean result flag, whose setters a subclass implements. The views
 * include an ExpandableTextView, a RadioGroup, a material ViewPager, several Linear and Relative
 * layouts and six TextViews. Static inflate overloads build the layout through inflateInternal
 * with the fixed layout id, and bind overloads wrap a view that already exists. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take one.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.bean.CategoryBean;
import com.dravirix.dravirix_educate.view.ExpandableTextView;

public abstract class FragmentAnswerBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableTextView expandTv;

  @NonNull
  public final LinearLayout llBoxs;

  @NonNull
  public final LinearLayout llMaterial;

  @NonNull
  public final LinearLayout llPos;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final RelativeLayout rlAnswerResult;

  @NonNull
  public final RelativeLayout rlAnswerTitle;

  @NonNull
  public final TextView tvPos;

  @NonNull
  public final TextView tvPosTotal;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWrongFb;

  @NonNull
  public final ViewPager vpMaterial;

  /**
   * Written by the subclass's setData; getData returns null until it is set.
   */
  @Bindable
  protected CategoryBean.DataBean mData;

  /**
   * A boxed Boolean, so it can be null as well as true or false; code that reads it through
   * getIsResult must handle null before unboxing.
   */
  @Bindable
  protected Boolean mIsResult;

  /**
   * The subclass passes the views already cast, in this parameter order; the fields are assigned
   * after super because the superclass must be set up first.
   */
  protected FragmentAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableTextView expandTv, LinearLayout llBoxs, LinearLayout llMaterial, LinearLayout llPos,
      RadioGroup rg, RelativeLayout rlAnswerResult, RelativeLayout rlAnswerTitle, TextView tvPos,
      TextView tvPosTotal, TextView tvTips, TextView tvTitle, TextView tvType, TextView tvWrongFb,
      ViewPager vpMaterial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandTv = expandTv;
    this.llBoxs = llBoxs;
    this.llMaterial = llMaterial;
    this.llPos = llPos;
    this.rg = rg;
    this.rlAnswerResult = rlAnswerResult;
    this.rlAnswerTitle = rlAnswerTitle;
    this.tvPos = tvPos;
    this.tvPosTotal = tvPosTotal;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvWrongFb = tvWrongFb;
    this.vpMaterial = vpMaterial;
  }

  /**
   * Each variable has its own abstract setter, so the subclass decides how storing data affects
   * its pending-binding state.
   */
  public abstract void setData(@Nullable CategoryBean.DataBean data);

  @Nullable
  public CategoryBean.DataBean getData() {
    return mData;
  }

  /**
   * Takes a nullable Boolean; passing null is allowed and leaves getIsResult returning null.
   */
  public abstract void setIsResult(@Nullable Boolean isResult);

  @Nullable
  public Boolean getIsResult() {
    return mIsResult;
  }

  /**
   * attachToRoot true adds the inflated layout to root; false uses root only for layout
   * parameters.
   */
  @NonNull
  public static FragmentAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAnswerBinding>inflateInternal(inflater, R.layout.fragment_answer, root, attachToRoot, component);
  }

  /**
   * Uses a null parent, so the result is detached and has no parent layout parameters.
   */
  @NonNull
  public static FragmentAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAnswerBinding>inflateInternal(inflater, R.layout.fragment_answer, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_answer instead of creating a new one.
   */
  public static FragmentAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding that the base bind returns.
    return (FragmentAnswerBinding)bind(component, view, R.layout.fragment_answer);
  }
}
