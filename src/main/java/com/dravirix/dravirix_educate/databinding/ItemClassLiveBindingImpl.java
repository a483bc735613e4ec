/*
 * Fills three private TextViews in a live course row with an OpenCourseBean's title, teacher and
 * time. The headimg image and status text are found by id and handed to the base class, but
 * executeBindings never writes them. setCourse stores the bean, marks bit 0x1 and requests a
 * rebind. The pass snapshots and clears the flags under the lock and, on bit 0x1 or 0x2, writes
 * all three texts together.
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
import com.dravirix.dravirix_educate.bean.OpenCourseBean;

public class ItemClassLiveBindingImpl extends ItemClassLiveBinding {

    /**
     * These ids get slots 4 and 5, after the root and the three tagged texts in slots 0 to 3.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_headimg, 4);
        sViewsWithIds.put(R.id.tv_status, 5);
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

    public ItemClassLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots in all: 0 the LinearLayout root, 1 to 3 the bound texts, 4 the image, 5 the
        // status text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemClassLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            );
        // Each tagged view has its tag cleared once captured, the root included.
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
        if (BR.course == variableId) {
            setCourse((OpenCourseBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setCourse(@Nullable OpenCourseBean course) {
        this.mCourse = course;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.course);
        super.requestRebind();
    }

    /**
     * Returns false because no observable fields are registered; edits to the bean after setCourse
     * do not reach the row until setCourse is called again.
     */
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
        OpenCourseBean course = mCourse;
        if ((dirtyFlags & 0x3L) != 0) {
            String courseCourse_title = null;
            String courseTeacher = null;
            String courseTime = null;
            // A null course leaves all three strings null, so every text is cleared at once rather
            // than keeping values from an earlier course.
            if (course != null) {
                courseCourse_title = course.getCourse_title();
                courseTeacher = course.getTeacher();
                courseTime = course.getTime();
            }
            // Text order follows the slots: 1 title, 2 teacher, 3 time.
            TextViewBindingAdapter.setText(this.mboundView1, courseCourse_title);
            TextViewBindingAdapter.setText(this.mboundView2, courseTeacher);
            TextViewBindingAdapter.setText(this.mboundView3, courseTime);
        }
    }
}
