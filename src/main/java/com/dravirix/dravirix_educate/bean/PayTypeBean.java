/*
 * Holds one payment option: an id, a name and an image, plus a select flag.
 */
package com.dravirix.dravirix_educate.bean;

/**
 * A pay type; select marks the chosen row.
 */
public class PayTypeBean {

    private int id;
    private String name;
    private String mobile_img;
    /**
     * Defaults to false, so no row is chosen until setSelect(true) is called. Nothing here keeps
     * just one row selected across a list; that is left to the caller.
     */
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile_img() {
        return mobile_img;
    }

    public void setMobile_img(String mobile_img) {
        this.mobile_img = mobile_img;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
