/*
 * Wraps the question-and-answer calls of the shared HTTP client. Each method forwards its
 * arguments to one call and hands it to BaseViewModel: reads go through requestData, posts and
 * toggles through requestOk. The screen observes the LiveData that comes back. No state is kept
 * between calls, so they can come in any order.
 */
package com.dravirix.dravirix_educate.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dravirix.dravirix_educate.base.BaseViewModel;
import com.dravirix.dravirix_educate.http.HttpClient;

/**
 * Questions and answers: lists and details come as JSON ("" on failure), posts and toggles as
 * true or false.
 */
public class AskViewModel extends BaseViewModel {

    public AskViewModel(@NonNull Application application) {
        super(application);
    }

    // 答疑列表
    public MutableLiveData<String> reqAskList(int page, String sign) {
        // page goes to the server unchanged, so each call fetches one page.
        return requestData(HttpClient.Builder.getHttpClient().getAskList(page, sign));
    }

    // 问答详情
    public MutableLiveData<String> reqAskDetail(int id) {
        // Unlike the list and every post here, the two detail reads send no sign.
        return requestData(HttpClient.Builder.getHttpClient().getAskDetail(id));
    }

    // 回答详情
    public MutableLiveData<String> reqAskCommentDetail(int id) {
        return requestData(HttpClient.Builder.getHttpClient().getAskCommentDetail(id));
    }

    // 提交问题
    public MutableLiveData<Boolean> addAskQuestion(String title, String text, String sign) {
        return requestOk(HttpClient.Builder.getHttpClient().addAskQuestion(title, text, sign));
    }

    // 回答问题
    public MutableLiveData<Boolean> addAskAnswer(int id, String text, String sign) {
        return requestOk(HttpClient.Builder.getHttpClient().addAskAnswer(id, text, sign));
    }

    // 回复回答
    public MutableLiveData<Boolean> addAskAnswerOfAnswer(int id, String text, String sign) {
        return requestOk(HttpClient.Builder.getHttpClient().addAskAnswerOfAnswer(id, text, sign));
    }

    // 点赞
    public MutableLiveData<Boolean> addCommend(int id, String sign) {
        return requestOk(HttpClient.Builder.getHttpClient().addCommend(id, sign));
    }

    // 收藏
    public MutableLiveData<Boolean> addCollect(int id, String sign) {
        return requestOk(HttpClient.Builder.getHttpClient().addCollect(id, sign));
    }
}
