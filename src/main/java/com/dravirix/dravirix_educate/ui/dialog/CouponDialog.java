package com.dravirix.dravirix_educate.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravirix.dravirix_educate.adapter.CouponDialogAdapter;
import com.dravirix.dravirix_educate.bean.CouponBean;

import java.util.List;

import me.jingbin.library.ByRecyclerView;

/**
 * Picks one of the usable coupons: a tap chooses it (its id and price off go to the listener), a
 * tap on the chosen one removes it (0 and 0). The dialog closes on each choice.
 */
public class CouponDialog extends Dialog {

    private OnCompleteListener listener;

    public CouponDialog(Context context, Activity activity, List<CouponBean> coupons) {
        super(context);
        setOwnerActivity(activity);
        ByRecyclerView list = new ByRecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        CouponDialogAdapter adapter = new CouponDialogAdapter();
        list.setAdapter(adapter);
        // The coupons themselves are marked, so the caller's list keeps the choice after the
        // dialog closes.
        adapter.setNewData(coupons);
        list.setOnItemClickListener((view, position) -> {
            CouponBean coupon = coupons.get(position);
            // Read before the flags are cleared, since clearing would lose whether this coupon was
            // the chosen one.
            boolean chosen = !coupon.isSelect();
            // At most one coupon stays selected.
            for (CouponBean each : coupons) {
                each.setSelect(false);
            }
            coupon.setSelect(chosen);
            adapter.notifyDataSetChanged();
            // Without a listener the choice is still marked and the dialog still closes.
            if (listener != null) {
                // 0 and 0 mean no coupon is used.
                listener.onComplete(chosen ? coupon.getId() : 0, chosen ? coupon.getPrice() : 0);
            }
            dismiss();
        });
        setContentView(list);
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.listener = listener;
    }

    public interface OnCompleteListener {
        void onComplete(int couponId, int discount);
    }
}
