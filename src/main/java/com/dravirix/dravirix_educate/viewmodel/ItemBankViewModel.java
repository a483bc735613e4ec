/*
 * Wraps the question-bank calls of the shared HTTP client. Every method forwards its arguments
 * unchanged to one call and returns the LiveData that BaseViewModel builds. Reads and the two
 * graded submissions go through requestData; only the collect toggle goes through requestOk.
 * Nothing is kept between calls, so screens pass the ids they hold: a category id to reach
 * chapters and papers, and a chapter or paper id to reach its questions.
 */
package com.dravirix.dravirix_educate.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dravirix.dravirix_educate.base.BaseViewModel;
import com.dravirix.dravirix_educate.http.HttpClient;

/**
 * The question bank: categories, chapters, mock papers, wrong and collected questions, as JSON
 * ("" on failure).
 */
public class ItemBankViewModel extends BaseViewModel {

    public ItemBankViewModel(@NonNull Application application) {
        super(application);
    }

    // 题库分类
    public MutableLiveData<String> getCategoryClassify(String sign) {
        return requestData(HttpClient.Builder.getHttpClient().getCategoryClassify(sign));
    }

    // 分类下的章节
    public MutableLiveData<String> getChapterInfo(int categoryId, String way, String sign) {
        return requestData(HttpClient.Builder.getHttpClient().getChapterInfo(categoryId, way, sign));
    }

    // 章节做题
    public MutableLiveData<String> getChapterExerciseInfo(int chapterId, String paperPattern, String sign) {
        return requestData(HttpClient.Builder.getHttpClient().getChapterExerciseInfo(chapterId, paperPattern, sign));
    }

    // 模拟试卷列表
    public MutableLiveData<String> getTextPaperList(int categoryId, String sign) {
        return requestData(HttpClient.Builder.getHttpClient().getTextPaperList(categoryId, sign));
    }

    // 模拟试题错题列表
    public MutableLiveData<String> getTestPaperErrorList(int categoryId, String sign) {
        return requestData(HttpClient.Builder.getHttpClient().getTestPaperErrorList(categoryId, sign));
    }

    // 模拟试题收藏列表
    public MutableLiveData<String> getTestPaperCollectList(int categoryId, String sign) {
        return requestData(HttpClient.Builder.getHttpClient().getTestPaperCollectList(categoryId, sign));
    }

    // 模拟试题错题查看
    public MutableLiveData<String> getTextPapterError(int paperId, String type, String sign) {
        return requestData(HttpClient.Builder.getHttpClient().getTextPapterError(paperId, type, sign));
    }

    // 模拟试题收藏查看
    public MutableLiveData<String> getTextPaperCollectItemInfo(int paperId, String type, String sign) {
        return requestData(HttpClient.Builder.getHttpClient().getTextPaperCollectItemInfo(paperId, type, sign));
    }

    // 章节错题、收藏的题目
    public MutableLiveData<String> getWrongRecordInfo(int chapterId, String type, String search, String sign) {
        // search is forwarded as is; no filtering is done here.
        return requestData(HttpClient.Builder.getHttpClient().getWrongRecordInfo(chapterId, type, search, sign));
    }

    // 记录章节答案，得到批改结果
    public MutableLiveData<String> getCreateItemResult(int chapterId, String result, String sign) {
        // Despite the get name, the reply comes back as data through requestData rather than as a
        // Boolean, so the screen receives whatever the server returns for result.
        return requestData(HttpClient.Builder.getHttpClient().getCreateItemResult(chapterId, result, sign));
    }

    // 模拟试卷的题目
    public MutableLiveData<String> getTextpaperExerciseInfo(int paperId, String paperPattern, String sign) {
        return requestData(HttpClient.Builder.getHttpClient().getTextpaperExerciseInfo(paperId, paperPattern, sign));
    }

    // 交卷，得到批改结果
    public MutableLiveData<String> getCreatePaperItemResult(int paperId, String result, int useTime, String sign) {
        // Like getCreateItemResult, this returns data rather than a Boolean; useTime is passed on
        // unchanged alongside result.
        return requestData(HttpClient.Builder.getHttpClient().getCreatePaperItemResult(paperId, result, useTime, sign));
    }

    // 收藏或取消收藏一道题
    public MutableLiveData<Boolean> getCategoryCollection(int chapterId, int itemId, String collectionType, String collectionStatus, String sign) {
        // The only method here built on requestOk, so its LiveData carries true or false rather
        // than data. collectionType and collectionStatus go to the server as Strings, unchecked
        // here.
        return requestOk(HttpClient.Builder.getHttpClient().getCategoryCollection(chapterId, itemId, collectionType, collectionStatus, sign));
    }
}
