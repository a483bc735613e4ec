package com.dravirix.dravirix_educate.bean;

/**
 * Reply envelope of every API call: status 200 is success, msg is the server's message, data the
 * payload.
 */
public class BaseBean {

    private int status;
    private String msg;
    /**
     * Left untyped; requestData turns it back into JSON so each caller maps it to its own bean.
     */
    private Object data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
