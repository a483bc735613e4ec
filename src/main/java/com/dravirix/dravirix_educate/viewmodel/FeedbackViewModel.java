/*
 * Sends the bound feedback text and phone with the sign through requestOk, and returns its Boolean
 * LiveData.
 */
package com.dravirix.dravirix_educate.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.dravirix.dravirix_educate.base.BaseViewModel;
import com.dravirix.dravirix_educate.http.HttpClient;

/**
 * Sending feedback; its text and contact phone are bound from the feedback screen.
 */
public class FeedbackViewModel extends BaseViewModel {

    public final ObservableField<String> text = new ObservableField<>("");
    public final ObservableField<String> phone = new ObservableField<>("");

    public FeedbackViewModel(@NonNull Application application) {
        super(application);
    }

    // 用户反馈
    public MutableLiveData<Boolean> createFeedback(String sign) {
        // Both fields are read when the method runs; each starts as the empty string, so untouched
        // views send "" rather than null.
        return requestOk(HttpClient.Builder.getHttpClient().createFeedback(text.get(), phone.get(), sign));
    }
}
