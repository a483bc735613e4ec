/*
 * Holds one question of the Q&A list, with a getter and setter for each field, named after its
 * snake_case key. Fields never set keep Java defaults: numbers 0 and strings null, so a question
 * without counts reads as 0 commend_num and 0 collect_num.
 */
package com.dravirix.dravirix_educate.bean;

/**
 * A question of the Q&A list.
 */
public class AskBean {

    private int id;
    private String title;
    private String text;
    private String nick_name;
    private String header_img;
    /**
     * create_time is kept as text, not parsed.
     */
    private String create_time;
    private int commend_num;
    private int collect_num;
    /**
     * is_commend and is_collect are ints, not booleans; an unset one reads 0.
     */
    private int is_commend;
    private int is_collect;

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

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getHeader_img() {
        return header_img;
    }

    public void setHeader_img(String header_img) {
        this.header_img = header_img;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getCommend_num() {
        return commend_num;
    }

    public void setCommend_num(int commend_num) {
        this.commend_num = commend_num;
    }

    public int getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(int collect_num) {
        this.collect_num = collect_num;
    }

    public int getIs_commend() {
        return is_commend;
    }

    public void setIs_commend(int is_commend) {
        this.is_commend = is_commend;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }
}
