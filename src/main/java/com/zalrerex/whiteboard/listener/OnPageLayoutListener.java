/*
 * Receives the page's scroll offset and size with the view's size.
 */
package com.zalrerex.whiteboard.listener;

public interface OnPageLayoutListener {
    void onPageLayout(int scrollY, boolean scrollable, int pageWidth, int pageHeight, int viewWidth, int viewHeight);
}
