/*
 * Splits the user's coupons into two lists, can and not; either is null when unset.
 */
package com.dravirix.dravirix_educate.bean;

import java.util.List;

/**
 * The user's coupons: usable and not usable.
 */
public class CouponListBean {

    private List<CouponBean> can;
    private List<CouponBean> not;

    public List<CouponBean> getCan() {
        return can;
    }

    public void setCan(List<CouponBean> can) {
        this.can = can;
    }

    public List<CouponBean> getNot() {
        return not;
    }

    public void setNot(List<CouponBean> not) {
        this.not = not;
    }
}
