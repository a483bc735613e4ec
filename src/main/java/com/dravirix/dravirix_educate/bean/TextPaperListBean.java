package com.dravirix.dravirix_educate.bean;

/**
 * A paper; num is its count of wrong or collected questions.
 */
public class TextPaperListBean {

    private int id;
    private String title;
    /**
     * num is a count set from outside. Nothing here recomputes it or keeps it from being negative.
     */
    private int num;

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

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
