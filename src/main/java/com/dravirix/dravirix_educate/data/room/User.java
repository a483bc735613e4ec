package com.dravirix.dravirix_educate.data.room;

/**
 * The logged-in user as the server hands it out; sign is the session token that requests carry.
 */
public class User {

    /**
     * UserUtil stores this bean as JSON built through its accessors. Renaming one changes the
     * stored key, and users saved earlier would lose that field.
     */
    private String user_name;
    private String header;
    private String signature;
    private String sign;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
