/*
 * Keeps a weak reference to the most recently resumed activity, through lifecycle callbacks
 * registered on construction, and uses it to show push-related dialogs or open pages. Each public
 * instance method posts its work to the main handler, reads the current activity when the task
 * runs and does nothing if there is none. Activities opt into behavior through three nested
 * interfaces: ActivityGate decides whether navigation is allowed, RoomChecker suppresses a room
 * notice, and Action runs after the tracker navigates. The resume callback also sets the
 * application-wide broadcasting flag from the gate.
 */
package tv.master.push.offlinepush.refund;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import com.logging.core.Logger;
import com.duowan.ark.app.BaseApp;

import java.lang.ref.WeakReference;

import tv.master.activity.ActivityNavigator;
import tv.master.application.MasterTVApplication;
import tv.master.banner.BannerManager;
import tv.master.dialog.MessageDialog;
import tv.master.jce.YaoGuo.Banner;
import tv.master.utils.report.StatisticsEvent;

/**
 * 跟踪当前前台Activity，用于弹出推送相关的对话框
 */
public class PushActivityTracker {
    /**
     * When canShow returns false, dialogs lose their navigation button and become a one-button
     * acknowledgement, showBroadcastPrompt does nothing, and resuming sets the broadcasting flag.
     */
    public interface ActivityGate {
        boolean canShow();
    }

    /**
     * Consulted only by showRoomNotice; returning true for the notice's room id suppresses the
     * dialog.
     */
    public interface RoomChecker {
        // 已在该房间时不弹框
        boolean isInRoom(long roomId);
    }

    /**
     * Run on the current activity right after the tracker opens a course or live page from it.
     */
    public interface Action {
        void perform();
    }

    /**
     * Weak so a finished activity can still be collected; null until the first resume, and cleared
     * rather than nulled when that activity is destroyed.
     */
    private WeakReference<Activity> currentActivity = null;

    /**
     * Construction registers the lifecycle callbacks, so tracking starts with the next activity
     * resume.
     */
    public PushActivityTracker() {
        registerLifecycleCallbacks();
    }

    private void registerLifecycleCallbacks() {
        BaseApp.app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Every resume replaces the previous reference, so it points at the activity
                // resumed last.
                currentActivity = new WeakReference<Activity>(activity);
                if (activity instanceof ActivityGate) {
                    // Activities without a gate reset the flag to false, so the flag follows
                    // whichever activity resumed last.
                    MasterTVApplication.isBroadcasting = !((ActivityGate) activity).canShow();
                } else {
                    MasterTVApplication.isBroadcasting = false;
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Clears only when the destroyed activity is still the tracked one; if another
                // activity has already resumed, its reference is kept.
                if (getCurrentActivity() == activity) {
                    currentActivity.clear();
                }
            }
        });
    }

    public void showRoomNotice(final String message, final long roomId) {
        BaseApp.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Null only before any activity has resumed.
                if (currentActivity == null) {
                    return;
                }

                final Activity activity = currentActivity.get();
                if (activity == null) return; // activity destroyed.

                // Activities that do not implement RoomChecker always get the notice.
                if (activity instanceof RoomChecker) {
                    boolean isInroom = ((RoomChecker) activity).isInRoom(roomId);
                    if (isInroom) {
                        Logger.info("is already in the room.");
                        return;
                    }
                }

                // The dialog ignores back and outside touches; only its single button dismisses
                // it.
                final MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(activity);
                builder.setMessage(message)
                        .setPositiveText("知道了")
                        .setPositiveListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                builder.getDialog().dismiss();
                            }
                        })
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .create()
                        .show();
            }
        });
    }

    private Activity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }

    /**
     * A type of 0 means id is a lesson id and opens the course by lesson; any other type is passed
     * with id to openCourse.
     */
    public void showCourseDialog(final String message, final int type, final int id) {
        BaseApp.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                final Activity activity = getCurrentActivity();
                if (activity == null) {
                    return; // may be destroy
                }

                final Action action = activity instanceof Action ? (Action) activity : null;
                // Activities that do not implement ActivityGate are treated as allowing
                // navigation.
                final boolean canShow = activity instanceof ActivityGate ? ((ActivityGate) activity).canShow() : true;

                final MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(activity);
                builder.setMessage(message);
                if (canShow) { // 允许打开跳转页面的话，显示两个按钮，取消和跳转。
                    builder.setNegativeText("去看看")
                            .setNegativeListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    builder.getDialog().dismiss();

                                    // Navigation happens after the dialog is dismissed and before
                                    // the activity's Action runs.
                                    if (type == 0) {
                                        ActivityNavigator.openCourseByLesson(activity, id);
                                    } else {
                                        ActivityNavigator.openCourse(activity, type, id);
                                    }

                                    if (null != action) {
                                        action.perform();
                                    }
                                }
                            })
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(false)
                            .setPositiveText("知道了")
                            .setPositiveListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    builder.getDialog().dismiss();
                                }
                            })
                            .create()
                            .show();
                } else {// 只显示一个按钮时，等同于回执。
                    builder.setPositiveText("知道了")
                            .setPositiveListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    builder.getDialog().dismiss();
                                }
                            })
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(false)
                            .create()
                            .show();
                }
            }
        });

    }

    /**
     * 主播开播对话框
     */
    public void showBroadcastDialog(final String message, final boolean liveRoom, final int type, final int id, final boolean floatWinEnabled) {
        // liveRoom chooses between opening the living screen with floatWinEnabled and id, or a
        // course with type and id, through openBroadcast; the open and ignore buttons each report
        // a statistics event, while the one-button receipt reports none.
        BaseApp.mainHandler.post(new Runnable() {
            @Override
            public void run() {

                final Activity activity = getCurrentActivity();
                if (activity == null) {
                    return; // may be destroy
                }

                final Action action = activity instanceof Action ? (Action) activity : null;
                final boolean canShow = activity instanceof ActivityGate ? ((ActivityGate) activity).canShow() : true;

                final MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(activity);
                builder.setMessage(message);
                if (canShow) { // 允许打开跳转页面的话，显示两个按钮，取消和跳转。
                    // The navigation button's label depends on liveRoom.
                    String btnText = liveRoom ? "马上开播" : "马上去看";
                    builder.setNegativeText(btnText)
                            .setNegativeListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    builder.getDialog().dismiss();
                                    openBroadcast(activity, liveRoom, type, id, floatWinEnabled);

                                    if (null != action) {
                                        action.perform();
                                    }
                                    StatisticsEvent.MY_BROADCAST_PROMPT_OPEN.report();
                                }
                            })
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(false)
                            .setPositiveText("忽略")
                            .setPositiveListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    builder.getDialog().dismiss();
                                    StatisticsEvent.MY_BROADCAST_PROMPT_CANCEL.report();
                                }
                            })
                            .create()
                            .show();
                } else {// 只显示一个按钮时，等同于回执。
                    builder.setPositiveText("知道了")
                            .setPositiveListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Logger.debug("");
                                    builder.getDialog().dismiss();
                                }
                            })
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(false)
                            .create()
                            .show();
                }
            }
        });

    }


    /**
     * Dropped silently when no activity is tracked by the time the posted task runs.
     */
    public void showMessage(final String message) {
        BaseApp.mainHandler.post(new Runnable() {

            @Override
            public void run() {
                Activity activity = getCurrentActivity();
                if (activity != null) {
                    showSimpleDialog(activity, message);
                }
            }
        });
    }

    /**
     * Hands the banner to BannerManager with the current activity; nothing happens without one.
     */
    public void showBanner(final Banner banner) {
        BaseApp.mainHandler.post(new Runnable() {

            @Override
            public void run() {
                Activity activity = getCurrentActivity();
                if (activity != null) {
                    BannerManager.getInstance().openBanner(activity, banner);
                }
            }
        });
    }

    /**
     * Unlike the instance methods, this does not post to the main handler, so callers must already
     * be on the main thread, as showMessage's posted task is.
     */
    public static void showSimpleDialog(Activity activity, String message) {
        final MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(activity);
        builder.setMessage(message)
                .setPositiveText("知道了")
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.getDialog().dismiss();
                    }
                })
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * Navigates at once without a dialog; if the activity's gate refuses, the request is dropped,
     * and the Action runs only after a navigation.
     */
    public void showBroadcastPrompt(final boolean liveRoom, final int type, final int id, final boolean floatWinEnabled) {
        BaseApp.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                final Activity activity = getCurrentActivity();
                if (activity != null) {
                    boolean canShow = activity instanceof ActivityGate ? ((ActivityGate) activity).canShow() : true;
                    if (!canShow) {
                        return;
                    }
                    openBroadcast(activity, liveRoom, type, id, floatWinEnabled);

                    final Action action = activity instanceof Action ? (Action) activity : null;
                    if (null != action) {
                        action.perform();
                    }
                }
            }
        });
    }

    /**
     * Example: liveRoom true opens the living screen for id; liveRoom false with type 0 opens the
     * course holding lesson id; type 3 with id 12 calls openCourse(activity, 3, 12).
     */
    private void openBroadcast(Activity activity, boolean liveRoom, int type, int id, boolean floatWinEnabled) {
        if (liveRoom) {
            ActivityNavigator.openLivingScreen(activity, floatWinEnabled, id);
        } else {
            if (type == 0) {
                ActivityNavigator.openCourseByLesson(activity, id);
            } else {
                ActivityNavigator.openCourse(activity, type, id);
            }
        }
    }
}
