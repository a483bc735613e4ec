/*
 * One coupon as received, plus a select flag that defaults to false and can mark the coupon chosen
 * in a list.
 */
package com.dravirix.dravirix_educate.bean;

/**
 * A coupon worth price off; status 1 is usable.
 */
public class CouponBean {

    private int id;
    /**
     * price is an int amount; deadline is kept as text.
     */
    private int price;
    private String deadline;
    private int status;
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
