/*
 * Holds one paid course: an id, a title, two int prices, a student count and a teacher list.
 * MoreCourseListBean carries a page of these.
 */
package com.dravirix.dravirix_educate.bean;

import java.util.List;

/**
 * A paid (recommended) course with its teachers.
 */
public class RecommendCourseBean {

    private int id;
    private String title;
    private int price;
    /**
     * This field is named oprice here but o_price in OrderBean, so moving a course's prices into
     * an order means mapping the fields by hand.
     */
    private int oprice;
    private int student_num;
    /**
     * The nested TeacherBean below shadows the top-level one inside this class, so this list holds
     * only teacher_name and header.
     */
    private List<TeacherBean> teacher;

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

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getOprice() {
        return oprice;
    }

    public void setOprice(int oprice) {
        this.oprice = oprice;
    }

    public int getStudent_num() {
        return student_num;
    }

    public void setStudent_num(int student_num) {
        this.student_num = student_num;
    }

    public List<TeacherBean> getTeacher() {
        return teacher;
    }

    public void setTeacher(List<TeacherBean> teacher) {
        this.teacher = teacher;
    }

    /**
     * It has the same two fields as MyCourseBean.TeacherBean but is a separate type.
     */
    public static class TeacherBean {

        private String teacher_name;
        private String header;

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
    }
}
