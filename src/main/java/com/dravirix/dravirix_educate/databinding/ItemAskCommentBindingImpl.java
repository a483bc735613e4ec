/*
 * Shows one answer, an AskDetailBean.AnswerBean, in a row: setComment or setVariable stores it and
 * sets dirty bit 0x1, requestRebind schedules executeBindings, and that pass copies the nickname,
 * creation time and text into three private text views. The avatar and nested list are only found
 * by id; nothing here fills them. invalidateAll sets bit 0x2, so a full refresh reuses the same
 * pass.
 */
package com.dravirix.dravirix_educate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dravirix.dravirix_educate.BR;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.bean.AskDetailBean;
import me.jingbin.library.ByRecyclerView;

public class ItemAskCommentBindingImpl extends ItemAskCommentBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        // The avatar and list take slots 4 and 5 by id; slots 0 to 3 hold the root and the three
        // tagged text views, giving the 6 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_user_headimg, 4);
        sViewsWithIds.put(R.id.rv, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    private long mDirtyFlags = -1L;

    public ItemAskCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemAskCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ByRecyclerView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.comment is accepted; any other id returns false, and a value that is not an
        // AnswerBean throws ClassCastException.
        if (BR.comment == variableId) {
            setComment((AskDetailBean.AnswerBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setComment(@Nullable AskDetailBean.AnswerBean comment) {
        this.mComment = comment;
        synchronized(this) {
            // The OR keeps bit 0x2 from an earlier invalidateAll, so a pending full refresh is not
            // lost.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about the new comment before the rebind is queued; the
        // views update only when the scheduled pass runs.
        notifyPropertyChanged(BR.comment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AskDetailBean.AnswerBean comment = mComment;
        // Runs when either bit is set; with a null comment all three strings stay null and the
        // views are emptied.
        if ((dirtyFlags & 0x3L) != 0) {
            String commentNick_name = null;
            String commentCreate_time = null;
            String commentText = null;
            if (comment != null) {
                commentNick_name = comment.getNick_name();
                commentCreate_time = comment.getCreate_time();
                commentText = comment.getText();
            }
            TextViewBindingAdapter.setText(this.mboundView1, commentNick_name);
            TextViewBindingAdapter.setText(this.mboundView2, commentCreate_time);
            TextViewBindingAdapter.setText(this.mboundView3, commentText);
        }
    }
}
