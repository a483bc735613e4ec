/*
 * Splits the user's orders into three OrderBean lists, not, pay and cancel. Each list stays null
 * until its own setter runs.
 */
package com.dravirix.dravirix_educate.bean;

import java.util.List;

/**
 * The user's orders: unpaid, paid and cancelled.
 */
public class OrderListBean {

    private List<OrderBean> not;
    private List<OrderBean> pay;
    private List<OrderBean> cancel;

    public List<OrderBean> getNot() {
        return not;
    }

    public void setNot(List<OrderBean> not) {
        this.not = not;
    }

    public List<OrderBean> getPay() {
        return pay;
    }

    public void setPay(List<OrderBean> pay) {
        this.pay = pay;
    }

    public List<OrderBean> getCancel() {
        return cancel;
    }

    public void setCancel(List<OrderBean> cancel) {
        this.cancel = cancel;
    }
}
