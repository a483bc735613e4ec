package com.zalrerex.whiteboard.model;

import java.util.List;

/**
 * One page of the whiteboard: a document page (its image, or the images of its sub pages), a
 * plain whiteboard in a colour, or an illustration (an image inserted as a whiteboard page).
 */
public class PageBean {
    private final String url;
    private final List<String> subUrls;
    private final Boolean fill;
    private final int color;
    /**
     * Not set by the constructor, so it stays 0 until setPid.
     */
    private int pid;

    /**
     * @param fill set only for an illustration page: whether its image fills the page
     */
    public PageBean(String url, List<String> subUrls, Boolean fill, int color) {
        this.url = url;
        this.subUrls = subUrls;
        this.fill = fill;
        this.color = color;
    }

    public String getUrl(int subPageIndex) {
        // Without sub pages, every index gives url. Otherwise the index must be 0 to size - 1, or
        // get throws.
        return subUrls == null || subUrls.isEmpty() ? url : subUrls.get(subPageIndex);
    }

    public int getSubPageSize() {
        // A page without sub pages counts as one page.
        return subUrls == null || subUrls.isEmpty() ? 1 : subUrls.size();
    }

    public int getColor() {
        return color;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public boolean isIllustration() {
        // A non-null fill marks an illustration, even when it is false.
        return fill != null;
    }

    public boolean getFill() {
        // A null check guards the unboxing, so a plain page gives false.
        return fill != null && fill;
    }
}
