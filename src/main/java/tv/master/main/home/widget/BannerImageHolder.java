/*
 * Supplies banner page views for the ConvenientBanner library. createView makes one ImageView
 * stretched to fill its bounds, and it must run before UpdateUI. UpdateUI fills that stored view
 * with the image at the given URL, or with a placeholder when the URL is null or empty.
 */
package tv.master.main.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;

import tv.master.R;
import tv.master.ui.GlideImageLoader;

public class BannerImageHolder implements Holder<String> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {

        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) imageView.setImageResource(R.drawable.image_load_placeholder);
        else GlideImageLoader.displayImageCropped(imageUrl, imageView);
    }
}
