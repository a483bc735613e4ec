/*
 * Reads course data from the shared HTTP client. Each method turns one call into the String
 * LiveData that requestData gives, and nothing is kept between calls.
 */
package com.dravirix.dravirix_educate.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dravirix.dravirix_educate.base.BaseViewModel;
import com.dravirix.dravirix_educate.http.HttpClient;

/**
 * Course categories, course details and the user's courses, as JSON ("" on failure).
 */
public class CourseViewModel extends BaseViewModel {

    public CourseViewModel(@NonNull Application application) {
        super(application);
    }

    // 课程分类
    public MutableLiveData<String> reqCourseClassify() {
        // The only read here that sends no sign, unlike the detail and my-courses reads.
        return requestData(HttpClient.Builder.getHttpClient().getCourseClassify());
    }

    // 课程详情
    public MutableLiveData<String> reqCourseDetail(int courseId, String sign) {
        return requestData(HttpClient.Builder.getHttpClient().getCourseDetail(courseId, sign));
    }

    // 我的课程
    public MutableLiveData<String> reqMyCourseList(String sign) {
        return requestData(HttpClient.Builder.getHttpClient().getMyCourseList(sign));
    }
}
