/*
 * Holds one teacher for the teacher list. It has a name and a header picture like the nested
 * teacher types, plus position and text. All four fields are strings that stay null until set.
 */
package com.dravirix.dravirix_educate.bean;

/**
 * A teacher.
 */
public class TeacherBean {

    private String teacher_name;
    private String header;
    private String position;
    private String text;

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
