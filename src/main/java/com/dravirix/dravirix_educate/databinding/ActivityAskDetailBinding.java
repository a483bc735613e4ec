/*
 * Declares the question-detail screen's binding: thirteen view fields, including the title, text,
 * author and date views, two counters, a list and an input row, plus a view model and an AskBean
 * as bindable variables. Static factories inflate or attach to the activity_ask_detail layout and
 * cast the result to this type. A subclass finds the views, passes them to the protected
 * constructor and implements setAsk and setViewModel.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

@SuppressWarnings("unchecked")
public abstract class ActivityAskDetailBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Views are final and assigned once in the constructor; the subclass casts each from its slot,
     * so a type mismatch in the layout fails at construction.
     */
    @NonNull
    public final android.widget.EditText etInput;
    @NonNull
    public final android.widget.ImageView ivRecall;
    @NonNull
    public final android.widget.ImageView ivUserHeadimg;
    @NonNull
    public final android.widget.LinearLayout llUserTime;
    @NonNull
    public final android.widget.RelativeLayout rlInput;
    @NonNull
    public final me.jingbin.library.ByRecyclerView rv;
    /**
     * Shows AskBean.collect_num converted to a string by the subclass.
     */
    @NonNull
    public final android.widget.TextView tvCollect;
    @NonNull
    public final android.widget.TextView tvCommentTitle;
    @NonNull
    public final android.widget.TextView tvDate;
    /**
     * Shows AskBean.commend_num converted to a string by the subclass.
     */
    @NonNull
    public final android.widget.TextView tvLike;
    @NonNull
    public final android.widget.TextView tvText;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.view.View vLine;
    /**
     * Held for callers through getViewModel; the subclass's binding code reads only the ask.
     */
    @Bindable
    protected com.dravirix.dravirix_educate.viewmodel.AskViewModel mViewModel;
    /**
     * Supplies every text the subclass writes; when null, the strings stay null and both counters
     * show zero.
     */
    @Bindable
    protected com.dravirix.dravirix_educate.bean.AskBean mAsk;

    protected ActivityAskDetailBinding(@Nullable Object bindingComponent,
                                       @NonNull View root,
                                       int localFieldCount,
                                       @NonNull android.widget.EditText etInput,
                                       @NonNull android.widget.ImageView ivRecall,
                                       @NonNull android.widget.ImageView ivUserHeadimg,
                                       @NonNull android.widget.LinearLayout llUserTime,
                                       @NonNull android.widget.RelativeLayout rlInput,
                                       @NonNull me.jingbin.library.ByRecyclerView rv,
                                       @NonNull android.widget.TextView tvCollect,
                                       @NonNull android.widget.TextView tvCommentTitle,
                                       @NonNull android.widget.TextView tvDate,
                                       @NonNull android.widget.TextView tvLike,
                                       @NonNull android.widget.TextView tvText,
                                       @NonNull android.widget.TextView tvTitle,
                                       @NonNull android.view.View vLine) {
        // The base binding sizes its observable-field tracking from localFieldCount.
        super(bindingComponent, root, localFieldCount);
        this.etInput = etInput;
        this.ivRecall = ivRecall;
        this.ivUserHeadimg = ivUserHeadimg;
        this.llUserTime = llUserTime;
        this.rlInput = rlInput;
        this.rv = rv;
        this.tvCollect = tvCollect;
        this.tvCommentTitle = tvCommentTitle;
        this.tvDate = tvDate;
        this.tvLike = tvLike;
        this.tvText = tvText;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
    }
    public abstract void setViewModel(@Nullable com.dravirix.dravirix_educate.viewmodel.AskViewModel ViewModel);
    @Nullable
    public com.dravirix.dravirix_educate.viewmodel.AskViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * The subclass raises the ask dirty bit, notifies listeners and schedules a rebind here.
     */
    public abstract void setAsk(@Nullable com.dravirix.dravirix_educate.bean.AskBean Ask);
    @Nullable
    public com.dravirix.dravirix_educate.bean.AskBean getAsk() {
        return mAsk;
    }

    @NonNull
    public static ActivityAskDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAskDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot chooses between adding the inflated view to root and only borrowing root's
        // layout parameters.
        return (ActivityAskDetailBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.dravirix.dravirix_educate.R.layout.activity_ask_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAskDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAskDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the view is created detached and without parent layout parameters.
        return (ActivityAskDetailBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.dravirix.dravirix_educate.R.layout.activity_ask_detail, null, false, component);
    }
    public static ActivityAskDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAskDetailBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // view must already be the root of an inflated activity_ask_detail layout.
        return (ActivityAskDetailBinding)bind(component, view, com.dravirix.dravirix_educate.R.layout.activity_ask_detail);
    }
}
