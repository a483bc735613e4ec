/*
 * Holds one lesson in the timetable. lesson_id and course_id link it to its course, and
 * course_title and title name the course and the lesson. The teacher is stored flat as
 * teacher_name and teacher_header rather than as a list.
 */
package com.dravirix.dravirix_educate.bean;

/**
 * A lesson in the timetable; live_status 2 cannot be opened.
 */
public class TimeTableBean {

    private int lesson_id;
    private int course_id;
    private String course_title;
    private String title;
    /**
     * Only the time is stored as a string here; the date comes from the enclosing
     * TimeTableListBean.
     */
    private String time;
    private String teacher_name;
    private String teacher_header;
    /**
     * A value that was never set reads as 0, which differs from 2, so a lesson with no status is
     * not in the state that cannot be opened.
     */
    private int live_status;

    public int getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(int lesson_id) {
        this.lesson_id = lesson_id;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public String getCourse_title() {
        return course_title;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getTeacher_header() {
        return teacher_header;
    }

    public void setTeacher_header(String teacher_header) {
        this.teacher_header = teacher_header;
    }

    public int getLive_status() {
        return live_status;
    }

    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }
}
