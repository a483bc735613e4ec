package com.zalrerex.whiteboard.util;

public class StringUtil {

    /** The host of an address, with its port: "http://a.com:8080/p/b.png" gives "a.com:8080". */
    public static String getHost(String url) {
        int start = url.indexOf("://");
        // Without a scheme the host starts at index 0, so "a.com/b" gives "a.com".
        start = start < 0 ? 0 : start + 3;
        int end = url.indexOf('/', start);
        return end < 0 ? url.substring(start) : url.substring(start, end);
    }

    /** The extension of the address's last path part with its dot, such as ".png", or "". */
    public static String getExtension(String url) {
        int dot = url.lastIndexOf('.');
        return dot < 0 || dot < url.lastIndexOf('/') ? "" : url.substring(dot);
    }
}
