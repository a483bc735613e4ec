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
            // ticking each 1000 ms. A new timer is started on every bind; the row's old one is
            // cancelled so that only this order's countdown writes into the row.
            if (binding.tvPayCountdown.getTag() != null) {
                ((TextViewTimeCountUtil) binding.tvPayCountdown.getTag()).cancel();
            }
            TextViewTimeCountUtil timeCountUtil = new TextViewTimeCountUtil(item.getValid_time() * 1000, 1000, new TextViewTimeCountUtil.OnRemindTimeEndListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The order keeps its own time left, in seconds, for a rebind and for paying.
                    item.setValid_time((int) (millisUntilFinished / 1000));
                    binding.tvPayCountdown.setText(TimeUtil.getSecondToMinute(millisUntilFinished));
                }

                @Override
                public void remindTimeEnd(int hour) {
                }
            });
            binding.tvPayCountdown.setTag(timeCountUtil);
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

            // The order goes on with the time its countdown has left.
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
