/*
 * Shows a list of image addresses, passed in the intent as a serializable list, in a swipeable
 * pager titled "current / total" that starts at the given index. Each page is a zoomable
 * PhotoView, created when the pager asks for it, loaded through LifecycleImageLoader tied to this
 * activity, and removed from the container when the pager destroys it. An absent or empty list
 * closes the activity before any layout is set.
 */
package tv.master.user.userinfo;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import tv.master.R;
import tv.master.common.ToastUtils;
import tv.master.common.base.BaseActivity;
import tv.master.ui.FixedViewPager;
import tv.master.ui.LifecycleImageLoader;

import uk.co.senab.photoview.PhotoView;

/**
 * 图片查看器
 */
public class ImageViewerActivity extends BaseActivity {
    public static final String EXTRA_IMAGES = "EXTRA_IMAGES";
    public static final String EXTRA_INDEX = "EXTRA_INDEX";

    FixedViewPager pager;
    TextView titleView;

    ImagePagerAdapter adapter;

    List<String> images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra must be a serializable List of image addresses; this cast checks only that it
        // is a List.
        images = (List<String>) getIntent().getSerializableExtra(EXTRA_IMAGES);
        if (images == null || images.isEmpty()) {
            ToastUtils.showMessageShort("相册内容为空");
            finish();
            // Returning here, before setContentView, leaves pager and titleView null, so nothing
            // after this point may run for an empty album.
            return;
        }
        int index = getIntent().getIntExtra(EXTRA_INDEX, 0);
        setContentView(R.layout.activity_image_viewer);
        pager = (FixedViewPager) findViewById(R.id.pager);
        titleView = (TextView) findViewById(R.id.txt_title);
        adapter = new ImagePagerAdapter();
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so selecting the third of five pages shows "3 / 5".
                titleView.setText(String.format("%d / %d", position + 1, images.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
        // The title is also set here, so it is correct even when setting the current item raises
        // no page-selected callback, for example when the starting index is already the current
        // page.
        titleView.setText(String.format("%d / %d", index + 1, images.size()));
        pager.setCurrentItem(index);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    class ImagePagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createPhotoView(container, position);
        }

        @Override
        public int getCount() {
            return images.size();
        }

        /**
         * The view is added to the container here, as PagerAdapter requires, and the same view is
         * returned as the page key that isViewFromObject compares by identity.
         */
        public View createPhotoView(ViewGroup container, int position) {
            PhotoView item = new PhotoView(container.getContext());
            item.setScaleType(ImageView.ScaleType.FIT_CENTER);
            LifecycleImageLoader.displayImage(ImageViewerActivity.this, images.get(position), item);
            container.addView(item, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return item;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

    }

}
