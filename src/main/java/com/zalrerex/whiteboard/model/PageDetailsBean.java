/*
 * Immutable holder of whether the page is a document page, the current page index and the page
 * count.
 */
package com.zalrerex.whiteboard.model;

/**
 * What a page change tells its listener.
 */
public class PageDetailsBean {
    private final boolean ppt;
    private final int currentPageIndex;
    private final int totalPage;

    public PageDetailsBean(boolean ppt, int currentPageIndex, int totalPage) {
        this.ppt = ppt;
        this.currentPageIndex = currentPageIndex;
        this.totalPage = totalPage;
    }

    public boolean isPPT() {
        return ppt;
    }

    public int getCurrentPageIndex() {
        return currentPageIndex;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
