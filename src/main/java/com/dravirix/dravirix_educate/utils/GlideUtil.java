package com.dravirix.dravirix_educate.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.example.http.HttpUtils;

import java.io.File;
import java.security.MessageDigest;

/**
 * Image loading with Glide. displayImg and displayOpenCourseImg take the image's path as the
 * server gives it (their bindings put the empty @string/base_image_url before it) and load it
 * from HttpUtils.BaseUrl; the others take whole URLs. Until an image arrives, or when it fails, a
 * light grey placeholder shows.
 */
public class GlideUtil {

    public static void displayImg(ImageView imageView, String path) {
        // The path is appended to BaseUrl just as it comes.
        Glide.with(imageView).load(HttpUtils.BaseUrl + path).centerCrop()
                .placeholder(placeholder()).error(placeholder()).into(imageView);
    }

    /**
     * A course card's picture: centre-cropped with 5 dp rounded corners.
     */
    public static void displayOpenCourseImg(ImageView imageView, String path) {
        // 5 dp in pixels, for example 15 px at density 3.
        int radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                imageView.getResources().getDisplayMetrics());
        // The crop comes before the rounding, so the corners are cut on the shown area.
        Glide.with(imageView).load(HttpUtils.BaseUrl + path).transform(new CenterCrop(), new RoundedCorners(radius))
                .placeholder(placeholder()).error(placeholder()).into(imageView);
    }

    public static void displayImgCircle(ImageView imageView, String url) {
        Glide.with(imageView).load(url).circleCrop()
                .placeholder(placeholder()).error(placeholder()).into(imageView);
    }

    /**
     * Without placeholder: the view keeps what it shows until the image arrives.
     */
    public static void displayNoDefImg(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }

    /**
     * Shows a drawable resource blurred, e.g. as a page background.
     */
    public static void displayImgBlurDrawable(int resId, ImageView imageView) {
        Glide.with(imageView).load(resId).transform(new Blur()).into(imageView);
    }

    public static void setCircleImageFile(Context context, File file, ImageView imageView) {
        // Circle crop with no placeholder, from a local file.
        Glide.with(context).load(file).circleCrop().into(imageView);
    }

    /**
     * A new drawable on each call, as a drawable's bounds belong to the view that shows it.
     */
    private static ColorDrawable placeholder() {
        return new ColorDrawable(Color.LTGRAY);
    }

    /**
     * Blurs by shrinking the image eight times and scaling it back with filtering.
     */
    private static class Blur extends BitmapTransformation {
        /**
         * Part of Glide's disk cache key. If the blur changes, this must change too, or cached
         * results keep the old look.
         */
        private static final byte[] ID = "com.dravirix.dravirix_educate.utils.GlideUtil.Blur".getBytes(CHARSET);

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
            // Each side stays at least 1 px, for images under 8 px.
            Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, source.getWidth() / 8),
                    Math.max(1, source.getHeight() / 8), true);
            // Scaled back to the source size, not to outWidth and outHeight. The filtering is what
            // blurs.
            return Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(ID);
        }

        @Override
        public boolean equals(Object o) {
            // All instances are equal and share one hash, matching the fixed ID, so Glide can
            // reuse results from its memory cache.
            return o instanceof Blur;
        }

        @Override
        public int hashCode() {
            return Blur.class.getName().hashCode();
        }
    }
}
