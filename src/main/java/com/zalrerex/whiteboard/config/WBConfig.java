package com.zalrerex.whiteboard.config;

import java.util.List;

/**
 * Whiteboard settings shared by the presenters and the views.
 */
public class WBConfig {
    /** Pids above this are whiteboard and illustration pages; document (PPT) pages lie below. */
    public static final int WHITEBOARD_PID = 10000;

    /** Groups of mirror hosts: an image address on one host of a group is also tried on the others. */
    public static List<List<String>> hostGroup;

    /** Id of the next image drawable. */
    public static int DRAW_ID = 1;

    /**
     * Static, so every whiteboard in the process shares these values.
     */
    public static float translate_x;
    public static float translate_y;
    /** Ratio between the 800-unit command space and the current document's width. */
    public static float cmdPPTRatio = 1.0f;
    /** Ratio between page units and the fabric views' pixels. */
    public static float cmdDrawRatio = 1.0f;
    /**
     * Zero until assigned.
     */
    public static int fabricViewWidth;
    public static int fabricViewHeight;
}
