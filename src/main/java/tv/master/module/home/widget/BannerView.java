/*
 * Shows a looping banner of activities that advances on its own. A main-thread Handler posts a
 * delayed update message every msGap milliseconds, and each one moves the inner pager forward by
 * one page. Page-change events write the pager's position back into currentItem, so the timer
 * continues from wherever the user swiped. Releasing a touch clears pending messages and restarts
 * the timer through a break-silent message, and hiding the window drops all messages. setData
 * pushes a new list to both the pager and the dot indicator only when its image URLs differ from
 * the current list.
 */
package tv.master.module.home.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.duowan.ark.util.L;

import java.util.ArrayList;

import tv.master.R;
import tv.master.jce.RecActivity;

public class BannerView extends RelativeLayout {

    public static final String TAG = "BannerView";

    public static final int MSG_UPDATE_IMAGE = 1;
    public static final int MSG_KEEP_SILENT = 2;
    public static final int MSG_BREAK_SILENT = 3;
    public static final int MSG_PAGE_CHANGED = 4;

    private ArrayList<RecActivity> mDataList = new ArrayList<RecActivity>();
    private BannerViewPager mViewPager;
    private DotsView mDots;

    private boolean mIsAuto = false;//是否处于自动轮播的状态
    /**
     * Last known pager position, used as the base for each auto-advance; setData and every
     * page-selected event overwrite it, so the starting value only matters until then.
     */
    private int currentItem = 40000;

    /**
     * Delay in milliseconds (3 s) between auto-advances, and also before resuming after a touch.
     */
    int msGap = 3 * 1000;

    /**
     * Created without a Looper argument, so it runs on the thread that builds the view; all timer
     * state changes pass through its message queue.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UPDATE_IMAGE: {
                    // If the view is not visible the message is dropped without rescheduling, so
                    // the chain stops until startAuto, restoreAuto or a window-visible event posts
                    // a new one.
                    if (BannerView.this.getVisibility() == View.VISIBLE) { //只有当可见时，才自动切换
                        currentItem++;
                        mViewPager.setCurrentItem(currentItem);
                        if (mIsAuto) {
                            mHandler.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE, msGap);
                        }
                    }
                    break;
                }
                case MSG_PAGE_CHANGED: {
                    // Keeps the auto-advance base in step with manual swipes: after a swipe to
                    // 40005, the next update moves to 40006 rather than to the old count plus one.
                    currentItem = (Integer) msg.arg1;
                    break;
                }
                // Does nothing when handled; it matters only as a queued message that stopAuto
                // posts and a touch-down removes.
                case MSG_KEEP_SILENT: {
                    break;
                }
                case MSG_BREAK_SILENT: {
                    // Restarts the regular chain one msGap later, so after a touch released at t=0
                    // this fires at about t=3 s and the next auto page change happens at about t=6
                    // s.
                    if (BannerView.this.getVisibility() == View.VISIBLE && mIsAuto) { //只有当可见时，才自动切换
                        mHandler.removeMessages(MSG_UPDATE_IMAGE);
                        mHandler.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE, msGap);
                    }
                    break;
                }
            }
        }
    };

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mViewPager = (BannerViewPager) findViewById(R.id.bannerViewPager);
        mDots = (DotsView) findViewById(R.id.dots);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Dots get the wrapped index, while the raw position goes through the handler so
                // currentItem is updated on the handler's queue.
                mDots.dotSelect(mViewPager.toRelativePosition(position));
                mHandler.sendMessage(Message.obtain(mHandler, MSG_PAGE_CHANGED, position, 0));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Returns false so the pager still receives every event and swipes keep working; the
        // listener only adjusts the timer.
        mViewPager.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (mHandler != null) {
                            mHandler.removeMessages(MSG_KEEP_SILENT);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // Resumes only if auto mode was on, so a stopAuto call stays in effect
                        // after the user lets go.
                        if (mIsAuto) {
                            restoreAuto();
                        }
                        break;
                }
                return false;
            }
        });
        startAuto();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        //可见时，继续自动播放
        if (visibility == View.VISIBLE) {
            if (mIsAuto) {
                startAuto();
            }
        } else {//不可见时，停止自动播放
            // Clears every pending message but leaves mIsAuto set, which is what lets the visible
            // branch restart the timer later.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    public void setData(ArrayList<RecActivity> list) {
        // Skipping identical lists keeps the current page and dots from being reset when the same
        // banners arrive again.
        if (!isTheSameData(list)) {
            L.info("bannerview", "setData -- " + list.size());
            mDataList = list;

            mViewPager.setData(list);
            // Re-read because the pager may have jumped to a new start position, for example from
            // 0 to 5000 for 5 items.
            currentItem = mViewPager.getCurrentItem();
            mDots.setCount(list.size());
            mDots.dotSelect(0);
            // With zero or one banner there is nothing to cycle through, so the dots are hidden.
            mDots.setVisibility(list.size() <= 1 ? View.GONE : View.VISIBLE);
        }
    }

    public void startAuto() {
        L.info("bannerview", "startAuto -- ");
        mHandler.removeMessages(MSG_UPDATE_IMAGE);
        // Clears all pending messages, including break-silent ones from an earlier touch, so only
        // one update chain runs.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE, msGap);
        mIsAuto = true;
    }

    public void restoreAuto() {
        L.info("bannerview", "restoreAuto -- ");
        // Drops any scheduled page change so the banner does not move right after the user's
        // swipe.
        mHandler.removeCallbacksAndMessages(null);

        mHandler.sendEmptyMessageDelayed(MSG_BREAK_SILENT, msGap);
        mIsAuto = true;
    }

    //停止自动轮播
    public void stopAuto() {
        L.info("bannerview", "stopAuto -- ");
        if (mHandler != null) {
            mHandler.removeMessages(MSG_UPDATE_IMAGE);
            mHandler.sendEmptyMessage(MSG_KEEP_SILENT);
            // Removes everything, including the keep-silent message just posted, so nothing is
            // left pending after the call.
            mHandler.removeCallbacksAndMessages(null);
        }
        mIsAuto = false;
    }

    //判断与上一份数据是否一直
    private boolean isTheSameData(ArrayList<RecActivity> newData) {
        boolean bRet = false;
        boolean bFind;
        if (mDataList.size() == newData.size()) {
            for (RecActivity activeNew : newData) {
                bFind = false;
                for(RecActivity activeOld : mDataList) {
                    if (!TextUtils.isEmpty(activeOld.sUrlImg) && activeOld.sUrlImg.equals(activeNew.sUrlImg)) {
                        bFind = true;
                        break;
                    }
                }
                if (!bFind) return bRet;
            }
            bRet = true;
        }
        return bRet;
    }
}
