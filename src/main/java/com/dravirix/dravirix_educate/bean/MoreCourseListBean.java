/*
 * Wraps one page of search results as a list of RecommendCourseBean. The data list stays null
 * until setData runs.
 */
package com.dravirix.dravirix_educate.bean;

import java.util.List;

/**
 * A page of the course search.
 */
public class MoreCourseListBean {

    private List<RecommendCourseBean> data;

    public List<RecommendCourseBean> getData() {
        return data;
    }

    public void setData(List<RecommendCourseBean> data) {
        this.data = data;
    }
}
