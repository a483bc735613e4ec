/*
 * Wraps the teacher list. Here TeacherBean is the top-level class, so each entry also carries
 * position and text.
 */
package com.dravirix.dravirix_educate.bean;

import java.util.List;

/**
 * The teacher list.
 */
public class TeacherListBean {

    private List<TeacherBean> data;

    public List<TeacherBean> getData() {
        return data;
    }

    public void setData(List<TeacherBean> data) {
        this.data = data;
    }
}
