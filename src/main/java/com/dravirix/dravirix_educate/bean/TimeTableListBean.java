/*
 * Groups lessons under one date. value holds the TimeTableBean entries, and date stays a string
 * that is not parsed here.
 */
package com.dravirix.dravirix_educate.bean;

import java.util.List;

/**
 * The lessons of one date (yyyy/MM/dd).
 */
public class TimeTableListBean {

    private String date;
    private List<TimeTableBean> value;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<TimeTableBean> getValue() {
        return value;
    }

    public void setValue(List<TimeTableBean> value) {
        this.value = value;
    }
}
