package com.zalrerex.whiteboard.listener;

import com.zalrerex.whiteboard.drawable.CDrawable;
import com.zalrerex.whiteboard.model.PageBean;

/**
 * Receives what the local user does on the whiteboard, to be sent to the others in the class.
 */
public interface OnWhiteboardOperateListener {
    void gotoPage(PageBean page, int subPageIndex, boolean hasDrawData, float scrollY, float pptRatio);

    void clearPPT(int nextPid, int backgroundColor);

    /**
     * The whole drawable is passed, because its id is what makes a later state replace an earlier
     * one.
     */
    void addDrawData(int pid, CDrawable drawable);

    void clearPage(int pid);
}
