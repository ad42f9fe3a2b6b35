/*
 * Shows a first-run guide of four full-screen images in a swipeable pager, with a row of dot
 * indicators that tracks the current page. onCreate binds the views, builds one dot per image,
 * then attaches the adapter and this activity as page listener. The dots must exist before any
 * page is selected, because selection reads them by index. On the last page the dots give way to
 * the enter button, which opens the home page, passes on any notification extras and closes the
 * guide.
 */
package tv.master.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.duowan.ark.util.DensityUtil;

import tv.master.R;
import tv.master.common.base.BaseThemeActivity;
import tv.master.main.HomePageActivity;
import tv.master.ui.FixedViewPager;

public class GuideActivity extends BaseThemeActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.iv_enter)
    public ImageView iv_enter;
    @BindView(R.id.layout_indicator)
    public LinearLayout layout_indicator;
    @BindView(R.id.viewpager)
    public FixedViewPager viewPager;

    /**
     * Images shown page by page; the array length also sets the number of dots and the page on
     * which the enter button appears.
     */
    private final int[] guideImages = {R.drawable.ic_guide_1, R.drawable.ic_guide_2, R.drawable.ic_guide_3,
            R.drawable.ic_guide_4};

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);

        initIndicators();
        initViewPager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the bound field can be null, so the listener is removed only while the
        // pager is still set.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
    }

    private void initViewPager() {
        viewPager.setAdapter(new GuidePagerAdapter());
        viewPager.addOnPageChangeListener(this);
    }

    private void initIndicators() {
        layout_indicator.removeAllViews();
        int iconSize = DensityUtil.dip2px(this, 8f);
        int iconMargin = DensityUtil.dip2px(this, 6f);

        // One template with equal 6 dp margins on both sides; each dot gets its own
        // LinearLayout.LayoutParams copy, so no two dots share a params object.
        final LinearLayout.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(iconSize, iconSize);
        params.rightMargin = iconMargin;
        params.leftMargin = iconMargin;

        for (int i = 0; i < guideImages.length; i++) {
            ImageView ivIndicator = new ImageView(this);
            ivIndicator.setLayoutParams(new LinearLayout.LayoutParams(params));
            ivIndicator.setImageResource(R.drawable.indicator_guide_selector);
            layout_indicator.addView(ivIndicator);
        }
        // The first dot is marked here because attaching the listener does not report the initial
        // page.
        selectIndicator(0);
    }

    /**
     * Assumes exactly one child per image, as built by initIndicators; only the dot whose index
     * matches gets the selected state for its selector drawable.
     */
    private void selectIndicator(int position) {
        for (int i = 0; i < guideImages.length; i++) {
            layout_indicator.getChildAt(i).setSelected(i == position);
        }
    }

    @OnClick(R.id.iv_enter)
    public void clickEnter() {
        Intent intent = new Intent(this, HomePageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Extras are forwarded only when the id differs from -1; for example, id 7 sends both the
        // id and the serializable data on to the home page.
        if (getIntent() != null && getIntent().getIntExtra("EXTRA_NOTIFY_ID", -1) != -1) {
            intent.putExtra("EXTRA_NOTIFY_ID", getIntent().getIntExtra("EXTRA_NOTIFY_ID", -1));
            intent.putExtra("EXTRA_NOTIFY_DATA", getIntent().getSerializableExtra("EXTRA_NOTIFY_DATA"));
        }
        startActivity(intent);
        overridePendingTransition(R.anim.activity_splash_in, R.anim.activity_splash_out);
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selectIndicator(position);
        // With four images, position 3 gives 3 + 1 == 4, so only the last page swaps the dots for
        // the enter button.
        if (position + 1 == guideImages.length) {
            layout_indicator.setVisibility(View.GONE);
            iv_enter.setVisibility(View.VISIBLE);
        } else {
            layout_indicator.setVisibility(View.VISIBLE);
            iv_enter.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onBackPressed() { }

    private class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return guideImages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity works because instantiateItem returns the page view itself as the key
            // object.
            return view == object;
        }

        @Override
        public void destroyItem(final ViewGroup container, final int position, final Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            ImageView iv = new ImageView(container.getContext());
            iv.setImageResource(guideImages[position]);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(iv);
            return iv;
        }
    }

}
