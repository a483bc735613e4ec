/*
 * Renders a MyCourseSubBean title into the single text view that is the root of
 * item_my_course_sub. setCourseSub stores the bean, sets bit 0x1 and schedules a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears both bits under the lock and writes
 * the title when either is set.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dravirix.dravirix_educate.BR;
import com.dravirix.dravirix_educate.bean.MyCourseSubBean;

public class ItemMyCourseSubBindingImpl extends ItemMyCourseSubBinding {

    @NonNull
    private final TextView mboundView0;

    /**
     * -1 sets every bit, so the binding reads as pending from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemMyCourseSubBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemMyCourseSubBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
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
        // Any other variable id returns false, telling the caller this layout has no such
        // variable.
        if (BR.courseSub == variableId) {
            setCourseSub((MyCourseSubBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setCourseSub(@Nullable MyCourseSubBean courseSub) {
        this.mCourseSub = courseSub;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself; it does not rebind, which the next line
        // schedules.
        notifyPropertyChanged(BR.courseSub);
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
        MyCourseSubBean courseSub = mCourseSub;
        // With a null courseSub the title stays null and the text view is left with no text.
        if ((dirtyFlags & 0x3L) != 0) {
            String courseSubTitle = null;
            if (courseSub != null) {
                courseSubTitle = courseSub.getTitle();
            }
            TextViewBindingAdapter.setText(this.mboundView0, courseSubTitle);
        }
    }
}
