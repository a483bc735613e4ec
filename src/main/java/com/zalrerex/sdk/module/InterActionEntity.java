package com.zalrerex.sdk.module;

/**
 * One interaction of the class (dial, timer, responder, multimedia), as the server sends it: the
 * fields of the message are separated by '|', the first one being the type.
 */
public class InterActionEntity {
    private String message;

    /**
     * split takes a regex, so split on "\\|", not "|".
     */
    public String getMessage() {
        return message;
    }
}
