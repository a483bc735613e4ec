/*
 * Shows one AskBean in a question row: setAsk or setVariable stores the bean and sets dirty bit
 * 0x1, requestRebind schedules executeBindings, and that pass writes the nickname, creation time,
 * title, text and two counts into six text views. The avatar is only located by id; no expression
 * here sets it. invalidateAll uses bit 0x2, so a full refresh follows the same path.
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
import com.dravirix.dravirix_educate.bean.AskBean;

public class ItemAskBindingImpl extends ItemAskBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the avatar needs an id entry, at slot 7; slots 0 to 6 are the root and the views
        // carrying layout tags, which is why mapBindings gets 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_user_headimg, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    private long mDirtyFlags = -1L;

    public ItemAskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ItemAskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The avatar reads bindings[7], tvCollectNum bindings[6] and tvLike bindings[5]; the
        // tagged views in slots 1 to 4 stay private below.
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        // The two count views are public yet still bound, so their tags are cleared like those of
        // the private ones.
        this.tvCollectNum.setTag(null);
        this.tvLike.setTag(null);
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
        // Only BR.ask is accepted; other ids return false, and a value that is not an AskBean
        // throws ClassCastException.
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
        // Either bit triggers the update: invalidateAll leaves 0x2, and 0x2 & 0x3 = 2, which is
        // non-zero.
        if ((dirtyFlags & 0x3L) != 0) {
            String askNick_name = null;
            String askCreate_time = null;
            String askTitle = null;
            String askText = null;
            // Counts default to 0, so a null ask shows "0" in both count views while the four
            // string views go empty.
            int askCommend_num = 0;
            int askCollect_num = 0;
            if (ask != null) {
                askNick_name = ask.getNick_name();
                askCreate_time = ask.getCreate_time();
                askTitle = ask.getTitle();
                askText = ask.getText();
                askCommend_num = ask.getCommend_num();
                askCollect_num = ask.getCollect_num();
            }
            TextViewBindingAdapter.setText(this.mboundView1, askNick_name);
            TextViewBindingAdapter.setText(this.mboundView2, askCreate_time);
            TextViewBindingAdapter.setText(this.mboundView3, askTitle);
            TextViewBindingAdapter.setText(this.mboundView4, askText);
            // The like view shows commend_num: with commend_num 12 it reads "12", since
            // String.valueOf turns the int into text.
            TextViewBindingAdapter.setText(this.tvLike, String.valueOf(askCommend_num));
            TextViewBindingAdapter.setText(this.tvCollectNum, String.valueOf(askCollect_num));
        }
    }
}
