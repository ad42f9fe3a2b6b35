/*
 * Hosts a VideoListItemController and moves it between this frame and the activity's content view
 * to switch full screen on and off. sizeMode is a two-state switch: setFullScreen acts only in
 * normal mode and isFullScreen acts only in full mode. Entering hides the status bar, forces
 * sensor landscape on request, reparents the controller to android.R.id.content and swaps in big
 * icons. isFullScreen reverses each of those steps and returns true, or returns false when already
 * normal. canEnterFullScreen is true only in full mode, and isFullScreenSupported only in normal
 * mode. setController must run before either switch can act.
 */
package tv.master.main.discover.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ContextThemeWrapper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import tv.master.R;
import tv.master.ui.AutoAspectFrameLayout;

public class VideoSizeFullTrackerImpl extends AutoAspectFrameLayout
        implements IVideoSizeFullTracker {

    private Context context;
    private VideoSizeMode sizeMode = VideoSizeMode.MODE_NORMAL;
    private VideoListItemController controller;
    /**
     * Remembers whether entering forced landscape, so leaving restores portrait only in that case.
     */
    private boolean landscapeRequested;

    public VideoSizeFullTrackerImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public VideoSizeFullTrackerImpl(Context context) {
        this(context, null);
    }

    public VideoSizeFullTrackerImpl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public VideoListItemController getController() {
        return controller;
    }

    /**
     * Detaches any previous controller, registers this frame as the new one's tracker and fills
     * the frame with it. A null controller would fail at the registration call.
     */
    public void setController(VideoListItemController controller) {

        if(this.controller != null){
            this.removeView(this.controller);
        }

        this.controller = controller;
        this.controller.setVideoSizeFullTrack(this);
        this.addView(controller, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


    }

    @Override
    public void setFullScreen(boolean landscape) {
        if(controller != null && sizeMode == VideoSizeMode.MODE_NORMAL){

            landscapeRequested = landscape;

            // The status bar helpers dereference the resolved Activity, so the context must unwrap
            // to one.
            hideStatusBar(context);

            if (landscape) {
                Activity act = getActivity(context);
                act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }

            ViewGroup contentView = (ViewGroup)(getActivity(context).findViewById(android.R.id.content));

            // Android refuses to add a view that still has a parent, so the controller is removed
            // from this frame before going into the content view. The exit path removes it from
            // the content view in the same way.
            removeView(controller);

            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

            contentView.addView(controller, lp);

            sizeMode = VideoSizeMode.MODE_FULL;

            controller.setPlayPauseIcons(R.drawable.btn_video_list_pause_big_selector
                    , R.drawable.btn_video_list_play_big_selector);
            controller.setMediaControllerFullButtonRes(R.drawable.btn_video_list_exit_full_selector);
        }
    }

    @Override
    public boolean isFullScreen() {
        if(sizeMode == VideoSizeMode.MODE_FULL){

            showStatusBar(context);

            if (landscapeRequested) {
                Activity act = getActivity(context);
                act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            ViewGroup contentView = (ViewGroup)(getActivity(context).findViewById(android.R.id.content));
            contentView.removeView(controller);

            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView(controller, lp);

            sizeMode = VideoSizeMode.MODE_NORMAL;

            controller.setPlayPauseIcons(R.drawable.btn_video_list_pause_small_selector
                    , R.drawable.btn_video_list_play_small_selector);

            controller.setMediaControllerFullButtonRes(R.drawable.btn_video_list_full_selector);

            return true;
        }


        return false;
    }

    @Override
    public boolean canEnterFullScreen() {
        return sizeMode == VideoSizeMode.MODE_FULL;
    }

    @Override
    public boolean isFullScreenSupported() {
        return sizeMode == VideoSizeMode.MODE_NORMAL;  //竖屏时，允许进入到横屏 mode;
    }

    /**
     * Unwraps ContextWrapper layers recursively until it reaches an Activity. It returns null when
     * the chain ends without one.
     */
    public static Activity getActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {

            return getActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public static void hideStatusBar(Context context) {
        Activity act = getActivity(context);
        act.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);


    }

    public static void showStatusBar(Context context) {
        Activity act = getActivity(context);
        act.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    /**
     * Same unwrapping as getActivity, but it follows the support ContextThemeWrapper chain and
     * stops at an AppCompatActivity.
     */
    private static AppCompatActivity getAppCompatActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof AppCompatActivity) {
            return (AppCompatActivity) context;
        } else if (context instanceof ContextThemeWrapper) {

            return getAppCompatActivity(((ContextThemeWrapper) context).getBaseContext());
        }
        return null;
    }

}
