/*
 * Fills the question-detail layout from an AskBean: it finds eight views by id and six bound views
 * by slot, and each rebind writes the bean's title, author name, creation time, text and two
 * counts into six text views. setAsk stores the bean, raises its dirty bit, notifies listeners and
 * schedules a rebind; executeBindings reads and clears the bits under the lock and writes the
 * views when the ask or full-refresh bit is set. The view model is stored without triggering any
 * update.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravirix.dravirix_educate.BR;
import com.dravirix.dravirix_educate.R;

public class ActivityAskDetailBindingImpl extends ActivityAskDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 7 to 14 hold views found by id; slots 1 to 6 are the text views bound to ask
        // fields, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_user_time, 7);
        sViewsWithIds.put(R.id.iv_user_headimg, 8);
        sViewsWithIds.put(R.id.tv_comment_title, 9);
        sViewsWithIds.put(R.id.rv, 10);
        sViewsWithIds.put(R.id.v_line, 11);
        sViewsWithIds.put(R.id.rl_input, 12);
        sViewsWithIds.put(R.id.et_input, 13);
        sViewsWithIds.put(R.id.iv_recall, 14);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityAskDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root, six bound text views and eight id-only views, so the highest
        // slot, 14, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAskDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's constructor, not slot order: slot 1 becomes tvTitle,
        // slot 4 tvText, slot 5 tvLike and slot 6 tvCollect.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[12]
            , (me.jingbin.library.ByRecyclerView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[11]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 2 shows the nick name and has no public field, so it is kept privately here.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Each bound view's tag is cleared once its slot is known.
        this.tvCollect.setTag(null);
        this.tvDate.setTag(null);
        this.tvLike.setTag(null);
        this.tvText.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the ask bit and 0x4 full refresh; because 0x4 passes the 0x5 test, the
                // first pass after construction writes every text even before setAsk is called.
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
        // BR.ask must match the id passed to notifyPropertyChanged in setAsk. BR.viewModel is the
        // view model.
        if (BR.ask == variableId) {
            setAsk((com.dravirix.dravirix_educate.bean.AskBean) variable);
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
    public void setAsk(@Nullable com.dravirix.dravirix_educate.bean.AskBean Ask) {
        this.mAsk = Ask;
        synchronized(this) {
            // Raised before requestRebind so the scheduled pass picks up the new bean.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that the ask property changed.
        notifyPropertyChanged(BR.ask);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dravirix.dravirix_educate.viewmodel.AskViewModel ViewModel) {
        // Raises no dirty bit, so a new view model alone does not refresh the views.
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
        // Locked read-and-clear; a setAsk that lands after this read raises its bit again and gets
        // its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int askCollectNum = 0;
        java.lang.String askText = null;
        int askCommendNum = 0;
        java.lang.String askCollectNumJavaLangStringInt = null;
        java.lang.String askCommendNumJavaLangStringInt = null;
        java.lang.String askNick_name = null;
        // Read once into a local so every value comes from the same bean, even if setAsk runs
        // during this pass.
        com.dravirix.dravirix_educate.bean.AskBean ask = mAsk;
        java.lang.String askCreate_time = null;
        java.lang.String askTitle = null;

        // 0x5 is the ask bit plus the full-refresh bit, so either setAsk (0x1) or invalidateAll
        // (0x4) causes the values to be recomputed.
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null ask, the strings stay null and the two ints stay 0.
            if (ask != null) {
                // read ask.collect_num
                askCollectNum = ask.getCollect_num();
                // read ask.text
                askText = ask.getText();
                // read ask.commend_num
                askCommendNum = ask.getCommend_num();
                // read ask.nick_name
                askNick_name = ask.getNick_name();
                // read ask.create_time
                askCreate_time = ask.getCreate_time();
                // read ask.title
                askTitle = ask.getTitle();
            }


                // read String.valueOf(ask.collect_num)
                askCollectNumJavaLangStringInt = java.lang.String.valueOf(askCollectNum);
                // read String.valueOf(ask.commend_num)
                askCommendNumJavaLangStringInt = java.lang.String.valueOf(askCommendNum);
        }
        // Counts are converted even when ask is null, so tvCollect and tvLike show "0" while the
        // other four texts are cleared; a collect_num of 12 shows as "12".
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, askNick_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCollect, askCollectNumJavaLangStringInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, askCreate_time);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLike, askCommendNumJavaLangStringInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvText, askText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, askTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
