/*
 * Concrete binding for the course detail layout. The four id-tagged views go to the base as public
 * fields, while four tag-found views (one image and three texts) are kept privately and filled
 * from the CourseDetailBean. setDetail sets bit 0x1 and requests a rebind. executeBindings then
 * snapshots and clears the flags and, if 0x1 or the full-rebind bit 0x4 is set and a detail
 * exists, loads the picture through GlideUtil and writes the title, price and student count.
 */
package com.dravirix.dravirix_educate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dravirix.dravirix_educate.BR;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.bean.CourseDetailBean;
import com.dravirix.dravirix_educate.utils.GlideUtil;
import com.dravirix.dravirix_educate.view.TabLayout;
import com.dravirix.dravirix_educate.viewmodel.CourseViewModel;

public class ActivityCourseDetailBindingImpl extends ActivityCourseDetailBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids take indices 5–8. Indices 1–4 are the data-bound views, found by their binding tags,
        // and index 0 is the root, giving an array of 9.
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.tv_buy_btn, 7);
        sViewsWithIds.put(R.id.viewpager, 8);
    }
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    public ActivityCourseDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityCourseDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (TabLayout) bindings[6]
            , (TextView) bindings[7]
            , (ViewPager) bindings[8]
            );
        ((View) bindings[0]).setTag(null);
        // mapBindings found this view through its binding tag; the tag is cleared once the
        // reference is held.
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting only 0x4 still refreshes the header, because executeBindings tests the mask
            // 0x5.
            mDirtyFlags = 0x4L;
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
        if (BR.detail == variableId) {
            setDetail((CourseDetailBean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((CourseViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setDetail(@Nullable CourseDetailBean detail) {
        this.mDetail = detail;
        synchronized(this) {
            // Bit 0x1 records the new detail. notifyPropertyChanged informs BR.detail listeners,
            // and requestRebind schedules executeBindings rather than updating the views now.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.detail);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CourseViewModel viewModel) {
        // The model is only stored, so replacing it triggers no rebind.
        this.mViewModel = viewModel;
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
        CourseDetailBean detail = mDetail;
        // 0x5 is 0x1 | 0x4, so either a new detail or a full invalidate refreshes the header. When
        // detail is null, the four views keep their previous content.
        if ((dirtyFlags & 0x5L) != 0 && detail != null) {
            // The URL is the base_image_url string resource with the bean's picture path appended
            // by plain concatenation.
            GlideUtil.displayImg(mboundView1, mboundView1.getResources().getString(R.string.base_image_url) + detail.getPicture());
            TextViewBindingAdapter.setText(mboundView2, detail.getTitle());
            TextViewBindingAdapter.setText(mboundView3, mboundView3.getResources().getString(R.string.money) + detail.getPrice());
            // The student count comes first, followed by the student_origin_num suffix.
            TextViewBindingAdapter.setText(mboundView4, detail.getStudent_num() + mboundView4.getResources().getString(R.string.student_origin_num));
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
