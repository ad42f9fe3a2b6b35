/*
 * Static helpers that read the current user's login state and profile from TvProperties and choose
 * a CDN line for playback. They also look up business tokens, send feedback, format account-status
 * tips and shut the app down. getUserId, getNick and getGender return a fallback value unless
 * LOGIN_STATE is LoggedIn. getBizToken reads LOGIN_INFO without checking that state.
 */
package tv.master.global;

import com.logging.core.Logger;
import com.duowan.ark.ArkModuleLocator;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.def.Event;
import com.duowan.ark.util.Config2;
import com.duowan.ark.util.NetworkUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import tv.master.R;
import tv.master.application.MasterTVApplication;
import tv.master.biz.TvProperties;
import tv.master.feedback.FeedbackUploader;
import tv.master.jce.YaoGuo.CdnLineInfo;
import tv.master.jce.YaoGuo.UserInfo;
import tv.master.live.module.LiveRoomModule;
import tv.master.udb.udb.UdbUtil;
import tv.master.udb.wup.Biztoken;

public class UserHelper {

    public static boolean isLoggedIn() {
        return TvProperties.LOGIN_STATE.get() == TvProperties.LoginState.LoggedIn;
    }

    /**
     * Returns 0 when logged out or when no record exists. Unlike TubeIdHelper.getUserId, it
     * ignores the in-memory login record.
     */
    public static long getUserId() {
        if (isLoggedIn() && TvProperties.LOGIN_INFO.get() != null) {
            return TvProperties.LOGIN_INFO.get().userid;
        }
        return 0L;
    }

    public static String getNick() {
        if (isLoggedIn()) {
            UserInfo userInfo = TvProperties.USER_INFO.get();
            if (userInfo != null)
                return userInfo.sNick;
        }
        return "";
    }

    public static int getGender() {
        if (isLoggedIn()) {
            UserInfo userInfo = TvProperties.USER_INFO.get();
            if (userInfo != null)
                return userInfo.iGender;
        }
        // 2 is the gender returned when logged out or when no profile is loaded.
        return 2;
    }

    public static String getLanguage() {
        return "zh-cn";
    }

    public static ArrayList<CdnLineInfo> getCdnLines() {
        return LiveRoomModule.getInstance().getCdnLines();
    }

    public static boolean isSameLine(CdnLineInfo lineInfo1, CdnLineInfo lineInfo2) {
        // Two lines count as the same when both bit rate and CDN type match; the display name is
        // not compared.
        return lineInfo1.getIBitRate() == lineInfo2.getIBitRate() && lineInfo1.getICdnType() == lineInfo2.getICdnType();
    }

    /**
     * A line whose display name equals label wins. Otherwise, off Wi-Fi the lowest-bit-rate line
     * is used, and on Wi-Fi the line whose bit rate equals id, falling back to the lowest. Returns
     * null for a null or empty list. label must not be null, and an id of -1 skips the id match.
     */
    public static CdnLineInfo selectCdnLine(ArrayList<CdnLineInfo> lines, int id, String label) {
        CdnLineInfo tmp = null;
        CdnLineInfo lowest = null;
        CdnLineInfo idLine = null;
        CdnLineInfo labelLine = null;
        if (lines != null && !lines.isEmpty()) {
            for (CdnLineInfo info : lines) {
                // When several lines match the label or the id, the later one overwrites the
                // earlier, so the last match is kept.
                if (!label.isEmpty() && label.equals(info.getSDisplayName())) {
                    labelLine = info;
                }
                if (id != -1 && info.getIBitRate() == id) {
                    idLine = info;
                }
                // Tracks the minimum bit rate with ties keeping the earlier line. For example,
                // rates 800, 500, 500 leave lowest at the first 500 line.
                tmp = info;
                if (lowest != null) {
                    if (lowest.getIBitRate() <= info.getIBitRate()) {
                        tmp = lowest;
                    }
                }
                lowest = tmp;
            } 
            if (labelLine != null) {
                tmp = labelLine;
            } else {
                if (!NetworkUtil.isWifiActive(ArkModuleLocator.context)) {
                    tmp = lowest;
                } else if (idLine != null) {
                    tmp = idLine;
                } else {
                    tmp = lowest;
                }
            }
        }
        return tmp;
    }

    /**
     * Clears the foreground flag, posts AppTerminate, runs the exit handler and logs, all before
     * System.exit(0) ends the process. Any step placed after the exit call would not run.
     */
    public static void exitApp() {
        Config2.getDefault(BaseApp.app).commitBoolean("foreGround", false);
        Event.AppTerminate.send();
        MasterTVApplication.exitHandler.onExit();
        Logger.info((Object) "leaveApp");
        System.exit(0);
    }

    /**
     * Returns the hex form of the first token whose bizAppid equals the argument. It returns an
     * empty string when there is no login record, no tokens or no match.
     */
    public static String getBizToken(String bizAppid) {
        String biztoken = "";
        if (TvProperties.LOGIN_INFO.get() != null && TvProperties.LOGIN_INFO.get().biztokens != null
            && !TvProperties.LOGIN_INFO.get().biztokens.isEmpty()) {
            Iterator it = TvProperties.LOGIN_INFO.get().biztokens.iterator();
            while (it.hasNext()) {
                Biztoken item = (Biztoken) it.next();
                if (item.bizAppid.equals(bizAppid)) {
                    biztoken = UdbUtil.printHexBinary(item.biztoken);
                    break;
                }
            }
        }
        return biztoken;
    }

    public static void sendFeedback(String extra) {
        sendFeedbackReport(extra, false);
    }

    public static void sendFeedbackReport(String extra, boolean askUser) {
        // Appends the user id and a fixed 1 in brackets, then a test-or-production environment
        // marker. For example, extra "crash" with user 42 gives "crash[42|1]" followed by the
        // marker.
        String info = String.format("%s[%d|%d]", new Object[] {extra, Long.valueOf(getUserId()),
            Integer.valueOf(1)});
        info = info + (ArkModuleLocator.isTestEnv() ? "[测试环境]" : "[生产环境]");
        FeedbackUploader.sendFeedbackWithOptions(BaseApp.app, info, true, askUser);
    }

    /**
     * Status 4 yields a tip containing time, read as seconds since the epoch and formatted in the
     * default time zone. Status 5 yields the frozen tip, and any other status returns "unknow".
     */
    public static String getAccountStatusTip(int statusTag, long time) {
        String statusTip = "unknow";
        if (statusTag == 4) {
            statusTip = BaseApp.app.getString(R.string.la_temporary_forever_tip, new Object[] {new SimpleDateFormat(
                "yyyy年MM月dd日 HH:mm:ss").format(new Date(1000L
                * time))});
        } else if (statusTag == 5) {
            statusTip = BaseApp.app.getString(R.string.la_frozen_forever_tip);
        }
        return statusTip;
    }
}
