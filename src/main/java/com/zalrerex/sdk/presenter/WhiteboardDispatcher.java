package com.zalrerex.sdk.presenter;

import java.util.List;

/**
 * The class's document pages for the whiteboard: the room's pages, then the teacher's page turns.
 */
public interface WhiteboardDispatcher {
    void addPages(List<String> pageUrls);

    /**
     * pageIndex is the index the socket's page event gives, 0 when missing.
     */
    void gotoPage(int pageIndex);
}
