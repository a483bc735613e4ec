/*
 * Measures the scroll container on the main thread, derives a 4:3 base page frame from its height
 * and re-fits the current page through fitToSize.
 */
package com.zalrerex.whiteboard.presenter;

final class LayoutRunnable implements Runnable {
    private WhiteBoardPresenter presenter;

    LayoutRunnable(WhiteBoardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.viewWidth = presenter.scrollView.getWidth();
        presenter.viewHeight = presenter.scrollView.getHeight();
        // A zero size means the container is not measured yet, so nothing is changed.
        if (presenter.viewWidth <= 0 || presenter.viewHeight <= 0) {
            return;
        }

        presenter.baseHeight = presenter.viewHeight;
        // Shifting left by 2 multiplies by 4, so a height of 600 gives 2400 / 3 = 800.
        presenter.baseWidth = (presenter.baseHeight << 2) / 3;

        // 白板页按基准尺寸布局
        if (presenter.pageType == 1) {
            presenter.imageWidth = presenter.baseWidth;
            presenter.imageHeight = presenter.baseHeight;
        }

        presenter.fitToSize(presenter.imageWidth, presenter.imageHeight);
    }
}
