/*
 * Holds one order. The course fields are copied in when the order is built, and the remaining
 * fields (order_sn, coupon_price, valid_time, code_url) are set afterwards through setters. All
 * prices are whole ints.
 */
package com.dravirix.dravirix_educate.bean;

/**
 * An order; target_id is the course bought. valid_time is the seconds left to pay, code_url the
 * payment address.
 */
public class OrderBean {

    private int target_id;
    private String order_sn;
    private String picture;
    private String title;
    /**
     * price, o_price and coupon_price are ints, so a price with a fractional part cannot be stored
     * here.
     */
    private int price;
    private int o_price;
    private int coupon_price;
    private int valid_time;
    private String code_url;

    /**
     * Leaves every field at its default, 0 or null.
     */
    public OrderBean() {
    }

    /**
     * A new order for a course, before the server has made it: the course id is its target_id.
     */
    public OrderBean(int target_id, String picture, String title, int o_price, int price) {
        // The argument order puts o_price before price. For example, new OrderBean(7, pic, title,
        // 199, 99) gives o_price 199 and price 99. order_sn, coupon_price, valid_time and code_url
        // stay 0 or null until their setters run.
        this.target_id = target_id;
        this.picture = picture;
        this.title = title;
        this.o_price = o_price;
        this.price = price;
    }

    public int getTarget_id() {
        return target_id;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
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

    public int getO_price() {
        return o_price;
    }

    public void setO_price(int o_price) {
        this.o_price = o_price;
    }

    public int getCoupon_price() {
        return coupon_price;
    }

    public void setCoupon_price(int coupon_price) {
        this.coupon_price = coupon_price;
    }

    public int getValid_time() {
        return valid_time;
    }

    public void setValid_time(int valid_time) {
        this.valid_time = valid_time;
    }

    public String getCode_url() {
        return code_url;
    }

    public void setCode_url(String code_url) {
        this.code_url = code_url;
    }
}
