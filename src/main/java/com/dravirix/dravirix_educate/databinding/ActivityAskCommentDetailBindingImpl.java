/*
 * Fills the comment-detail layout from an AskCommentDetailBean: it finds six views by id and three
 * bound views by slot, and on each rebind copies the bean's nick name, creation time and text into
 * three text views. setComment stores the bean, raises its dirty bit and schedules a rebind;
 * executeBindings then reads and clears the bits and updates the views only when the comment or
 * full-refresh bit is set. The view model is stored without marking anything dirty.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravirix.dravirix_educate.BR;
import com.dravirix.dravirix_educate.R;

public class ActivityAskCommentDetailBindingImpl extends ActivityAskCommentDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 9 hold views found by id; slots 1 to 3 are the text views that show comment
        // fields, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_user_time, 4);
        sViewsWithIds.put(R.id.iv_user_headimg, 5);
        sViewsWithIds.put(R.id.tv_comment_title, 6);
        sViewsWithIds.put(R.id.rv, 7);
        sViewsWithIds.put(R.id.v_line, 8);
        sViewsWithIds.put(R.id.et_input, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityAskCommentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, three bound text views and six id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAskCommentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes tvDate and slot 2 tvText; slot 1 has no public field and is kept below as
        // mboundView1.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (me.jingbin.library.ByRecyclerView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Bound views' tags are cleared once their slots are known, leaving each view's own tag
        // free.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvDate.setTag(null);
        this.tvText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the comment bit and 0x4 full refresh; 0x4 alone passes the 0x5 test in
                // executeBindings, so the first pass runs with a null comment and writes null into
                // all three texts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.comment must match the id passed to notifyPropertyChanged in setComment. BR.viewModel
        // is the view model.
        if (BR.comment == variableId) {
            setComment((com.dravirix.dravirix_educate.bean.AskCommentDetailBean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dravirix.dravirix_educate.viewmodel.AskViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComment(@Nullable com.dravirix.dravirix_educate.bean.AskCommentDetailBean Comment) {
        this.mComment = Comment;
        synchronized(this) {
            // The bit is raised before requestRebind so the scheduled pass sees it.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that the comment property changed.
        notifyPropertyChanged(BR.comment);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dravirix.dravirix_educate.viewmodel.AskViewModel ViewModel) {
        // Raises no dirty bit, so a new view model leaves the views unchanged.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so change notifications never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Locked read-and-clear; a setComment that lands after this read raises its bit again and
        // gets another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so all three strings come from the same bean.
        com.dravirix.dravirix_educate.bean.AskCommentDetailBean comment = mComment;
        java.lang.String commentText = null;
        java.lang.String commentNick_name = null;
        java.lang.String commentCreate_time = null;

        // 0x5 combines the comment bit and the full-refresh bit: flags of 0x1 after setComment or
        // 0x4 after invalidateAll both pass.
        if ((dirtyFlags & 0x5L) != 0) {

            // A null comment leaves all three strings null, and those nulls are still written
            // below, clearing the views.
            if (comment != null) {
                // read comment.text
                commentText = comment.getText();
                // read comment.nick_name
                commentNick_name = comment.getNick_name();
                // read comment.create_time
                commentCreate_time = comment.getCreate_time();
            }
        }
        // Values are gathered first and then applied, so each view gets text from the same
        // snapshot.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, commentNick_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, commentCreate_time);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvText, commentText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
