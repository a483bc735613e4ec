package com.dravirix.dravirix_educate.adapter;

import android.view.View;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.base.binding.BaseBindingAdapter;
import com.dravirix.dravirix_educate.bean.OrderBean;
import com.dravirix.dravirix_educate.databinding.ItemOrderBinding;
import com.dravirix.dravirix_educate.utils.CommonUtils;
import com.dravirix.dravirix_educate.utils.TimeUtil;
import com.dravirix.dravirix_educate.view.TextViewTimeCountUtil;

/**
 * Order list whose layout depends on one status for the whole list: 1 unpaid, 3 cancelled.
 */
public class OrderAdapter extends BaseBindingAdapter<OrderBean, ItemOrderBinding> {

    private OnChildClickListener listener;
    private int order_status;
    /**
     * Shared by every row, so it holds whatever countdown ticked last, not necessarily this row's.
     */
    private long surplusSeconds;

    public OrderAdapter( int order_status) {
        super(R.layout.item_order);
        this.order_status = order_status;
    }

    @Override
    protected void bindView(OrderBean item, ItemOrderBinding binding, int position) {
        binding.setOrder(item);

        // The pay actions show only for unpaid orders and the cancel tag only for cancelled ones.
        binding.rlPayOper.setVisibility(order_status == 1 ? View.VISIBLE : View.GONE);
        binding.tvCancelTag.setVisibility(order_status == 3 ? View.VISIBLE : View.GONE);
        //未付款
        if(order_status == 1){
            // valid_time is in seconds and the timer takes milliseconds, so 900 becomes 900000 ms,
            // ticking each 1000 ms. A new timer is started on every bind.
            TextViewTimeCountUtil timeCountUtil = new TextViewTimeCountUtil(item.getValid_time() * 1000, 1000, new TextViewTimeCountUtil.OnRemindTimeEndListener() {
                @Override
                public void onTick(long secondsUntilFinished) {
                    surplusSeconds = secondsUntilFinished;
                    binding.tvPayCountdown.setText(TimeUtil.getSecondToMinute(secondsUntilFinished));
                }

                @Override
                public void remindTimeEnd(int test) {
                }
            });
            timeCountUtil.start();
        }



        binding.tvCancelBtn.setOnClickListener(v -> {
            if(CommonUtils.isFastDoubleClick()){
                return;
            }

            // No null check: the listener must be set before the buttons are tapped.
            listener.onCancelClick(item);
        });

        binding.tvSubmitBtn.setOnClickListener(v -> {
            if(CommonUtils.isFastDoubleClick()){
                return;
            }

            // Converts the remaining value back with a divide by 1000 before passing the order on.
            item.setValid_time((int) (surplusSeconds / 1000));
            listener.onSubmitClick(item);
        });

    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.listener = listener;
    }

    public interface OnChildClickListener{
        void onCancelClick(OrderBean bean);
        void onSubmitClick(OrderBean bean);
    }
}
