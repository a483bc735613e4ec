package com.example.http;

/**
 * Where the app's API lives. BaseUrl is a setting: the system property "dravirix.api", else the
 * API on this machine; it ends in a slash because image paths are appended to it.
 */
public class HttpUtils {

    /**
     * The property is read once, when the class loads; changing it later leaves BaseUrl as it was.
     */
    public static String BaseUrl = System.getProperty("dravirix.api", "http://localhost:8080/");

}
