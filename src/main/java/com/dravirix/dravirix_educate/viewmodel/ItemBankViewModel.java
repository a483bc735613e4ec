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
}
