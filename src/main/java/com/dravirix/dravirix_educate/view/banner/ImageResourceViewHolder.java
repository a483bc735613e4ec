/*
 * Supplies BannerViewPager with one full-size ImageView per page and loads each banner's picture
 * into it with Glide.
 */
package com.dravirix.dravirix_educate.view.banner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.dravirix.dravirix_educate.bean.BannerBean;
import com.example.http.HttpUtils;
import com.zhpan.bannerview.BannerViewPager;

/**
 * A banner page: the banner's picture, centre-cropped with rounded corners of the given radius
 * (px).
 */
public class ImageResourceViewHolder implements BannerViewPager.ViewHolder<BannerBean> {
    private final int roundCorner;

    public ImageResourceViewHolder(int roundCorner) {
        this.roundCorner = roundCorner;
    }

    @Override
    public View createView(ViewGroup parent) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void onBind(View itemView, BannerBean data, int position, int size) {
        // The picture is a path appended to HttpUtils.BaseUrl. CenterCrop runs before
        // RoundedCorners, so the corners are rounded on the image that fills the view rather than
        // on the uncropped picture.
        Glide.with(itemView).load(HttpUtils.BaseUrl + data.getPicture())
                .transform(new CenterCrop(), new RoundedCorners(roundCorner))
                .into((ImageView) itemView);
    }
}
