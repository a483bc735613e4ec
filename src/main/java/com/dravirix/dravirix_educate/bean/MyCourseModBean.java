package com.dravirix.dravirix_educate.bean;

/**
 * A row of the course modules: type "title" is a header, "content" an item.
 */
public class MyCourseModBean {

    /**
     * type is free text. Only "title" and "content" carry meaning, and the constructor accepts any
     * value without checking it.
     */
    private String type;
    private String des;

    public MyCourseModBean(String type, String des) {
        this.type = type;
        this.des = des;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
