/*
 * Renders an OrderBean into the item_order row: order number, picture, title and a price line
 * prefixed by the money string. setOrder stores the bean and sets bit 0x1, invalidateAll sets bit
 * 0x2, and executeBindings takes and clears those flags under the lock before writing the four
 * bound views when either bit is set. The ten-slot view array joins tag-found views in slots 0 to
 * 4 with the id-found pay views in slots 5 to 9.
 */
package com.dravirix.dravirix_educate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dravirix.dravirix_educate.BR;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.bean.OrderBean;
import com.dravirix.dravirix_educate.utils.GlideUtil;

public class ItemOrderBindingImpl extends ItemOrderBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the casts in the constructor: rl_pay_oper is 5,
        // tv_cancel_tag 6, tv_pay_countdown 7, tv_cancel_btn 8 and tv_submit_btn 9.
        sViewsWithIds.put(R.id.rl_pay_oper, 5);
        sViewsWithIds.put(R.id.tv_cancel_tag, 6);
        sViewsWithIds.put(R.id.tv_pay_countdown, 7);
        sViewsWithIds.put(R.id.tv_cancel_btn, 8);
        sViewsWithIds.put(R.id.tv_submit_btn, 9);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    /**
     * -1 leaves the binding pending until the first pass; the constructor's invalidateAll narrows
     * it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ItemOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so slot 8
        // (tv_cancel_btn) comes before slot 6 (tv_cancel_tag). Swapping them would hand
        // tvCancelBtn the wrong view with no cast error, since both are TextViews.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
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
        if (BR.order == variableId) {
            setOrder((OrderBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setOrder(@Nullable OrderBean order) {
        this.mOrder = order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.order);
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
        OrderBean order = mOrder;
        // Either a new order (0x1) or an invalidate (0x2) refreshes all four views together; there
        // is no per-field bit.
        if ((dirtyFlags & 0x3L) != 0) {
            String orderOrder_sn = null;
            String orderPicture = null;
            String orderTitle = null;
            int orderPrice = 0;
            if (order != null) {
                orderOrder_sn = order.getOrder_sn();
                orderPicture = order.getPicture();
                orderTitle = order.getTitle();
                // Price is an int, so a null order leaves it 0 rather than null.
                orderPrice = order.getPrice();
            }
            TextViewBindingAdapter.setText(this.mboundView1, orderOrder_sn);
            GlideUtil.displayImg(this.mboundView2, mboundView2.getResources().getString(R.string.base_image_url) + orderPicture);
            TextViewBindingAdapter.setText(this.mboundView3, orderTitle);
            // The money string is followed directly by the price digits: a price of 120 gives that
            // string then 120, and a null order gives that string then 0.
            TextViewBindingAdapter.setText(this.mboundView4, mboundView4.getResources().getString(R.string.money) + orderPrice);
        }
    }
}
