/*
 * Holds one free course as a plain mutable record: an id, a title, a picture and a student count.
 * No setter checks its input, so each field keeps its default, 0 or null, until it is set.
 */
package com.dravirix.dravirix_educate.bean;

/**
 * A free course.
 */
public class FreeCourseBean {

    private int id;
    private String title;
    private String picture;
    /**
     * This is an int, so a count that was never set reads as 0 rather than null.
     */
    private int student_num;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getStudent_num() {
        return student_num;
    }

    public void setStudent_num(int student_num) {
        this.student_num = student_num;
    }
}
