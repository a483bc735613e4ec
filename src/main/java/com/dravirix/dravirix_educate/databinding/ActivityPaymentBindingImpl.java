/*
 * Binds the payment screen by mapping seventeen slots. Slot 0 is the root, slots 1 to 6 are
 * order-bound views, and slots 7 to 16 come from view ids; the constructor routes these to the
 * parent's fields or to private ones. setOrder records the order, sets dirty bit 0x1 and requests
 * a rebind, while invalidateAll sets 0x4. When either bit is set, executeBindings loads the order
 * image through GlideUtil and fills the title, the order number and three price labels. The view
 * model is only stored.
 */
package com.dravirix.dravirix_educate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dravirix.dravirix_educate.BR;
import com.dravirix.dravirix_educate.R;

public class ActivityPaymentBindingImpl extends ActivityPaymentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 are the views that show order fields; these ids take slots 7 to 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_order_time, 7);
        sViewsWithIds.put(R.id.rl_coupon, 8);
        sViewsWithIds.put(R.id.tv_no_coupon, 9);
        sViewsWithIds.put(R.id.rv_pay_type, 10);
        sViewsWithIds.put(R.id.rl_create_order, 11);
        sViewsWithIds.put(R.id.tv_submit_btn, 12);
        sViewsWithIds.put(R.id.rl_pay_order, 13);
        sViewsWithIds.put(R.id.tv_pay_countdown, 14);
        sViewsWithIds.put(R.id.tv_pay_btn, 15);
        sViewsWithIds.put(R.id.tv_cancel_btn, 16);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots cover indices 0 to 16, the highest one used by the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must line up with the parent's parameter order, not slot order. For example, slot
        // 6 becomes tvBottomPriceNumber, slot 4 tvOprice, slot 1 tvOrderNumber and slot 5
        // tvPriceNumber, the four parent views that executeBindings writes.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (me.jingbin.library.ByRecyclerView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Only the parent views that show order data carried binding tags; the id-only views keep
        // theirs untouched.
        this.tvBottomPriceNumber.setTag(null);
        this.tvOprice.setTag(null);
        this.tvOrderNumber.setTag(null);
        this.tvPriceNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 forces a full pass. Because the mask is 0x5, it redraws every order field
                // even before setOrder is called.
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
        // Returns true for order or viewModel; any other id changes nothing and returns false.
        if (BR.order == variableId) {
            setOrder((com.dravirix.dravirix_educate.bean.OrderBean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dravirix.dravirix_educate.viewmodel.OrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrder(@Nullable com.dravirix.dravirix_educate.bean.OrderBean Order) {
        this.mOrder = Order;
        synchronized(this) {
            // Bit 0x1 records the order change, guarded by the same lock that executeBindings uses
            // to read and clear it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.dravirix.dravirix_educate.viewmodel.OrderViewModel ViewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a copy and clearing it together keeps a concurrent setOrder from being lost,
            // because it sets the bit again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravirix.dravirix_educate.bean.OrderBean order = mOrder;
        java.lang.String orderOrder_sn = null;
        java.lang.String orderPicture = null;
        java.lang.String orderTitle = null;
        int orderPrice = 0;
        int orderO_price = 0;
        java.lang.String orderPriceString = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // With no order, the strings stay null and both prices stay 0, so the price string
                // computed below reads "￥0"; price 199 gives "￥199".
                if (order != null) {
                    // read order.order_sn
                    orderOrder_sn = order.getOrder_sn();
                    // read order.picture
                    orderPicture = order.getPicture();
                    // read order.title
                    orderTitle = order.getTitle();
                    // read order.price
                    orderPrice = order.getPrice();
                    // read order.o_price
                    orderO_price = order.getO_price();
                }
                // read @{"￥" + order.price}
                orderPriceString = "￥" + orderPrice;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The URL is the base_image_url string resource followed by the order's picture path,
            // and GlideUtil loads it into the image view.
            com.dravirix.dravirix_educate.utils.GlideUtil.displayImg(this.mboundView2, mboundView2.getResources().getString(R.string.base_image_url) + orderPicture);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, orderTitle);
            // The one price string built above fills both price labels, so they always match.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBottomPriceNumber, orderPriceString);
            // The original price is formatted inline the same way; for example, o_price 299 shows
            // "￥299".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOprice, "￥" + orderO_price);
            // The order number is shown after a fixed label prefix.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderNumber, "订单编号：" + orderOrder_sn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceNumber, orderPriceString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
