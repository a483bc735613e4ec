/*
 * Holds the user's profile as six strings: header_img, nick_name and signature for display, and
 * name, id_card and mobile for identity and contact. The setters store values as given with no
 * format checks, and any unset field is null.
 */
package com.dravirix.dravirix_educate.bean;

/**
 * The user's profile.
 */
public class PersonInfoBean {

    private String header_img;
    private String nick_name;
    private String signature;
    private String name;
    /**
     * id_card and mobile are strings, so leading zeros and any separators are kept exactly as
     * given.
     */
    private String id_card;
    private String mobile;

    public String getHeader_img() {
        return header_img;
    }

    public void setHeader_img(String header_img) {
        this.header_img = header_img;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
