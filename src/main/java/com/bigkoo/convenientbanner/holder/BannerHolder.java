package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import tv.master.R;
import tv.master.jce.YaoGuo.Banner;
import tv.master.ui.GlideImageLoader;

/**
 * The app's banner page holder for Banner entries (the banners of the home, tutor and discover
 * pages): each page shows the banner's cover, stretched over the page like BannerImageHolder.
 */
public class BannerHolder implements Holder<Banner> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, Banner banner) {
        if (banner == null || TextUtils.isEmpty(banner.cover)) imageView.setImageResource(R.drawable.image_load_placeholder);
        else GlideImageLoader.displayImageCropped(banner.cover, imageView);
    }
}
