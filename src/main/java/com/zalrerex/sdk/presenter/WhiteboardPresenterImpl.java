package com.zalrerex.sdk.presenter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.zalrerex.whiteboard.model.PageBean;
import com.zalrerex.whiteboard.presenter.WhiteBoardPresenter;
import com.zalrerex.whiteboard.view.WhiteBoardView;

import java.util.ArrayList;
import java.util.List;

/**
 * The class's whiteboard, over the whiteboard library's presenter and view: it shows the class's
 * document pages in the container given and turns them as the teacher does.
 */
public class WhiteboardPresenterImpl implements WhiteboardDispatcher {
    private final WhiteBoardView whiteBoardView;
    private final WhiteBoardPresenter whiteBoardPresenter;
    private PageCommandCallback pageCommandCallback;
    private int loadFailDrawable;

    public WhiteboardPresenterImpl(Context context) {
        whiteBoardView = new WhiteBoardView(context);
        whiteBoardPresenter = new WhiteBoardPresenter(false, whiteBoardView);
        // The callback is read at each change, so it may be set after construction; turns made by
        // gotoPage reach it too.
        whiteBoardPresenter.setOnPageChangeListener(details -> {
            if (pageCommandCallback != null) {
                pageCommandCallback.onPageCommand(details.getCurrentPageIndex(), details.getTotalPage());
            }
        });
        // A page image that fails to load shows the drawable set for it, if any.
        whiteBoardPresenter.setOnLoadImageErrorListener((pid, pageIndex, errorCode, errorDesc) -> {
            // 0 means no drawable was set, since Android resource ids are never 0; the id is read
            // at each failure, so setting it later still applies.
            if (loadFailDrawable != 0) {
                whiteBoardView.getImageView().setImageResource(loadFailDrawable);
            }
        });
    }

    /** Whether the local user may draw on the board */
    public void setDrawEnable(boolean enable) {
        whiteBoardPresenter.setEditable(enable);
    }

    /** The board is shown in the container. */
    public void setPPTContainer(ViewGroup container) {
        // Android refuses a child that already has a parent, so the board goes into one container
        // until release detaches it.
        container.addView(whiteBoardView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The layout is scheduled again once the view is in its container.
        whiteBoardPresenter.scheduleLayout();
    }

    public void setWhiteboardLoadFailDrawable(int drawable) {
        loadFailDrawable = drawable;
    }

    public void setPageCommandCallback(PageCommandCallback callback) {
        pageCommandCallback = callback;
    }

    @Override
    public void addPages(List<String> pageUrls) {
        List<PageBean> pages = new ArrayList<>();
        for (String url : pageUrls) {
            // One page per address, with a white background; an empty list adds no pages.
            pages.add(new PageBean(url, null, null, Color.WHITE));
        }
        whiteBoardPresenter.addPageDatas(pages, true, true);
        whiteBoardPresenter.scheduleLayout();
    }

    @Override
    public void gotoPage(int pageIndex) {
        whiteBoardPresenter.gotoPage(pageIndex);
    }

    /** Forgets the pages and what was drawn on them. */
    public void clear() {
        whiteBoardPresenter.release();
    }

    public void release() {
        // The board is destroyed before its view leaves the container it was shown in.
        whiteBoardPresenter.destroy();
        if (whiteBoardView.getParent() != null) {
            ((ViewGroup) whiteBoardView.getParent()).removeView(whiteBoardView);
        }
    }

    /** Hears the page the whiteboard shows. */
    public interface PageCommandCallback {
        void onPageCommand(int pageIndex, int totalPage);
    }
}
