/*
 * Binds a question-and-answer post to a list row: text fields through the ask binding variable, a
 * round avatar, and like and collect counters whose icons reflect the current state. Taps on the
 * two counters are passed with the post id and row position to the listener set through
 * setOnClickLintener.
 */
package com.dravirix.dravirix_educate.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.example.http.HttpUtils;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.base.binding.BaseBindingAdapter;
import com.dravirix.dravirix_educate.bean.AskBean;
import com.dravirix.dravirix_educate.databinding.ItemAskBinding;
import com.dravirix.dravirix_educate.utils.GlideUtil;

public class AskAdapter extends BaseBindingAdapter<AskBean, ItemAskBinding> {
    private Context mContext;

    private OnClickChildLintener onClickLintener;
    private Drawable likeT;
    private Drawable likeF;
    private Drawable collectT;
    private Drawable collectF;
    public AskAdapter(Context context) {
        super(R.layout.item_ask);
        this.mContext = context;
        // The four icons are loaded once here and given bounds from their minimum size, since
        // setCompoundDrawables draws nothing for a drawable without bounds.
        likeT = mContext.getResources().getDrawable(R.drawable.ask_like_t);
        likeF = mContext.getResources().getDrawable(R.drawable.ask_like_f);
        collectT = mContext.getResources().getDrawable(R.drawable.ask_collect_t);
        collectF = mContext.getResources().getDrawable(R.drawable.ask_collect_f);
        likeT.setBounds(0, 0, likeT.getMinimumWidth(), likeT.getMinimumHeight());
        likeF.setBounds(0, 0, likeF.getMinimumWidth(), likeF.getMinimumHeight());
        collectT.setBounds(0, 0, collectT.getMinimumWidth(), collectT.getMinimumHeight());
        collectF.setBounds(0, 0, collectF.getMinimumWidth(), collectF.getMinimumHeight());
    }

    @Override
    protected void bindView(AskBean item, ItemAskBinding binding, int position) {
        binding.setAsk(item);

        GlideUtil.displayImgCircle(binding.ivUserHeadimg, HttpUtils.BaseUrl + item.getHeader_img());
        // The listener is called without a null check, so it has to be set before a row can be
        // tapped.
        binding.tvLike.setOnClickListener(view -> {
            onClickLintener.clickLike(item.getId(), position);
        });
        binding.tvCollectNum.setOnClickListener(view -> {
            onClickLintener.clickCollect(item.getId(), position);
        });
        // A flag of 0 shows the unset icon and any other value shows the set one, for both like
        // and collect.
        binding.tvLike.setCompoundDrawables(item.getIs_commend()==0 ? likeF : likeT, null, null, null);
        binding.tvCollectNum.setCompoundDrawables(item.getIs_collect()==0 ? collectF : collectT, null, null, null);
    }

    public void setOnClickLintener(OnClickChildLintener linstener){
        onClickLintener = linstener;
    }
    public interface OnClickChildLintener{
        void clickLike(int id, int position); // 点赞
        void clickCollect(int id, int position); // 收藏
    }
}
