package com.dravirix.dravirix_educate.bean;

/**
 * A home banner page; picture is a path under the server's address.
 */
public class BannerBean {

    /**
     * Relative; prefix the server's address before loading it as an image.
     */
    private String picture;

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
