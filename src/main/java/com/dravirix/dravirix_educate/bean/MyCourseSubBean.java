/*
 * Groups the user's courses under one subject title. The courses field holds MyCourseBean entries
 * and stays null until setCourses runs.
 */
package com.dravirix.dravirix_educate.bean;

import java.util.List;

/**
 * A subject of the user's courses.
 */
public class MyCourseSubBean {

    private String title;
    private List<MyCourseBean> courses;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCourses(List<MyCourseBean> courses) {
        this.courses = courses;
    }
}
