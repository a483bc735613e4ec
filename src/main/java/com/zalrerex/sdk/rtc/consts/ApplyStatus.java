package com.zalrerex.sdk.rtc.consts;

/**
 * The local user's stage state: 0 none, 1 applied, 2 on stage.
 */
public final class ApplyStatus {
    public static final int NONE = 0;
    public static final int APPLY = 1;
    public static final int UP = 2;

    /** The server's word for the state ("apply", "up"); anything else is none */
    public static int parse(String status) {
        // The match is case-sensitive, so null, "Apply" or any unknown word gives NONE.
        if ("apply".equals(status)) {
            return APPLY;
        }
        return "up".equals(status) ? UP : NONE;
    }
}
