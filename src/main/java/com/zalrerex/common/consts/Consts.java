/*
 * Holds the SDK version as a public static field that is not final.
 */
package com.zalrerex.common.consts;

public class Consts {
    public static String VERSION = "1.0.4.20200311";//SDK版本
}
