/*
 * Declares the comment-detail screen's binding: eight view fields, a view model and a comment bean
 * as bindable variables, and static factories for the activity_ask_comment_detail layout. The
 * protected constructor takes views a subclass has already located and stores them in final
 * fields, so they stay fixed for the binding's lifetime. Callers reach the views through these
 * fields and supply the bean through setComment, whose implementation copies the bean's text into
 * the views.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

@SuppressWarnings("unchecked")
public abstract class ActivityAskCommentDetailBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Final and set once in the constructor; the subclass fills it from a slot of the inflated
     * layout.
     */
    @NonNull
    public final android.widget.EditText etInput;
    @NonNull
    public final android.widget.ImageView ivUserHeadimg;
    @NonNull
    public final android.widget.LinearLayout llUserTime;
    @NonNull
    public final me.jingbin.library.ByRecyclerView rv;
    @NonNull
    public final android.widget.TextView tvCommentTitle;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvText;
    @NonNull
    public final android.view.View vLine;
    /**
     * Held for callers through getViewModel; the subclass's binding code reads the comment, not
     * this.
     */
    @Bindable
    protected com.dravirix.dravirix_educate.viewmodel.AskViewModel mViewModel;
    /**
     * Source of the nick name, creation time and text the subclass shows; when null, those views
     * receive null text.
     */
    @Bindable
    protected com.dravirix.dravirix_educate.bean.AskCommentDetailBean mComment;

    protected ActivityAskCommentDetailBinding(@Nullable Object bindingComponent,
                                              @NonNull View root,
                                              int localFieldCount,
                                              @NonNull android.widget.EditText etInput,
                                              @NonNull android.widget.ImageView ivUserHeadimg,
                                              @NonNull android.widget.LinearLayout llUserTime,
                                              @NonNull me.jingbin.library.ByRecyclerView rv,
                                              @NonNull android.widget.TextView tvCommentTitle,
                                              @NonNull android.widget.TextView tvDate,
                                              @NonNull android.widget.TextView tvText,
                                              @NonNull android.view.View vLine) {
        // The base binding sizes its observable-field tracking from localFieldCount.
        super(bindingComponent, root, localFieldCount);
        this.etInput = etInput;
        this.ivUserHeadimg = ivUserHeadimg;
        this.llUserTime = llUserTime;
        this.rv = rv;
        this.tvCommentTitle = tvCommentTitle;
        this.tvDate = tvDate;
        this.tvText = tvText;
        this.vLine = vLine;
    }
    public abstract void setViewModel(@Nullable com.dravirix.dravirix_educate.viewmodel.AskViewModel ViewModel);
    @Nullable
    public com.dravirix.dravirix_educate.viewmodel.AskViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * The subclass marks the comment dirty and schedules a rebind here, so a new bean reaches the
     * views on the next rebind pass.
     */
    public abstract void setComment(@Nullable com.dravirix.dravirix_educate.bean.AskCommentDetailBean Comment);
    @Nullable
    public com.dravirix.dravirix_educate.bean.AskCommentDetailBean getComment() {
        return mComment;
    }

    @NonNull
    public static ActivityAskCommentDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAskCommentDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root or only borrows its
        // layout parameters.
        return (ActivityAskCommentDetailBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.dravirix.dravirix_educate.R.layout.activity_ask_comment_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAskCommentDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAskCommentDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so parent layout parameters are not applied and the view stays
        // detached.
        return (ActivityAskCommentDetailBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.dravirix.dravirix_educate.R.layout.activity_ask_comment_detail, null, false, component);
    }
    public static ActivityAskCommentDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAskCommentDetailBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Reuses an already-inflated view, which must be the root of an
        // activity_ask_comment_detail layout.
        return (ActivityAskCommentDetailBinding)bind(component, view, com.dravirix.dravirix_educate.R.layout.activity_ask_comment_detail);
    }
}
