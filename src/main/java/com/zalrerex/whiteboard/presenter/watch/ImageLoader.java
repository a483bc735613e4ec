/*
 * Turns one address into a candidate list through WhiteBoardTextPresenter.expandUrls, then
 * requests the candidates one at a time with Glide, starting at index 0. Each failure reports
 * onLoadItemFail and starts the next request. The first success ends the chain with onLoadSuccess,
 * and a failure at the last candidate also reports onLoadFail. cancel clears a target that onLoad
 * handed out.
 */
package com.zalrerex.whiteboard.presenter.watch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.zalrerex.whiteboard.presenter.WhiteBoardTextPresenter;

import java.util.List;

/**
 * Loads whiteboard images with Glide, trying the address's mirrors and jpeg/jpg variants in turn.
 */
public class ImageLoader {

    public static void load(Context context, String url, List<List<String>> hostGroup, OnImageLoaderListener listener) {
        load(context, WhiteBoardTextPresenter.expandUrls(url, hostGroup, true), 0, listener);
    }

    private static void load(final Context context, final List<String> urls, final int index,
                             final OnImageLoaderListener listener) {
        // The candidate list must not be empty, because index 0 is read unconditionally.
        final String url = urls.get(index);
        Target<Bitmap> target = new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                listener.onLoadSuccess(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Reported for every failed candidate, the last one included, before onLoadFail.
                listener.onLoadItemFail(url, "load failed");
                if (index + 1 < urls.size()) {
                    // Each retry builds a new target and hands it to onLoad again, so cancelling
                    // the chain needs the latest target.
                    load(context, urls, index + 1, listener);
                } else {
                    listener.onLoadFail(url, "load failed", errorDrawable);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        };
        // Handed on before the request starts, as a cached image arrives at once.
        listener.onLoad(target);
        Glide.with(context).asBitmap().load(url).into(target);
    }

    public static void cancel(Context context, Target target) {
        Glide.with(context).clear(target);
    }

    public interface OnImageLoaderListener {
        void onLoadSuccess(Bitmap resource);

        void onLoadItemFail(String url, String message);

        void onLoadFail(String url, String message, Drawable errorDrawable);

        void onLoad(Target target);
    }
}
