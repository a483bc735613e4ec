/*
 * Holds one open course for a list. class_id identifies it, course_title and picture describe it,
 * and teacher and header give the teacher's name and picture. The schedule is split into two
 * strings, year_month and time. live_status is a numeric code and status is separate display text,
 * so the two are set independently and nothing here keeps them in step.
 */
package com.dravirix.dravirix_educate.bean;

/**
 * An open (live) course; live_status 1 is live, 6 starting soon; status is the text shown in the
 * open course list.
 */
public class OpenCourseBean {

    private int class_id;
    private String course_title;
    private String picture;
    private String teacher;
    private String header;
    /**
     * The date and time stay as plain strings, and nothing here parses them or checks their
     * format.
     */
    private String year_month;
    private String time;
    private int student_num;
    /**
     * This is an int, so a value that was never set reads as 0, which matches neither 1 nor 6.
     */
    private int live_status;
    private String status;

    public int getClass_id() {
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public String getCourse_title() {
        return course_title;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getYear_month() {
        return year_month;
    }

    public void setYear_month(String year_month) {
        this.year_month = year_month;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getStudent_num() {
        return student_num;
    }

    public void setStudent_num(int student_num) {
        this.student_num = student_num;
    }

    public int getLive_status() {
        return live_status;
    }

    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
