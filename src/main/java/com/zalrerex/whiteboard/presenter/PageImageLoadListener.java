/*
 * Receives the result of a page-background image load that WhiteBoardPresenter.loadPage starts,
 * and writes it back into the presenter's package-visible fields. On success it records the bitmap
 * size, shows it, re-fits the layers and restores the cached drawings before notifying the goto
 * listener. On failure it shows an error or fallback drawable and reports the url. The scroll
 * offset, restore flag and page index are captured when the load starts, so the restore uses the
 * page that was requested then.
 */
package com.zalrerex.whiteboard.presenter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.Target;
import com.zalrerex.whiteboard.presenter.watch.ImageLoader;
import com.zalrerex.whiteboard.view.WhiteBoardView;

final class PageImageLoadListener implements ImageLoader.OnImageLoaderListener {
    private float scrollY;
    /**
     * When true, the drawing layers are cleared and refilled from the cache; loadPage sets it when
     * moving to another page or when the board is not editable.
     */
    private boolean restoreData;
    private int pageIndex;
    private WhiteBoardPresenter presenter;

    private WhiteBoardView.OnGotoPageListener gotoListener;

    PageImageLoadListener(WhiteBoardPresenter presenter, float scrollY, boolean restoreData, int pageIndex,
                          WhiteBoardView.OnGotoPageListener gotoPageListener) {
        this.presenter = presenter;
        this.scrollY = scrollY;
        this.restoreData = restoreData;
        this.pageIndex = pageIndex;
        this.gotoListener = gotoPageListener;
    }

    @Override
    public final void onLoadSuccess(Bitmap resource) {
        // Dropping the target and the loading flag first means a later loadPage does not cancel
        // this finished request, and the presenter shows added items directly again.
        presenter.loadTarget = null;
        presenter.loading.set(false);

        // scrollY must be set before fitToSize, which either keeps this offset in the layers or
        // scrolls the container to it.
        presenter.scrollY = scrollY;
        presenter.imageHeight = resource.getHeight();
        presenter.imageWidth = resource.getWidth();
        presenter.imageView.setImageBitmap(resource);
        // The bitmap's pixel size becomes the page size that scaleRatio is derived from.
        presenter.fitToSize(presenter.imageWidth, presenter.imageHeight);
        presenter.restorePageData(restoreData, pageIndex);

        if (gotoListener != null) {
            gotoListener.success(presenter.pageType == 2);
        }
    }

    @Override
    public final void onLoadItemFail(String url, String message) {
    }

    @Override
    public final void onLoadFail(String url, String message, final Drawable errorDrawable) {
        presenter.loadTarget = null;
        presenter.loading.set(false);
        // Layers are cleared only when a page switch was requested; unlike success, nothing is
        // restored from the cache.
        if (restoreData) {
            presenter.clearDrawViews();
        }

        //显示错误图片
        presenter.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The loader's error drawable wins; the drawable from setBackground is the fallback, and
        // with neither the previous image stays shown.
        if (errorDrawable != null) {
            presenter.imageView.setImageDrawable(errorDrawable);
        } else if (presenter.background != null) {
            presenter.imageView.setImageDrawable(presenter.background);
        }

        if (gotoListener != null) {
            gotoListener.failure(message, url);
        }
    }

    @Override
    public final void onLoad(Target target) {
        // Kept so that loadPage, release and destroy can cancel a request still in flight.
        presenter.loadTarget = target;
    }
}
