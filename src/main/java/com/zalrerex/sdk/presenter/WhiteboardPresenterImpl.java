package com.zalrerex.sdk.presenter;

import android.content.Context;

import com.zalrerex.whiteboard.presenter.WhiteBoardPresenter;
import com.zalrerex.whiteboard.view.WhiteBoardView;

/**
 * The class's whiteboard, over the whiteboard library's presenter and view.
 */
public class WhiteboardPresenterImpl {
    private final WhiteBoardPresenter whiteBoardPresenter;

    public WhiteboardPresenterImpl(Context context) {
        whiteBoardPresenter = new WhiteBoardPresenter(false, new WhiteBoardView(context));
    }

    /** Whether the local user may draw on the board */
    public void setDrawEnable(boolean enable) {
        whiteBoardPresenter.setEditable(enable);
    }
}
