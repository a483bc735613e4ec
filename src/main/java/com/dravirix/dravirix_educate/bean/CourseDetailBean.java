/*
 * Describes a course on three levels: the course with its prices, counts and statuses; course_info
 * listing chapters (CourseInfoBean with a title); and each chapter's lessons (ChildrenBean with
 * id, title, begin_time and status). Each field has a getter and setter named after its snake_case
 * key. Fields never set keep Java defaults, so ints read 0 and strings and lists read null.
 */
package com.dravirix.dravirix_educate.bean;

import java.util.List;

/**
 * A course's detail; order_status 2 means bought. course_info holds the chapters and their
 * lessons.
 */
public class CourseDetailBean {

    private int course_id;
    private String title;
    private String picture;
    /**
     * price and oprice are ints kept as received.
     */
    private int price;
    private int oprice;
    private int student_num;
    private int look_num;
    /**
     * An int; unset it reads 0, which is not 2, so the course reads as not bought.
     */
    private int order_status;
    private int live_status;
    /**
     * Null when never set; check before listing chapters.
     */
    private List<CourseInfoBean> course_info;

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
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

    public int getLook_num() {
        return look_num;
    }

    public void setLook_num(int look_num) {
        this.look_num = look_num;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public int getLive_status() {
        return live_status;
    }

    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }

    public List<CourseInfoBean> getCourse_info() {
        return course_info;
    }

    public void setCourse_info(List<CourseInfoBean> course_info) {
        this.course_info = course_info;
    }

    /**
     * A chapter has no id; lessons are identified by ChildrenBean's id.
     */
    public static class CourseInfoBean {

        private String title;
        private List<ChildrenBean> children;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /**
         * Full name CourseDetailBean.CourseInfoBean.ChildrenBean, a different type from the
         * ChildrenBean of ChapterBean and ClassifyListBean.
         */
        public static class ChildrenBean {

            private int id;
            private String title;
            /**
             * Kept as text, not parsed.
             */
            private String begin_time;
            /**
             * An int kept as received; 0 when unset.
             */
            private int status;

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

            public String getBegin_time() {
                return begin_time;
            }

            public void setBegin_time(String begin_time) {
                this.begin_time = begin_time;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
