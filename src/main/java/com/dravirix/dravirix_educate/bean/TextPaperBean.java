package com.dravirix.dravirix_educate.bean;

import java.util.List;

/**
 * A list of papers with the total of their questions.
 */
public class TextPaperBean {

    /**
     * total is set on its own and not derived from data, so it need not match the list.
     */
    private int total;
    private List<TextPaperListBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<TextPaperListBean> getData() {
        return data;
    }

    public void setData(List<TextPaperListBean> data) {
        this.data = data;
    }
}
