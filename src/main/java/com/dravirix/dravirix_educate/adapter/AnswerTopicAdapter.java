/*
 * Binds one exam section per list row: a heading chosen from the section's question type, then
 * numbered question buttons. bindView walks the section's questions from the section's starting
 * index, so numbers continue across sections, and passes each question to addChildItem, which
 * builds one button. Material questions get their own titled block of sub-question buttons.
 * Tapping a button posts the zero-based question index on the RxBus under code 5, then notifies
 * the optional jump listener.
 */
package com.dravirix.dravirix_educate.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.base.binding.BaseBindingAdapter;
import com.dravirix.dravirix_educate.bean.CategoryBean;
import com.dravirix.dravirix_educate.databinding.ItemAnswerTopicBinding;
import com.dravirix.dravirix_educate.http.rx.RxBus;
import com.dravirix.dravirix_educate.utils.CommonUtils;
import com.dravirix.dravirix_educate.view.AntoLineLayout;

import java.util.List;

public class AnswerTopicAdapter extends BaseBindingAdapter<CategoryBean, ItemAnswerTopicBinding> {
    private Context mContext;
    private OnJumpListener listener;
    private boolean isResult; // 是否为考试结果

    public AnswerTopicAdapter(Context mContext, boolean isResult) {
        super(R.layout.item_answer_topic);
        this.mContext = mContext;
        this.isResult = isResult;
    }

    @Override
    protected void bindView(CategoryBean item, ItemAnswerTopicBinding binding, int position) {
        // Known type strings choose the heading; choice and multiple_choice share the
        // multiple-choice heading, and any other string sets no text.
        switch (item.getType()){
            case "single_choice":
                binding.tvTitle.setText("单选题");
                break;
            case "choice":
            case "multiple_choice":
                binding.tvTitle.setText("多选题");
                break;
            case "fill":
                binding.tvTitle.setText("填空题");
                break;
            case "judge":
                binding.tvTitle.setText("判断题");
                break;
            case "essay":
                binding.tvTitle.setText("问答题");
                break;
            case "material":
                binding.tvTitle.setText("材料题");
                break;
        }

        // Clearing first stops blocks from an earlier bind of a recycled row from piling up.
        binding.llItemIndex.removeAllViews();
        // Shared block that collects the buttons of every plain (non-material) question in the
        // section.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_answer_topic_index, binding.llItemIndex, false);
        TextView tvTitle = view.findViewById(R.id.tv_material_title);
        AntoLineLayout antoLineLayout = view.findViewById(R.id.anto_line);
        boolean addedMaterial = false; // 是否添加过材料题小题
        // i is the section-wide question index: with beginFrom 5 and three questions, i runs 5, 6,
        // 7, the list is read at i - 5 = 0, 1, 2, and the buttons show 6, 7, 8.
        for (int i = item.getBeginFrom(); i < item.getBeginFrom() + item.getData().size(); i++) {
            List<CategoryBean.DataBean> children = item.getData().get(i - item.getBeginFrom()).getChildren();
            if (children != null){
                // 小题是材料题
                View materialView = LayoutInflater.from(mContext).inflate(R.layout.item_answer_topic_index, binding.llItemIndex, false);
                TextView tvMaterialTitle = materialView.findViewById(R.id.tv_material_title);
                AntoLineLayout materialLineLayout = materialView.findViewById(R.id.anto_line);
                tvMaterialTitle.setVisibility(View.VISIBLE);
                // The sub-title counts within this section, so the second question of a section
                // reads 第2小题 whatever beginFrom is.
                tvMaterialTitle.setText("第" + (i - item.getBeginFrom() + 1) + "小题");
                for (int j = 0; j < children.size(); j++) {
                    // Children number from their parent's own beginFrom, not from i, so a parent
                    // starting at 12 labels its children 13, 14 and so on.
                    addChildItem(materialLineLayout, item.getData().get(i - item.getBeginFrom()).getBeginFrom() + j, children.get(j));
                }
                binding.llItemIndex.addView(materialView);
                addedMaterial = true;
            } else {
                // 题目是普通题 非材料题
                tvTitle.setVisibility(View.GONE);
                addChildItem(antoLineLayout, i, item.getData().get(i-item.getBeginFrom()));
            }
        }
        // 如果小题没有材料题 添加view
        if (!addedMaterial){
            binding.llItemIndex.addView(view);
        }
    }

    /**
     * 添加题目
     */
    private void addChildItem(AntoLineLayout layout, int i, CategoryBean.DataBean item) {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams((int) mContext.getResources().getDimension(R.dimen.dp_32), (int) mContext.getResources().getDimension(R.dimen.dp_32));
        TextView textView = new TextView(mContext);
        layout.addView(textView);
        // The label is i + 1 and is also the source of the index posted on tap, so it must stay a
        // bare number.
        textView.setText(i + 1 + "");
        textView.setGravity(Gravity.CENTER);
        // In result mode a button shows correct only when the answer is non-null and exactly
        // equals the user's answer; otherwise status 0 shows the unanswered look and any other
        // status the answered one.
        if (isResult){
            String answer = item.getAnswer();
            String useranswer = item.getUseranswer();
            textView.setBackground( (answer!=null && answer.equals(useranswer)) ? mContext.getResources().getDrawable(R.drawable.answer_true) : mContext.getResources().getDrawable(R.drawable.answer_false));
        } else {
            textView.setBackground( item.getStatus()==0 ? mContext.getResources().getDrawable(R.drawable.answer_topic_status) : mContext.getResources().getDrawable(R.drawable.answer_true));
        }
        textView.setTextColor(mContext.getResources().getColor(R.color.color_333));
        textView.setLayoutParams(params);
        textView.setOnClickListener(view -> {
            if (!CommonUtils.isFastDoubleClick()) {
                // The label is parsed back and reduced by one, so button 7 posts index 6.
                RxBus.getDefault().post(5, Integer.parseInt(((TextView)view).getText().toString().trim()) - 1);
                if (listener != null){
                    listener.onJump();
                }
            }
        });
    }

    public void setOnJumpListener(OnJumpListener listener){
        this.listener = listener;
    }
    /**
     * jump
     */
    public interface OnJumpListener{
        void onJump();
    }
}
