/*
 * Declares the payment screen's binding contract: fourteen view references fixed at construction
 * and two bindable variables, an order and a view model, whose setters subclasses supply. Callers
 * reach the coupon, create-order and pay-order rows, the payment-type list, the price and
 * order-info labels, the countdown and the action buttons through these fields.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravirix.dravirix_educate.bean.OrderBean;
import com.dravirix.dravirix_educate.viewmodel.OrderViewModel;

import me.jingbin.library.ByRecyclerView;

public abstract class ActivityPaymentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlCoupon;

  @NonNull
  public final RelativeLayout rlCreateOrder;

  @NonNull
  public final RelativeLayout rlPayOrder;

  @NonNull
  public final ByRecyclerView rvPayType;

  @NonNull
  public final TextView tvBottomPriceNumber;

  @NonNull
  public final TextView tvCancelBtn;

  @NonNull
  public final TextView tvNoCoupon;

  @NonNull
  public final TextView tvOprice;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPayBtn;

  @NonNull
  public final TextView tvPayCountdown;

  @NonNull
  public final TextView tvPriceNumber;

  @NonNull
  public final TextView tvSubmitBtn;

  /**
   * Set through setOrder. In the implementation it also marks the bindings dirty, so the order's
   * fields get redrawn.
   */
  @Bindable
  protected OrderBean mOrder;

  /**
   * Set through setViewModel; the implementation stores it without drawing anything from it.
   */
  @Bindable
  protected OrderViewModel mViewModel;

  /**
   * Parameters must arrive in the same order the subclass passes its slot casts. Most of them are
   * TextViews, so a swap would still compile yet bind the wrong view.
   */
  protected ActivityPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlCoupon,
      RelativeLayout rlCreateOrder,
      RelativeLayout rlPayOrder,
      ByRecyclerView rvPayType,
      TextView tvBottomPriceNumber,
      TextView tvCancelBtn,
      TextView tvNoCoupon,
      TextView tvOprice,
      TextView tvOrderNumber,
      TextView tvOrderTime,
      TextView tvPayBtn,
      TextView tvPayCountdown,
      TextView tvPriceNumber,
      TextView tvSubmitBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlCoupon = rlCoupon;
    this.rlCreateOrder = rlCreateOrder;
    this.rlPayOrder = rlPayOrder;
    this.rvPayType = rvPayType;
    this.tvBottomPriceNumber = tvBottomPriceNumber;
    this.tvCancelBtn = tvCancelBtn;
    this.tvNoCoupon = tvNoCoupon;
    this.tvOprice = tvOprice;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderTime = tvOrderTime;
    this.tvPayBtn = tvPayBtn;
    this.tvPayCountdown = tvPayCountdown;
    this.tvPriceNumber = tvPriceNumber;
    this.tvSubmitBtn = tvSubmitBtn;
  }

  /**
   * Subclass contract; null is accepted and leaves the order-derived text at default values.
   */
  public abstract void setOrder(@Nullable OrderBean order);

  public abstract void setViewModel(@Nullable OrderViewModel viewModel);
}
