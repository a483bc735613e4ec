/*
 * Binds a comment row and, below it, the comment's replies in a nested list that uses this same
 * adapter, so replies render just like comments. The avatar path is appended to the HTTP base URL,
 * and when the server marks more replies as available, a footer opens the comment's detail screen.
 */
package com.dravirix.dravirix_educate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.http.HttpUtils;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.base.binding.BaseBindingAdapter;
import com.dravirix.dravirix_educate.bean.AskDetailBean;
import com.dravirix.dravirix_educate.databinding.ItemAskCommentBinding;
import com.dravirix.dravirix_educate.ui.activity.AskCommentDetailActivity;
import com.dravirix.dravirix_educate.utils.GlideUtil;
import com.dravirix.dravirix_educate.utils.RefreshHelper;

public class AskCommentAdapter extends BaseBindingAdapter<AskDetailBean.AnswerBean, ItemAskCommentBinding> {
    private Context mContext;

    public AskCommentAdapter(Context context) {
        super(R.layout.item_ask_comment);
        this.mContext = context;
    }

    @Override
    protected void bindView(AskDetailBean.AnswerBean item, ItemAskCommentBinding binding, int position) {

        binding.setComment(item);

        GlideUtil.displayImgCircle(binding.ivUserHeadimg, HttpUtils.BaseUrl + item.getHeader_img());

        // Old footers are removed first so a rebound view shows only this comment's.
        binding.rv.removeAllFooterView();
        // The nested list is filled only when replies exist; otherwise it gets an empty adapter, so
        // a recycled view shows no replies of another comment.
        if (item.getChildren() != null && item.getChildren().size() > 0){
            // The setup runs only while the nested list has no item decorations, so a recycled row
            // that already went through it is not set up again.
            if (binding.rv.getItemDecorationCount() == 0){
                RefreshHelper.initLinear(
                        binding.rv,
                        mContext.getResources().getDimensionPixelOffset(R.dimen.dp_10),
                        mContext.getResources().getDimensionPixelOffset(R.dimen.dp_10),
                        mContext.getResources().getDimensionPixelOffset(R.dimen.dp_20),
                        mContext.getResources().getDimensionPixelOffset(R.dimen.dp_20)
                );
            }
            // A fresh adapter on each bind holds only this comment's replies and carries over no
            // rows from a previous comment.
            AskCommentAdapter adapter = new AskCommentAdapter(mContext);
            adapter.addData(item.getChildren());
            binding.rv.setAdapter(adapter);
            // Only is_more equal to 1 adds the footer; its tap opens the detail screen with this
            // comment's id.
            if ( item.getIs_more() == 1){
                View bottomView = LayoutInflater.from(mContext).inflate(R.layout.footer_ask_comment, null);
                TextView tvMore = bottomView.findViewById(R.id.tv_more);
                tvMore.setOnClickListener(view1 -> {
                    AskCommentDetailActivity.start(mContext, item.getId());
                });
                binding.rv.addFooterView(bottomView);
            }
        } else {
            binding.rv.setAdapter(new AskCommentAdapter(mContext));
        }
    }
}
