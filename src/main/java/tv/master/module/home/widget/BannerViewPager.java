/*
 * Pages through banner activities in an endlessly wrapping pager. With more than one item, the
 * adapter reports Integer.MAX_VALUE pages and toRelativePosition folds each raw position back into
 * the list, while setData moves a fresh pager far from zero so it can scroll both ways. Page image
 * views are recycled through a pool that destroyItem fills and instantiateItem drains. Each view
 * is bound to an image load and to a click that opens either a live room or a web page. Reflection
 * swaps in a fixed-duration scroller and forces a direct jump for distant page changes.
 */
package tv.master.module.home.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.Scroller;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.FP;
import com.duowan.ark.util.L;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedList;

import tv.master.R;
import tv.master.activity.StartActivity;
import tv.master.application.MasterTVApplication;
import tv.master.jce.RecActivity;

public class BannerViewPager extends ViewPager {
    /**
     * Replaced wholesale by setData; the adapter's count, page binding and every position mapping
     * read it.
     */
    private ArrayList<RecActivity> mDataList = new ArrayList<RecActivity>();
    private PagerAdapter mPagerAdapter;
    /**
     * Pool of image views removed from the pager, reused before any new one is created.
     */
    private LinkedList<View> mBannerViewList = new LinkedList<View>();

    /**
     * Declared before OPTIONS_LIVE_CACHE_DISK because static fields initialize in order and
     * setupBuilderForLiveCommon reads this one; placed below it, the builder would receive null.
     */
    public static final BitmapProcessor LIVE_PROCESSOR = new LivePreProcessor();

    public static final DisplayImageOptions OPTIONS_LIVE_CACHE_DISK = setupBuilderForLiveCommon()
            .cacheOnDisk(true).build();

    /**
     * RGB_565 uses 2 bytes per pixel instead of 4 and has no alpha; one placeholder covers
     * loading, empty URL and failure, and results are cached in memory and on disk.
     */
    private static final DisplayImageOptions OPTIONS_BANNER = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.icon_live_default)
            .showImageForEmptyUri(R.drawable.icon_live_default)
            .showImageOnFail(R.drawable.icon_live_default).bitmapConfig(Bitmap.Config.RGB_565)
            .cacheInMemory(true).cacheOnDisk(true).build();

    private static DisplayImageOptions.Builder setupBuilderForLiveCommon() {
        return new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageOnLoading(R.drawable.icon_live_default)
                .showImageForEmptyUri(R.drawable.icon_live_default)
                .showImageOnFail(R.drawable.icon_live_default)
                .preProcessor(LIVE_PROCESSOR)
                .cacheInMemory(true);
    }

    private static class LivePreProcessor implements BitmapProcessor{

        @Override
        public Bitmap process(Bitmap bitmap) {
            return imageCrop(bitmap, 0.9f);
        }
    }

    /**
     * Decodes a drawable resource through the application context, runs it through the processor
     * and wraps the result for display.
     */
    static Drawable processImage(BitmapProcessor processor, int id) {
        Resources resources = ArkValue.gContext.getResources();
        Bitmap bitmap = processor.process(BitmapFactory.decodeResource(resources, id));
        return new BitmapDrawable(resources, bitmap);
    }


    /**
     * Keeps the centered given fraction of each side: a 200x100 bitmap at 0.9 yields a 180x90 copy
     * taken from offset (10,5).
     */
    public static Bitmap imageCrop(Bitmap bitmap, float percent) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int w1 = (int)(w * percent);
        int h1 = (int)(h * percent);
        int x = (int)((w * (1 - percent)) / 2);
        int y = (int)((h * (1 - percent)) / 2);

        return Bitmap.createBitmap(bitmap, x, y, w1, h1, null, false);
    }

    //*********************Slide to next item Faster**********************//
    public class FixedSpeedScroller extends Scroller {
        /**
         * Default only; setScroller overwrites it with the value it is given.
         */
        private int mDuration = 1500;

        public FixedSpeedScroller(Context context) {
            super(context);
        }

        public FixedSpeedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        /**
         * Both overloads discard the requested duration and use mDuration, so every page animation
         * takes the same time however far it travels.
         */
        @Override
        public void startScroll(int startX, int startY, int dx, int dy,int duration) {
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

        public void setmDuration(int t) {
            mDuration = t;
        }
        public int getmDuration() {
            return mDuration;
        }
    }
    //*********************Slide to next item Faster**********************//

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    private void init() {
        mPagerAdapter = new PagerAdapter() {

            @Override
            public int getCount() {
                // More than one item gives an effectively endless count so the user can keep
                // swiping; a single item yields one page that cannot wrap, and an empty list shows
                // nothing.
                return mDataList.size() > 1 ? Integer.MAX_VALUE : mDataList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(Object object) {
                // Reporting every page as gone makes notifyDataSetChanged rebuild all live pages,
                // so new data replaces the old views.
                return POSITION_NONE;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position0) {
                int position = toRelativePosition(position0);

                ImageView view;
                // Takes a pooled view first, falling back to a new one built on the application
                // context.
                if (mBannerViewList.isEmpty()) {
                    view = new ImageView(MasterTVApplication.gContext);
                } else {
                    view = (ImageView) mBannerViewList.getFirst();
                    mBannerViewList.removeFirst();
                }
                // Scale type and binding are reapplied because a pooled view still carries the
                // previous banner's image and click handler.
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                bindData2View(view, mDataList.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                View view = (View) object;
                container.removeView(view);
                mBannerViewList.add(view);
            }

        };
        setAdapter(mPagerAdapter);
        setScroller(500);
    }

    /**
     * Maps a raw pager position into the list: for 3 items, position 7 gives 1, and the negative
     * branch turns a remainder such as -2 into 1.
     */
    public int toRelativePosition(int positon) {
        int count = mDataList.size();
        int realPosition = positon % count;
        return realPosition < 0 ? realPosition + count : realPosition;
    }

    public void setData(ArrayList<RecActivity> list) {
        mDataList = list;
        // Only a fresh pager at position 0 is moved. Jumping to size*1000, e.g. 5000 for 5 items,
        // lands on item 0 and leaves a thousand rounds to swipe back through.
        if (getCurrentItem() == 0) {
            setCurrentItem(list.size() * 1000);
        }

        mPagerAdapter.notifyDataSetChanged();
    }

    private void bindData2View(ImageView view, final RecActivity data) {
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no jump URL and a type other than 2, the banner opens the live room by id;
                // everything else, including type 2 without a URL, goes to the web page.
                if (TextUtils.isEmpty(data.sUrlJump) && data.iType != 2) { //跳转直播
                    StartActivity.goLiveRoom(getContext(), data.lRoomId, 0L, "", 0L);
                } else {//跳转网页
                    // Casts the context to an Activity, so the pager must be hosted directly in
                    // one.
                    StartActivity.openWeb((Activity) BannerViewPager.this.getContext(), "", data.sUrlJump);
                }
            }
        });
        String url = data.sUrlImg;
        ImageLoader.getInstance().displayImage(url, view, OPTIONS_BANNER, null);
    }

    private void bindImage2View(String url, ImageView view, DisplayImageOptions options, ImageLoadingListener listener) {
        // The URL stored in the view's tag lets repeated binds of the same URL skip reloading.
        Object oldUrl = view.getTag(R.id.url);
        if (!FP.eq(url, oldUrl)) {
            view.setTag(R.id.url, url);
            ImageLoader.getInstance().displayImage(url, view, options, listener);
        }
    }

    @Override
    public void setCurrentItem(int item) {
        // Jumps of more than three pages set ViewPager's private first-layout flag, which makes
        // the pager move straight to the target instead of scrolling across every page in between;
        // a move from 40000 to 5000 would otherwise animate through the whole gap.
        if (Math.abs(item - getCurrentItem()) > 3) {
            setFirstLayout();
        }
        L.info("bannerview", "setCurrentItem -- " + item);
        super.setCurrentItem(item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (Math.abs(item - getCurrentItem()) > 3) {
            setFirstLayout();
        }
        super.setCurrentItem(item, smoothScroll);
    }

    private void setFirstLayout() {
        try {
            // Depends on the support ViewPager's private field name; if the lookup fails, the
            // stack trace is printed and the ordinary page change still runs.
            Field field = ViewPager.class.getDeclaredField("mFirstLayout");
            field.setAccessible(true);
            field.set(this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCurrentItem() {
        return super.getCurrentItem();
    }

    /**
     * Replaces ViewPager's private scroller with a FixedSpeedScroller on an accelerating curve, so
     * every page change lasts the given milliseconds (500 from init); on failure the stock
     * scroller stays.
     */
    private void setScroller(int time) {
        Field field;
        try {
            field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(getContext(), new AccelerateInterpolator());
            field.set(this, scroller);
            scroller.setmDuration(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
