/*
 * Static entry points that turn ids, flags and server response objects into Intent extras and
 * start the matching screen, so callers never build those Intents themselves. Most methods end in
 * startActivityWithTransition, which starts the Activity and, only when the Context is itself an
 * Activity, applies a right-to-left slide. The live-room, training-list and lesson-list openers
 * call startActivity directly and keep the platform's default animation, and
 * openTrainingIntroDetail turns the animation off. Several openers first pass a matcher to
 * BaseApp.activityStack.finishMatching, through closeLiveScreens or an inline matcher, for screens
 * of the target type before starting a new one. No state is kept between calls; the string keys
 * written here are what each target screen receives.
 */
package tv.master.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.duowan.ark.app.ActivityStack;
import com.duowan.ark.app.BaseApp;

import java.util.ArrayList;

import tv.master.R;
import tv.master.prefs.ReportDialogFragment;
import tv.master.prefs.ServerUrls;
import tv.master.course.AnchorLessonListActivity;
import tv.master.course.CourseActivity;
import tv.master.course.LessonEditActivity;
import tv.master.course.LessonSubCreateActivity;
import tv.master.course.LessonSubEditActivity;
import tv.master.course.RatingActivity;
import tv.master.course.SelectEditItemActivity;
import tv.master.course.SeriesEditActivity;
import tv.master.course.courseManage.CreateCourseActivity;
import tv.master.course.list.LessonListActivity;
import tv.master.data.entity.DownloadTask;
import tv.master.data.entity.CompletedDownload;
import tv.master.download.DownloadManagerActivity;
import tv.master.download.DownloadSelectActivity;
import tv.master.download.downloading.DownloadingActivity;
import tv.master.evaluation.EvaluationActivity;
import tv.master.feedback.FeedbackActivity;
import tv.master.jce.YaoGuo.ChildTag;
import tv.master.jce.YaoGuo.GetLivePageInfoRsp;
import tv.master.jce.YaoGuo.GetSubLessonsBySeriesRsp;
import tv.master.jce.YaoGuo.GetTrainingDetailRsp;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.ParentTag;
import tv.master.jce.YaoGuo.SeriesInfo;
import tv.master.jce.YaoGuo.Tag;
import tv.master.live.LiveActivity;
import tv.master.live.multi_training.multi_join.JoinMultiTrainingActivity;
import tv.master.main.HomePageActivity;
import tv.master.main.discover.DiscoveryDetailActivity;
import tv.master.main.discover.DiscoveryFavoriteActivity;
import tv.master.main.discover.MovementDetailActivity;
import tv.master.main.home.allLive.AllLiveListActivity;
import tv.master.main.home.recommend.RecommendActivity;
import tv.master.main.mine.AboutActivity;
import tv.master.main.mine.InvitationInputActivity;
import tv.master.main.mine.MyNewsPromptSettingActivity;
import tv.master.main.mine.RealNameCertificationActivity;
import tv.master.module.user.setting.SettingsActivity;
import tv.master.main.mine.managephone.ManagePhoneActivity;
import tv.master.main.mine.pay.WalletActivity;
import tv.master.main.search.SearchActivity;
import tv.master.main.search.SearchChildActivity;
import tv.master.main.search.SearchTrainActivity;
import tv.master.main.tutor.BasicKnowledgeAllActivity;
import tv.master.main.tutor.MovementAllActivity;
import tv.master.presenter.BroadcastSettingActivity;
import tv.master.presenter.LivingEndActivity;
import tv.master.presenter.LivingLandActivity;
import tv.master.presenter.LivingPortActivity;
import tv.master.presenter.LivingSettingActivity;
import tv.master.training.detail.TrainingDetailActivity;
import tv.master.training.detail.TrainingIntroDetailActivity;
import tv.master.training.list.TrainingListActivity;
import tv.master.user.login.LoginActivity;
import tv.master.user.userinfo.PersonalPageActivity2;
import tv.master.video.landscape.LocalVideoLandscapeActivity;
import tv.master.video.landscape.VideoLandscapeActivity;
import tv.master.video.portrait.LocalVideoPortraitActivity;
import tv.master.video.portrait.VideoPortraitActivity;
import tv.master.webview.MasterWebActivity;
import tv.master.webview.RecordWebActivity;

/**
 * 用于各数据模块间界面跳转
 */
public class ActivityNavigator {

    /**
     * SINGLE_TOP together with CLEAR_TOP makes Android reuse an existing HomePageActivity in the
     * task: every Activity above it is finished, and the existing instance gets the Intent through
     * onNewIntent instead of a second copy being created.
     */
    public static void openHomePage(Context context) {
        Intent intent = new Intent(context, HomePageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityWithTransition(context, intent);
    }

    /**
     * Opens RecordWebActivity with the title taken from the personal_record string resource, the
     * URL from ServerUrls.statUrl, and the need-cookie flag fixed to true.
     */
    public static void openPersonalRecord(Context context) {
        String title = context.getResources().getString(R.string.personal_record);
        String url = ServerUrls.statUrl;
        Intent intent = new Intent(context, RecordWebActivity.class);
        intent.putExtra("master_tv_web_title", title);
        intent.putExtra("url", url);
        intent.putExtra("master_tv_web_need_cookie", true);
        startActivityWithTransition(context, intent);
    }


    /**
     * Builds the same Intent as openWebPageWithCookie, with the cookie flag always true;
     * openWebPageWithCookieFlag is the variant that lets the caller choose the flag.
     */
    public static void openWebPage(Context context, String title, String url) {
        Intent intent = new Intent(context, MasterWebActivity.class);
        intent.putExtra("master_tv_web_title", title);
        intent.putExtra("url", url);
        intent.putExtra("master_tv_web_need_cookie", true);
        startActivityWithTransition(context, intent);
    }

    /**
     * The matcher accepts only LoginActivity instances and runs before startActivity, so it
     * applies to login screens already on BaseApp.activityStack and not to the one started here.
     */
    public static void openLogin(Context context) {
        BaseApp.activityStack.finishMatching(new ActivityStack.Matcher() {
            @Override
            public boolean isMatch(Activity activity) {
                return activity instanceof LoginActivity;
            }
        });
        Intent intentLogin = new Intent(context, LoginActivity.class);
        startActivityWithTransition(context, intentLogin);
    }

    // 关闭所有直播相关的页面
    private static void closeLiveScreens() {
        // Accepts the portrait and landscape broadcasting screens as well as the viewer
        // LiveActivity. Every live opener below calls this before starting its own screen, so
        // viewer rooms and broadcasting screens go through the same cleanup.
        BaseApp.activityStack.finishMatching(new ActivityStack.Matcher() {
            @Override
            public boolean isMatch(Activity activity) {
                return activity instanceof LivingPortActivity ||
                        activity instanceof LivingLandActivity ||
                        activity instanceof LiveActivity;
            }
        });
    }

    // 打开直播窗口:根据roomId
    public static void openLiveRoom(Context context, int nPicSrc, long roomId, long presenterUid, int nHeight, boolean removeMsg) {
        // Forwards with sendMsg fixed to false, so LiveActivity receives
        // EXTRA_SHOW_QUESTION_DIALOG as false.
        openLiveRoomDetailed(context, nPicSrc, roomId, presenterUid, nHeight, removeMsg, false);
    }

    // 打开直播窗口:根据roomId
    public static void openLiveRoomDetailed(Context context, int nPicSrc, long roomId, long presenterUid, int nHeight, boolean removeMsg, boolean sendMsg) {
        // Existing live screens are closed before the new LiveActivity starts. The Intent goes
        // through context.startActivity directly, so unlike startActivityWithTransition no slide
        // is applied.
        closeLiveScreens();     // 关闭直播窗口
        Intent intent = new Intent();
        intent.setClass(context, LiveActivity.class);
        intent.putExtra("EXTRA_ROOM_ID", roomId);
        intent.putExtra("EXTRA_PRESENTER_UID", presenterUid);
        intent.putExtra("EXTRA_SHOW_QUESTION_DIALOG", sendMsg);
        context.startActivity(intent);
    }

    // 按照主播打开直播窗口:根据presenterUid
    public static void openLiveRoomByPresenter(Context context, int nPicSrc, long presenterId, long roomId, boolean removeMsg) {
        // Same as openLiveRoom but with presenterId ahead of roomId; it forwards with sendMsg
        // false.
        openLiveRoomByPresenterDetailed(context, nPicSrc, presenterId, roomId, removeMsg, false);
    }

    // 按照主播打开直播窗口:根据presenterUid
    public static void openLiveRoomByPresenterDetailed(Context context, int nPicSrc, long presenterId, long roomId, boolean removeMsg, boolean sendMsg) {
        // Writes presenterId under EXTRA_PRESENTER_UID and roomId under EXTRA_ROOM_ID, the same
        // keys openLiveRoomDetailed uses, so LiveActivity receives the same Intent shape from
        // either entry point.
        closeLiveScreens(); // 关闭直播窗口
        Intent intent = new Intent();
        intent.setClass(context, LiveActivity.class);
        intent.putExtra("EXTRA_ROOM_ID", roomId);
        intent.putExtra("EXTRA_PRESENTER_UID", presenterId);
        intent.putExtra("EXTRA_SHOW_QUESTION_DIALOG", sendMsg);
        context.startActivity(intent);
    }

    // 打开系列课程
    public static void openCourseBySeries(Context context, int seriesID) {
        // Passes lessonId 0, so CourseActivity receives the series id with lessonId 0;
        // openCourseByLesson is the mirror case with seriesId 0.
        startCourseActivity(context, seriesID, 0);
    }

    // 打开系列课程
    public static void openCourse(Context context, int seriesID, int lessonID) {
        // Passes both ids through unchanged, so CourseActivity gets a specific lesson inside a
        // specific series.
        startCourseActivity(context, seriesID, lessonID);
    }

    // 打开单节课程
    public static void openCourseByLesson(Context context, int lessonID) {
        startCourseActivity(context, 0, lessonID);
    }

    // 进入打开系列课程界面
    public static void startCourseActivity(Context context, int seriesID, int lessonID) {
        // Both ids are always written, with 0 for the one the caller left out, and from_banner is
        // fixed to false. Example: openCourseByLesson(ctx, 42) ends here with seriesId 0 and
        // lessonId 42.
        Intent intent = new Intent();
        intent.setClass(context, CourseActivity.class);
        intent.putExtra("seriesId", seriesID);
        intent.putExtra("lessonId", lessonID);
        intent.putExtra("from_banner", false);
        startActivityWithTransition(context, intent);
    }

    // 进入打开系列课程界面
    public static void openCourseWithDialogs(Context context, int seriesID, int lessonID, boolean fromAsk, boolean showAddQuestionDialog, boolean showPayDialog) {
        // Writes the same three extras as startCourseActivity, plus from_ask, show_question_dialog
        // and show_pay_dialog taken as given by the caller.
        Intent intent = new Intent();
        intent.setClass(context, CourseActivity.class);
        intent.putExtra("seriesId", seriesID);
        intent.putExtra("lessonId", lessonID);
        intent.putExtra("from_banner", false);
        intent.putExtra("from_ask", fromAsk);
        intent.putExtra("show_question_dialog", showAddQuestionDialog);
        intent.putExtra("show_pay_dialog", showPayDialog);
        startActivityWithTransition(context, intent);
    }

    // 打开课程界面
    public static void openCourseForLesson(Context context, LessonInfo courseInfo) {
        // courseInfo must not be null, since its fields are read directly. A positive iSeriesID
        // opens the course with both ids, while 0 or a negative value opens by lesson alone.
        // Example: iSeriesID 7 with iLessonId 42 gives seriesId 7 and lessonId 42, and iSeriesID 0
        // gives seriesId 0 and lessonId 42.
        if (courseInfo.iSeriesID > 0) {
            openCourse(context, courseInfo.iSeriesID, courseInfo.iLessonId);
        } else {
            openCourseByLesson(context, courseInfo.iLessonId);
        }
    }

    // 进入视频界面
    public static void openVideoPlayer(Context context, LessonInfo courseInfo, boolean undisplay) {
        // A null courseInfo does nothing. An iScreenType of exactly 1 picks the landscape player;
        // every other value, including 0, picks the portrait player.
        if (courseInfo != null) {
            Intent intent = new Intent();
            if (courseInfo.iScreenType == 1) {
                intent.setClass(context, VideoLandscapeActivity.class);
            } else {
                intent.setClass(context, VideoPortraitActivity.class);
            }
            intent.putExtra("title", courseInfo.sLessonName);
            intent.putExtra("time", courseInfo.lLiveTime);
            intent.putExtra("pic_url", courseInfo.sLessonPicUrl);
            intent.putExtra("nick", courseInfo.sNick);
            intent.putExtra("pid", courseInfo.lPid);
            intent.putExtra("room_id", courseInfo.lRoomId);
            // The int lesson and series ids are widened to long here, so the player receives
            // lesson_id and series_id as long values, like pid and room_id.
            intent.putExtra("lesson_id", Long.valueOf(courseInfo.iLessonId));
            intent.putExtra("series_id", (long) courseInfo.iSeriesID);
            intent.putExtra("lesson_intro", courseInfo.sIntroduction);
            // The caller's undisplay flag travels under the lesson_free_limit key.
            intent.putExtra("lesson_free_limit", undisplay);
            startActivityWithTransition(context, intent);
        }
    }

    public static void openWithBundle(Context context, Bundle bundle) {
    }

    /**
     * setFlags replaces any earlier flags with FLAG_ACTIVITY_NEW_TASK alone, which lets this
     * screen be started from a non-Activity Context; in that case startActivityWithTransition
     * applies no slide. The ChildTag is attached as search_child_tag.
     */
    public static void openSearchChild(Context context, ChildTag tag) {
        Intent intent = new Intent(context, SearchChildActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("search_child_tag", tag);
        startActivityWithTransition(context, intent);
    }

    /**
     * Uses the same NEW_TASK setup as openSearchChild, with the free-text query under search_key.
     * openSearchTrainByTag opens the same SearchTrainActivity but puts a Tag under the tag key
     * instead.
     */
    public static void openSearchTrain(Context context, String searchStr) {
        Intent intent = new Intent(context, SearchTrainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("search_key", searchStr);
        startActivityWithTransition(context, intent);
    }

    public static void openSearchTrainByTag(Context context, Tag tag) {
        Intent intent = new Intent(context, SearchTrainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("tag", tag);
        startActivityWithTransition(context, intent);
    }

    public static void openAbout(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        startActivityWithTransition(context, intent);
    }

    public static void openSettings(Context context) {
        Intent intent = new Intent(context, SettingsActivity.class);
        startActivityWithTransition(context, intent);
    }

    public static void openFeedback(Context context, int lessonId) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        startActivityWithTransition(context, intent);
    }

    public static void openInvitationInput(Context context) {
        Intent intent = new Intent(context, InvitationInputActivity.class);
        startActivityWithTransition(context, intent);
    }

    public static void openNewsPromptSetting(Context context) {
        Intent intent = new Intent(context, MyNewsPromptSettingActivity.class);
        startActivityWithTransition(context, intent);
    }

    public static void openSearch(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        startActivityWithTransition(context, intent);
    }

    /**
     * Takes an Activity, so startActivityWithTransition always applies the slide here.
     */
    public static void openRealNameCertification(Activity activity) {
        Intent intent = new Intent(activity, RealNameCertificationActivity.class);
        startActivityWithTransition(activity, intent);
    }

    /**
     * Delegates with needCookie true, which produces the same Intent as openWebPage.
     */
    public static void openWebPageWithCookie(Context context, String title, String url) {
        openWebPageWithCookieFlag(context, title, url, true);
    }

    /**
     * All web openers share the master_tv_web_title, url and master_tv_web_need_cookie keys; here
     * the cookie flag is the caller's choice.
     */
    public static void openWebPageWithCookieFlag(Context context, String title, String url, boolean needCookie) {
        Intent intent = new Intent(context, MasterWebActivity.class);
        intent.putExtra("master_tv_web_title", title);
        intent.putExtra("url", url);
        intent.putExtra("master_tv_web_need_cookie", needCookie);
        startActivityWithTransition(context, intent);
    }

    /**
     * The cover argument is sent under the url key, and htmlTitle under DISCOVERY_HTML_TITLE.
     */
    public static void openDiscoveryDetail(Context context, String title, String htmlTitle, String cover) {
        Intent intent = new Intent(context, DiscoveryDetailActivity.class);
        intent.putExtra("master_tv_web_title", title);
        intent.putExtra("DISCOVERY_HTML_TITLE", htmlTitle);
        intent.putExtra("url", cover);
        startActivityWithTransition(context, intent);
    }

    /**
     * Writes the same three extras as openDiscoveryDetail, plus imgUrl under COVER_URL.
     */
    public static void openMovementDetail(Context context, String title, String htmlTitle, String cover, String imgUrl) {
        Intent intent = new Intent(context, MovementDetailActivity.class);
        intent.putExtra("master_tv_web_title", title);
        intent.putExtra("DISCOVERY_HTML_TITLE", htmlTitle);
        intent.putExtra("url", cover);
        intent.putExtra("COVER_URL", imgUrl);
        startActivityWithTransition(context, intent);
    }


    /**
     * The uid is passed as a long under personal_uid.
     */
    public static void openPersonalPage(Context context, long uid) {
        Intent intent = new Intent(context, PersonalPageActivity2.class);
        intent.putExtra("personal_uid", uid);
        startActivityWithTransition(context, intent);
    }

    public static void openPersonalPageWithExtras(Context context, long uid, String from, String imgUrl) {
        Intent intent = new Intent(context, PersonalPageActivity2.class);
        intent.putExtra("personal_uid", uid);
        startActivityWithTransition(context, intent);
    }


    /**
     * The matcher finishes LivingSettingActivity instances before a new one starts. The new screen
     * receives only the lesson id, as an int under EXTRA_LESSON_ID.
     */
    public static void openLivingSettingByLesson(Activity activity, int lessonId) {
        BaseApp.activityStack.finishMatching(new ActivityStack.Matcher() {
            @Override
            public boolean isMatch(Activity activity) {
                return activity instanceof LivingSettingActivity;
            }
        });
        Intent intent = new Intent(activity, LivingSettingActivity.class);
        intent.putExtra("EXTRA_LESSON_ID", lessonId);
        startActivityWithTransition(activity, intent);
    }

    /**
     * Uses the same cleanup as openLivingSettingByLesson. The new screen receives the full
     * LessonInfo under EXTRA_LESSON, together with the message text, the retry flag and the retry
     * event code.
     */
    public static void openLivingSettingWithRetry(Activity activity, LessonInfo info, String show, boolean isRetry, int retryType) {
        BaseApp.activityStack.finishMatching(new ActivityStack.Matcher() {
            @Override
            public boolean isMatch(Activity activity) {
                return activity instanceof LivingSettingActivity;
            }
        });
        Intent intent = new Intent(activity, LivingSettingActivity.class);
        intent.putExtra("show_message", show);
        intent.putExtra("EXTRA_LESSON", info);
        intent.putExtra("EXTRA_RETRY", isRetry);
        intent.putExtra("EXTRA_RETRY_EVENT_CODE", retryType);
        startActivityWithTransition(activity, intent);
    }

    // 打开直播设置界面
    public static void openLivingSetting(Activity activity, LessonInfo lessonInfo) {
        // The three LivingSetting openers differ only in their extras; this one passes the
        // LessonInfo alone under EXTRA_LESSON.
        BaseApp.activityStack.finishMatching(new ActivityStack.Matcher() {
            @Override
            public boolean isMatch(Activity activity) {
                return activity instanceof LivingSettingActivity;
            }
        });
        Intent intent = new Intent(activity, LivingSettingActivity.class);
        intent.putExtra("EXTRA_LESSON", lessonInfo);
        startActivityWithTransition(activity, intent);
    }


    /**
     * Calls closeLiveScreens before choosing the orientation, so existing broadcasting or viewer
     * screens are cleared first. true selects LivingLandActivity and false selects
     * LivingPortActivity; both get lessonId under lesson_id.
     */
    public static void openLivingScreen(Activity activity, boolean sendMsgLandscape, int lessonId) {
        closeLiveScreens();
        Intent intent;
        if (sendMsgLandscape) {
            intent = new Intent(activity, LivingLandActivity.class);
        } else {
            intent = new Intent(activity, LivingPortActivity.class);
        }
        intent.putExtra("lesson_id", lessonId);
        startActivityWithTransition(activity, intent);
    }

    /**
     * Copies every entry of the caller's Bundle into the Intent as extras, then targets
     * LivingLandActivity once the other live screens have been closed.
     */
    public static void openLivingLandscape(Activity activity, Bundle bundle) {
        closeLiveScreens();
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(activity, LivingLandActivity.class);
        startActivityWithTransition(activity, intent);
    }

    /**
     * Portrait counterpart of openLivingLandscape: it does the same bundle copy and cleanup, but
     * targets LivingPortActivity.
     */
    public static void openLivingPortrait(Activity activity, Bundle bundle) {
        closeLiveScreens();
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(activity, LivingPortActivity.class);
        startActivityWithTransition(activity, intent);
    }

    /**
     * Passes the image path, room and live ids and the LessonInfo to the end-of-broadcast screen;
     * initOnlineCount is sent under the living_time key.
     */
    public static void openLivingEnd(Activity activity, String imgPath, LessonInfo lessonInfo, long roomId, long liveId, long initOnlineCount) {
        Intent intent = new Intent(activity, LivingEndActivity.class);
        intent.putExtra("avatar_url", imgPath);
        intent.putExtra("roomid", roomId);
        intent.putExtra("liveid", liveId);
        intent.putExtra("lessoninfo", lessonInfo);
        intent.putExtra("living_time", initOnlineCount);
        startActivityWithTransition(activity, intent);
    }

    /**
     * Uses startActivityForResult, so BroadcastSettingActivity's result comes back to this
     * activity's onActivityResult with the given requestCode; this path applies no slide. typeId
     * is sent as lastGameId.
     */
    public static void openBroadcastSetting(Activity activity, long roomId, int typeId, int lessonId, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, BroadcastSettingActivity.class);
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("lastGameId", typeId);
        intent.putExtra("roomId", roomId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * toPerRoom travels under the TO_ANCHOR_LIST key.
     */
    public static void openCreateCourse(Context context, boolean toPerRoom) {
        Intent intent = new Intent(context, CreateCourseActivity.class);
        intent.putExtra("TO_ANCHOR_LIST", toPerRoom);
        startActivityWithTransition(context, intent);
    }

    /**
     * Each series or lesson editor receives its data object under its own key: EXTRA_SERIES_INFO
     * here, EXTRA_LESSON_EDIT for the lesson editors, and EXTRA_SERIES_EDIT for the series editor.
     */
    public static void openLessonSubCreate(Activity activity, SeriesInfo seriesInfo) {
        Intent intent = new Intent(activity, LessonSubCreateActivity.class);
        intent.putExtra("EXTRA_SERIES_INFO", seriesInfo);
        startActivityWithTransition(activity, intent);
    }

    public static void openLessonEdit(Activity activity, LessonInfo lessonInfo) {
        Intent intent = new Intent(activity, LessonEditActivity.class);
        intent.putExtra("EXTRA_LESSON_EDIT", lessonInfo);
        startActivityWithTransition(activity, intent);
    }

    /**
     * LessonSubEditActivity reads the same EXTRA_LESSON_EDIT key as LessonEditActivity; only the
     * target class differs.
     */
    public static void openLessonSubEdit(Activity activity, LessonInfo lessonInfo) {
        Intent intent = new Intent(activity, LessonSubEditActivity.class);
        intent.putExtra("EXTRA_LESSON_EDIT", lessonInfo);
        startActivityWithTransition(activity, intent);
    }

    public static void openSeriesEdit(Activity activity, SeriesInfo seriesInfo) {
        Intent intent = new Intent(activity, SeriesEditActivity.class);
        intent.putExtra("EXTRA_SERIES_EDIT", seriesInfo);
        startActivityWithTransition(activity, intent);
    }

    /**
     * The sub-lesson response goes under lessons, and the parent tag list under tags.
     */
    public static void openSelectEditItem(Activity activity, GetSubLessonsBySeriesRsp rsp, ArrayList<ParentTag> tags) {
        Intent intent = new Intent(activity, SelectEditItemActivity.class);
        intent.putExtra("lessons", rsp);
        intent.putExtra("tags", tags);
        startActivityWithTransition(activity, intent);
    }

    /**
     * Sends the rating screen its ids and display data under lessonId, seriesId, lessonName and
     * imgUrl.
     */
    public static void openRating(Context context, int lessonId, int seriesId, String lessonName, String imgUrl) {
        Intent intent = new Intent(context, RatingActivity.class);
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("seriesId", seriesId);
        intent.putExtra("lessonName", lessonName);
        intent.putExtra("imgUrl", imgUrl);
        startActivityWithTransition(context, intent);
    }

    /**
     * Applies the same finish-then-start pattern as openLogin, here to AnchorLessonListActivity.
     */
    public static void openAnchorLessonList(Context context) {
        BaseApp.activityStack.finishMatching(new ActivityStack.Matcher() {
            @Override
            public boolean isMatch(Activity activity) {
                return activity instanceof AnchorLessonListActivity;
            }
        });
        Intent intent = new Intent(context, AnchorLessonListActivity.class);
        startActivityWithTransition(context, intent);
    }

    /**
     * Shared launcher for most openers. overridePendingTransition has to follow startActivity
     * immediately to affect that launch. It exists only on Activity, so a plain application
     * Context starts the screen with the default animation.
     */
    private static void startActivityWithTransition(Context context, Intent intent) {
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity)context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    /**
     * Builds ReportDialogFragment's arguments as a Bundle (room_id as long, lesson_id and type as
     * int) and shows the dialog under the report_dialog tag, so the FragmentManager can look it up
     * by that tag.
     */
    public static void showReportDialog(FragmentManager fragmentManager, long roomId, int lessonId, int type) {
        ReportDialogFragment reportDialogFragment = new ReportDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("room_id", roomId);
        bundle.putInt("lesson_id", lessonId);
        bundle.putInt("type", type);
        reportDialogFragment.setArguments(bundle);
        reportDialogFragment.show(fragmentManager, "report_dialog");
    }

    public static void openWallet(Context context) {
        Intent intent = new Intent(context, WalletActivity.class);
        startActivityWithTransition(context, intent);
    }


    /**
     * The download manager and the downloading list are opened without extras.
     */
    public static void openDownloadManager(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, DownloadManagerActivity.class);
        startActivityWithTransition(context, intent);
    }

    public static void openDownloading(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, DownloadingActivity.class);
        startActivityWithTransition(context, intent);
    }
    // 进入下载页面
    public static void openDownloadSelectSingle(Context context, GetLivePageInfoRsp lesson) {
        // Opens DownloadSelectActivity for one lesson, with the live-page response under
        // singleLesson. openDownloadSelectSeries opens the same screen with a series response
        // under seriesLesson.
        Intent intent = new Intent();
        intent.setClass(context, DownloadSelectActivity.class);
        intent.putExtra("singleLesson", lesson);
        startActivityWithTransition(context, intent);
    }

    // 进入下载系列页面
    public static void openDownloadSelectSeries(Context context, GetSubLessonsBySeriesRsp lesson) {
        Intent intent = new Intent();
        intent.setClass(context, DownloadSelectActivity.class);
        intent.putExtra("seriesLesson", lesson);
        startActivityWithTransition(context, intent);
    }

    // 进入视频界面
    public static void openLocalDownloadLesson(Context context, CompletedDownload course) {
        // A null course does nothing. isPaused() decides the player orientation: true gives
        // LocalVideoLandscapeActivity and false gives LocalVideoPortraitActivity. The extras reuse
        // the keys of openVideoPlayer and add EXTRA_LOCAL_PATH.
        if (course != null) {
            Intent intent = new Intent();
            if (course.isPaused()) {
                intent.setClass(context, LocalVideoLandscapeActivity.class);
            } else {
                intent.setClass(context, LocalVideoPortraitActivity.class);
            }
            intent.putExtra("title", course.getFileName());
            intent.putExtra("time", course.getLastModified());
            intent.putExtra("pic_url", course.getUserName());
            intent.putExtra("nick", course.getUrl());
            intent.putExtra("pid", course.getSpeed());
            intent.putExtra("room_id", course.getDuration());
            intent.putExtra("lesson_id", Long.valueOf(course.getStartTime()));
            intent.putExtra("series_id", course.getEndTime());
            intent.putExtra("lesson_intro", course.getFilePath());
            intent.putExtra("EXTRA_LOCAL_PATH", course.getLessonName());
            startActivityWithTransition(context, intent);
        }
    }

    public static void openLocalLesson(Context context, DownloadTask course) {
        // Follows the same structure as openLocalDownloadLesson, for a DownloadTask: null is
        // ignored, isPaused() picks the orientation, and the getters fill the same extra keys.
        if (course != null) {
            Intent intent = new Intent();
            if (course.isPaused()) {
                intent.setClass(context, LocalVideoLandscapeActivity.class);
            } else {
                intent.setClass(context, LocalVideoPortraitActivity.class);
            }
            intent.putExtra("title", course.getFileName());
            intent.putExtra("time", course.getSpeed());
            intent.putExtra("pic_url", course.getRemark());
            intent.putExtra("nick", course.getUrl());
            intent.putExtra("pid", course.getEndTime());
            intent.putExtra("room_id", course.getStartTime());
            intent.putExtra("lesson_id", Long.valueOf(course.getTotalBytes()));
            intent.putExtra("series_id", course.getDownloadedBytes());
            intent.putExtra("lesson_intro", course.getFilePath());
            intent.putExtra("EXTRA_LOCAL_PATH", course.getUserName());
            startActivityWithTransition(context, intent);
        }
    }

    /**
     * Delegates with id 0 and a null name, so TrainingListActivity gets categoryId 0 and a null
     * categoryName.
     */
    public static void openTrainingListByType(Context context, int type){
        openTrainingList(context, type, 0, null);
    }

    /**
     * Started with context.startActivity directly, so no slide is applied; the type goes under
     * listType.
     */
    public static void openTrainingList(Context context, int type, int id, String name){
        Intent intent = new Intent(context, TrainingListActivity.class);
        intent.putExtra("listType", type);
        intent.putExtra("categoryId", id);
        intent.putExtra("categoryName", name);
        context.startActivity(intent);
    }

    /**
     * The training id is sent as an int under EXTRA_TRAINING_ID.
     */
    public static void openTrainingDetail(Context context, int id){
        Intent intent = new Intent(context, TrainingDetailActivity.class);
        intent.putExtra("EXTRA_TRAINING_ID", id);
        startActivityWithTransition(context, intent);
    }

    /**
     * When the Context is an Activity, passing 0 for both animations to overridePendingTransition
     * turns off the transition for this launch.
     */
    public static void openTrainingIntroDetail(Context context, GetTrainingDetailRsp trainingDetailRsp) {
        Intent intent = new Intent(context, TrainingIntroDetailActivity.class);
        intent.putExtra("intro", trainingDetailRsp);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    /**
     * Delegates with columnId 0 and a null columnName.
     */
    public static void openLessonListByType(Context context, int type){
        openLessonList(context, type, 0, null);
    }

    /**
     * Mirrors openTrainingList but writes the columnId and columnName keys; it also starts
     * directly, without a slide.
     */
    public static void openLessonList(Context context, int type, int id, String name){
        Intent intent = new Intent(context, LessonListActivity.class);
        intent.putExtra("listType", type);
        intent.putExtra("columnId", id);
        intent.putExtra("columnName", name);
        context.startActivity(intent);
    }

    /**
     * The movement, basic-knowledge and favorite screens each open without extras.
     */
    public static void openMovementAll(Context context) {
        startActivityWithTransition(context, new Intent(context, MovementAllActivity.class));
    }

    public static void openBasicKnowledgeAll(Context context) {
        startActivityWithTransition(context, new Intent(context, BasicKnowledgeAllActivity.class));
    }

    public static void openDiscoveryFavorite(Context context) {
        startActivityWithTransition(context, new Intent(context, DiscoveryFavoriteActivity.class));
    }

    /**
     * type is expected to be one of the EvaluationActivity.EvaluationMode constants; the annotation is
     * checked by lint, not at run time.
     */
    public static void openEvaluation(Context context, @EvaluationActivity.EvaluationMode int type) {
        // The mode reaches EvaluationActivity as an int under the mode key.
        Intent intent = new Intent(context, EvaluationActivity.class);
        intent.putExtra("mode", type);
        startActivityWithTransition(context, intent);
    }

    /**
     * As with openEvaluation, the LiveListMarker annotation is only a lint hint; the int is sent
     * under params_type.
     */
    public static void openAllLiveList(Context context, @AllLiveListActivity.LiveListMarker int type) {
        Intent intent = new Intent(context, AllLiveListActivity.class);
        intent.putExtra("params_type", type);
        startActivityWithTransition(context, intent);
    }

    public static void openRecommend(Context context) {
        startActivityWithTransition(context, new Intent(context, RecommendActivity.class));
    }

    // 打开直播窗口:根据roomId
    public static void openLiveRoomSimple(Context context, long presenterUid, long roomId) {
        // Forwards with sendMsg false, so no question dialog is requested.
        openLiveRoomWithDialog(context, presenterUid, roomId, false);
    }

    // 打开直播窗口:根据roomId
    public static void openLiveRoomWithDialog(Context context, long presenterUid, long roomId, boolean sendMsg) {
        // Builds the same Intent as openLiveRoomDetailed and openLiveRoomByPresenterDetailed: live
        // screens are closed first, then LiveActivity starts with the room id, presenter uid and
        // question-dialog flag, without a slide.
        closeLiveScreens();     // 关闭直播窗口
        Intent intent = new Intent();
        intent.setClass(context, LiveActivity.class);
        intent.putExtra("EXTRA_ROOM_ID", roomId);
        intent.putExtra("EXTRA_PRESENTER_UID", presenterUid);
        intent.putExtra("EXTRA_SHOW_QUESTION_DIALOG", sendMsg);
        context.startActivity(intent);
    }

    /**
     * The phone management screen is opened without extras.
     */
    public static void openManagePhone(Context context) {
        Intent intent = new Intent(context, ManagePhoneActivity.class);
        startActivityWithTransition(context, intent);
    }

    /**
     * The multi-training join screen is opened without extras.
     */
    public static void openJoinMultiTraining(Context context) {
        Intent intent = new Intent(context, JoinMultiTrainingActivity.class);
        startActivityWithTransition(context, intent);
    }

}
