/*
 * Fills a collected question card from an AskBean: title, text, creation time and collect count go
 * into four TextViews held by the base class. setAsk stores the bean, sets bit 0x1 and requests a
 * rebind. executeBindings snapshots and clears the flags under the lock and, on bit 0x1 or 0x2,
 * writes all four texts in one pass. The course name text and the v_line view are found by id but
 * never written here.
 */
package com.dravirix.dravirix_educate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dravirix.dravirix_educate.BR;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.bean.AskBean;

public class ItemMyAskCollectBindingImpl extends ItemMyAskCollectBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Both ids take slots after the five tagged views in slots 0 to 4.
        sViewsWithIds.put(R.id.tv_course_name, 5);
        sViewsWithIds.put(R.id.v_line, 6);
    }

    private long mDirtyFlags = -1L;

    public ItemMyAskCollectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 the CardView root, 1 to 4 the bound texts, 5 tv_course_name, 6 v_line.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ItemMyAskCollectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; slot 4 comes
        // second and slot 1 sixth.
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (View) bindings[6]
            );
        this.cv.setTag(null);
        this.tvCollectNum.setTag(null);
        this.tvDate.setTag(null);
        this.tvText.setTag(null);
        this.tvTitle.setTag(null);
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
        if (BR.ask == variableId) {
            setAsk((AskBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setAsk(@Nullable AskBean ask) {
        this.mAsk = ask;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ask);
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
        AskBean ask = mAsk;
        if ((dirtyFlags & 0x3L) != 0) {
            String askTitle = null;
            String askText = null;
            String askCreate_time = null;
            // Starts at 0, so a null ask still yields a number to show.
            int askCollect_num = 0;
            if (ask != null) {
                askTitle = ask.getTitle();
                askText = ask.getText();
                askCreate_time = ask.getCreate_time();
                askCollect_num = ask.getCollect_num();
            }
            TextViewBindingAdapter.setText(this.tvTitle, askTitle);
            TextViewBindingAdapter.setText(this.tvText, askText);
            TextViewBindingAdapter.setText(this.tvDate, askCreate_time);
            // Converts the int to its digits; for example a count of 12 shows "12", and a null ask
            // shows "0" while the other three texts are cleared.
            TextViewBindingAdapter.setText(this.tvCollectNum, String.valueOf(askCollect_num));
        }
    }
}
