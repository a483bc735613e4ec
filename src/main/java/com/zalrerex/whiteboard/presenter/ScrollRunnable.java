package com.zalrerex.whiteboard.presenter;

/**
 * Delayed scroll of the page container to a pixel offset.
 */
final class ScrollRunnable implements Runnable {
    private final WhiteBoardPresenter presenter;
    private final float x;
    private final int y;

    ScrollRunnable(WhiteBoardPresenter presenter, float x, int y) {
        this.presenter = presenter;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        // scrollView is read when the runnable runs, not when it is made. x is truncated, so 12.9
        // scrolls to 12.
        presenter.scrollView.scrollTo((int) x, y);
    }
}
