/*
 * Called with the new page's details when the shown page changes.
 */
package com.zalrerex.whiteboard.listener;

import com.zalrerex.whiteboard.model.PageDetailsBean;

public interface OnPageChangeListener {
    void onPageChange(PageDetailsBean details);
}
