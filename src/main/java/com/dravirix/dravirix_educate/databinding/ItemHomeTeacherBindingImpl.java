/*
 * Fills a teacher item from a TeacherBean. The name, position and text go into three text views.
 * The header, prefixed with the base_image_url string, is passed with the image view to
 * GlideUtil.displayOpenCourseImg. The constructor maps seven view slots, clears their tags and
 * calls invalidateAll. After that, setTeacher or invalidateAll sets a bit in mDirtyFlags and
 * requests a rebind, and executeBindings reads and clears those bits under the object lock and
 * applies every value.
 */
package com.dravirix.dravirix_educate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravirix.dravirix_educate.BR;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.bean.TeacherBean;

public class ItemHomeTeacherBindingImpl extends ItemHomeTeacherBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only cv (slot 5) and v_line (slot 6) are found by id; mapBindings fills slots 0 to 4 without
     * this table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cv, 5);
        sViewsWithIds.put(R.id.v_line, 6);
    }
    /**
     * The view in slot 0; it is held only here, while the base class receives slot 5 as cv.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemHomeTeacherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6, matching what the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemHomeTeacherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange returns false. Slot
        // 1 is the image view, 2 the name, 3 the position and 4 the text.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            );
        this.ivImg.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Runs a first pass even if setTeacher is never called; with no teacher, the three text
        // views receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits; 0x2 alone still passes the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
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
        // Ids other than BR.teacher return false.
        if (BR.teacher == variableId) {
            // Any object that is not a TeacherBean makes this cast throw ClassCastException; null
            // is accepted.
            setTeacher((TeacherBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTeacher(@Nullable TeacherBean Teacher) {
        this.mTeacher = Teacher;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.teacher);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing together means a setTeacher that arrives mid-pass sets a new bit and
        // is bound on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TeacherBean teacher = mTeacher;
        java.lang.String teacherText = null;
        java.lang.String teacherTeacher_name = null;
        java.lang.String ivImgAndroidStringBaseImageUrlTeacherHeader = null;
        java.lang.String teacherPosition = null;
        java.lang.String teacherHeader = null;

        // Either bit, 0x1 from setTeacher or 0x2 from invalidateAll, recomputes all four values.
        if ((dirtyFlags & 0x3L) != 0) {

                if (teacher != null) {
                    // read teacher.text
                    teacherText = teacher.getText();
                    // read teacher.teacher_name
                    teacherTeacher_name = teacher.getTeacher_name();
                    // read teacher.header
                    teacherHeader = teacher.getHeader();
                    // read teacher.position
                    teacherPosition = teacher.getPosition();
                }

                // read (@string/base_image_url) + (teacher.header)
                ivImgAndroidStringBaseImageUrlTeacherHeader = ivImg.getResources().getString(R.string.base_image_url) + teacherHeader;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image call runs on every pass that sees a dirty bit. For example, a header of
            // a/b.png gives the base_image_url string followed by a/b.png.
            com.dravirix.dravirix_educate.utils.GlideUtil.displayOpenCourseImg(this.ivImg, ivImgAndroidStringBaseImageUrlTeacherHeader);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, teacherPosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, teacherText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, teacherTeacher_name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
