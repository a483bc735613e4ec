/*
 * Shows the outcome of a finished practice set. The launcher packs a JSON result, a title, a time
 * text and a "from" code into the intent; onCreate reads them and picks one of two headers, and
 * initData parses the JSON into a CategoryResultBean, fills the score and tip texts, marks each
 * question right or wrong and hands the categories to the list adapter. The two buttons reopen
 * AnswerActivity with either the wrong-answer list or the full list serialized back to JSON. The
 * wave animation helper is only built for the non-paper header and follows the activity's resume
 * and pause.
 */
package com.dravirix.dravirix_educate.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.adapter.AnswerTopicAdapter;
import com.dravirix.dravirix_educate.base.BaseActivity;
import com.dravirix.dravirix_educate.bean.CategoryBean;
import com.dravirix.dravirix_educate.bean.CategoryResultBean;
import com.dravirix.dravirix_educate.databinding.ActivityAnswerResultBinding;
import com.dravirix.dravirix_educate.utils.RefreshHelper;
import com.dravirix.dravirix_educate.utils.StatusBarUtil;
import com.dravirix.dravirix_educate.view.waveview.WaveHelper;
import com.dravirix.dravirix_educate.view.waveview.WaveView;
import com.dravirix.dravirix_educate.viewmodel.ItemBankViewModel;

import java.util.List;

public class AnswerResultActivity extends BaseActivity<ItemBankViewModel, ActivityAnswerResultBinding> implements View.OnClickListener {

    /**
     * Raw JSON from the intent; initData parses it into result, so it must already be set when
     * initData runs.
     */
    private String dataStr;

    private AnswerTopicAdapter answerTopicAdapter;

    /**
     * Holds the same category objects whose status initData sets, and these are what the "all"
     * button serializes.
     */
    private CategoryResultBean result;

    /**
     * Only created when from is not 5, so it stays null for the paper header and the lifecycle
     * methods check for that.
     */
    private WaveHelper mWaveHelper;

    private String titleText;

    private String time;

    // 5 shows the paper header instead of the wave header
    private int from = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_answer_result);

        StatusBarUtil.setStatusBarColor(this, R.color.colorWhite);
        StatusBarUtil.setLightMode(this);
        showContentView();
        bindingView.setViewModel(viewModel);

        if (getIntent() != null) {
            Intent intent = getIntent();
            from = intent.getIntExtra("from", 0);
            dataStr = getIntent().getStringExtra("dataStr");
            titleText = getIntent().getStringExtra("titleText");
            time = getIntent().getStringExtra("time");

            // A null or empty time hides tvTime; tvPaperTime keeps its layout text in that case.
            if (TextUtils.isEmpty(time)) {
                bindingView.tvTime.setVisibility(View.GONE);
            } else {
                bindingView.tvTime.setVisibility(View.VISIBLE);
                // Both time views get the text because either header may be the visible one.
                bindingView.tvTime.setText("用时:  " + time);
                bindingView.tvPaperTime.setText("用时:  " + time);
            }

            setTitle(titleText);

            // The two headers are exclusive: from == 5 shows correctness and choice-question
            // score, anything else shows the wave and a whole-number percentage.
            bindingView.llNopaperHeader.setVisibility(from == 5 ? View.GONE : View.VISIBLE);
            bindingView.llPaperHeader.setVisibility(from == 5 ? View.VISIBLE : View.GONE);
        }

        initView();
        initData();

    }

    private void initView() {
        bindingView.tvWrongBtn.setOnClickListener(this);
        bindingView.tvAllBtn.setOnClickListener(this);
        bindingView.waveView.setShapeType(WaveView.ShapeType.CIRCLE);
        bindingView.waveView.setWaveColor(Color.parseColor("#28f16d7a"), Color.parseColor("#3cf16d7a"));
        bindingView.waveView.setBorder(10, Color.parseColor("#44f16d7a"));

        RefreshHelper.initLinear(bindingView.rv, getResources().getDimensionPixelOffset(R.dimen.dp_10), getResources().getDimensionPixelOffset(R.dimen.dp_10), 0, 0);

    }

    private void initData() {


        // Runs after onCreate has read the extras, since it depends on both dataStr and from.
        result = JSON.parseObject(dataStr, CategoryResultBean.class);
        if (from == 5) {
            bindingView.tvCorrect.setText("正确率:  " + result.getCorrect() + "%");
            bindingView.tvChoiceScore.setText("选择题:  " + result.getChoice_score() +"/"+ result.getChoice_allscore() + "分");
        } else {
            // The percentage is truncated, not rounded: a correct value of 87.9 shows as "87%".
            bindingView.tvAccuracy.setText(new Double(result.getCorrect()).intValue() + "%");

            // The wave level is the percentage scaled to a fraction, e.g. 75 becomes 0.75.
            float amplitudeRatio = (float) (result.getCorrect() / 100.0);

            mWaveHelper = new WaveHelper(bindingView.waveView, amplitudeRatio);
        }

        // Three bands: below 60, 60 through 80 inclusive, above 80; 80 gets the middle tip and
        // 80.5 the top one. Both tip views are set because either header may show.
        if (result.getCorrect() < 60) {
            bindingView.tvTip.setText("别灰心下次一定会更棒！");
            bindingView.tvPaperTip.setText("别灰心下次一定会更棒！");
        } else if (60 <= result.getCorrect() && result.getCorrect() <= 80) {
            bindingView.tvTip.setText("还不错哦，继续努力！");
            bindingView.tvPaperTip.setText("还不错哦，继续努力！");
        } else {
            bindingView.tvTip.setText("太棒了！，请继续保持哦！");
            bindingView.tvPaperTip.setText("太棒了！，请继续保持哦！");
        }

        List<CategoryBean> data = result.getData();

        for (CategoryBean categoryBean : data) {
            // A material category takes the beginFrom of its first question, so its data list
            // needs at least one entry.
            if (categoryBean.getType().equals("material")) { //材料题类型
                categoryBean.setBeginFrom(categoryBean.getData().get(0).getBeginFrom());
            }

            // Status is 1 when the stored answer equals the user's answer exactly, otherwise 0; a
            // null answer counts as wrong. For questions with children only the children are
            // marked, and the parent's status is left as it was.
            for (CategoryBean.DataBean dataBean : categoryBean.getData()) {
                List<CategoryBean.DataBean> children = dataBean.getChildren();
                if (children == null) {
                    if (dataBean.getAnswer() != null && dataBean.getAnswer().equals(dataBean.getUseranswer())) {
                        dataBean.setStatus(1);
                    } else {
                        dataBean.setStatus(0);
                    }
                } else {
                    for (CategoryBean.DataBean child : children) {
                        if (child.getAnswer() != null && child.getAnswer().equals(child.getUseranswer())) {
                            child.setStatus(1);
                        } else {
                            child.setStatus(0);
                        }
                    }
                }


            }
        }

        answerTopicAdapter = new AnswerTopicAdapter(this,true);
        // The adapter receives the categories after marking, so the list can show each question's
        // result.
        answerTopicAdapter.addAll(data);
        bindingView.rv.setAdapter(answerTopicAdapter);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_wrong_btn: //错题

                // Both buttons pass the same leading arguments and differ only in the JSON
                // payload: error_data here, the full data list below.
                AnswerActivity.start(this, 0, 0, 0, titleText, true, JSON.toJSONString(result.getError_data()), from);

                break;
            case R.id.tv_all_btn://全部

                AnswerActivity.start(this, 0, 0, 0, titleText, true, JSON.toJSONString(result.getData()), from);

                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the animation while hidden; onResume restarts it, which also covers the first
        // display since onResume follows onCreate.
        if (mWaveHelper != null) {
            mWaveHelper.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWaveHelper != null) {
            mWaveHelper.start();
        }
    }

    /**
     * dataStr must be CategoryResultBean JSON; from 5 selects the paper header, and a null or
     * empty time hides the time line.
     */
    public static void start(Context context, String dataStr, String titleText, int from, String time) {
        Intent intent = new Intent(context, AnswerResultActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("dataStr", dataStr);
        intent.putExtra("titleText", titleText);
        intent.putExtra("time", time);
        context.startActivity(intent);
    }
}
