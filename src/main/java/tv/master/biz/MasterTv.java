/*
 * Static facade over the shared TvProperties state. It covers login status, the current uid,
 * nickname and gender, the current presenter check, CDN line lookup through LiveRoomModule, biz
 * token lookup, and app exit. A logged-out caller gets defaults: uid 0, an empty nickname, and
 * EG_OTHER for gender. selectPlayLine first picks one resolution group. It then prefers the line
 * whose display name matches the last one used. Without a match it takes the lowest bit rate on
 * mobile data, or on Wi-Fi the last bit rate if present and otherwise the lowest.
 */
package tv.master.biz;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.def.Event;
import com.duowan.ark.util.Config;
import com.duowan.ark.util.L;
import com.duowan.ark.util.NetworkUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import tv.master.application.MasterTVApplication;
import tv.master.common.utils.LanguageUtil;
import tv.master.jce.CdnLineInfo;
import tv.master.jce.EGender;
import tv.master.jce.YaoGuo.UserInfo;
import tv.master.module.room.LiveRoomModule;
import tv.master.udb.udb.UdbUtil;
import tv.master.udb.wup.Biztoken;

public class MasterTv {
    private static final String TAG = "MasterTv";

    public static boolean isLogined() {
        return TvProperties.loginState.get() == TvProperties.LoginState.LoggedIn;
    }

    /**
     * @return the userId
     */
    public static long getMyUid() {
        // 0 stands for no logged-in user.
        if (!isLogined()) {
            return 0;
        } else {
            return TvProperties.loginInfo.get().userid;
        }
    }

    public static boolean isCurrPresenter(long uid) {
        // A presenter id of 0 or less means none is set, so no uid matches then, not even 0.
        final long curr = TvProperties.presenterId.get();
        return (curr > 0L && curr == uid) ? true : false;
    }

    public static String getNick() {
        String result = "";

        if (MasterTv.isLogined()) {
            UserInfo userInfo = TvProperties.userInfo.get();
            if (userInfo != null) {
                result = userInfo.sNick;
            }
        }

        return result;
    }

    public static int getGender() {
        int result = EGender.EG_OTHER.value();

        if (MasterTv.isLogined()) {
            UserInfo userInfo = TvProperties.userInfo.get();
            if (userInfo != null) {
                result = userInfo.iGender;
            }
        }

        return result;
    }

    public static String getLanguage() {
        return LanguageUtil.getLanguage();
    }

    /**
     * Returns the list stored as the first value the map's iterator yields, not a copy. Which
     * group comes first depends on the map LiveRoomModule returns. The result is empty if the
     * module or map is absent.
     */
    public static ArrayList<CdnLineInfo> getCdnLineNameList() {
        ArrayList<CdnLineInfo> result = new ArrayList<CdnLineInfo>();
        LiveRoomModule liveRoomModule = ArkValue.getModule(LiveRoomModule.class);
        if (liveRoomModule != null) {
            Map<Integer, ArrayList<CdnLineInfo>> lineInfoMap = liveRoomModule.getLineInfo();
            if (lineInfoMap != null && !lineInfoMap.isEmpty()) {
                Iterator it = lineInfoMap.entrySet().iterator();
                if (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    ArrayList<CdnLineInfo> lines = (ArrayList<CdnLineInfo>) entry.getValue();
                    result = lines;
                }
            }
        }
        return result;
    }

    public static Map<Integer, ArrayList<CdnLineInfo>> getLineInfoList() {
        LiveRoomModule liveRoomModule = ArkValue.getModule(LiveRoomModule.class);

        // Null when the module is not registered, unlike getCdnLineNameList, which returns an
        // empty list.
        return liveRoomModule == null ? null : liveRoomModule.getLineInfoUsable();
    }

    public static CdnLineInfo getPlayUrl() {

        return TvProperties.lastlivingInfo.get();
    }

    /**
     * Two lines count as the same by bit rate and CDN type only, so display names are ignored;
     * both arguments must be non-null.
     */
    public static boolean isTheSameLine(CdnLineInfo lineA, CdnLineInfo lineB) {
        return (lineA.getIBitRate() == lineB.getIBitRate()) && (lineA.getICdnType() == lineB.getICdnType());
    }

    public static CdnLineInfo selectPlayLine(Map<Integer, ArrayList<CdnLineInfo>> lineInfo, int lastResType,
            int lastBitRate, String lastLineName) {
        if (lineInfo == null || lineInfo.isEmpty()) {
            return null;
        } else {
            ArrayList<CdnLineInfo> resultlines = null;
            // Falls back to the first group from the iterator when the last resolution type is not
            // a key.
            if (lineInfo.containsKey(lastResType)) {
                resultlines = lineInfo.get(lastResType);
            } else {
                Iterator it = lineInfo.entrySet().iterator();
                if (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    ArrayList<CdnLineInfo> lines = (ArrayList<CdnLineInfo>) entry.getValue();
                    resultlines = lines;
                }
            }
            // One pass records three candidates: the last line whose name equals lastLineName, the
            // last line with exactly lastBitRate, and the first line with the lowest bit rate.
            // Example: lines A(1000), B(500) and C(2000) with lastBitRate 2000 and no name match
            // give C on Wi-Fi and B on mobile data.
            CdnLineInfo bitRateMatch = null;
            CdnLineInfo lastLineNameMatch = null;
            CdnLineInfo lessRateLive = null;
            for (CdnLineInfo line : resultlines) {
                // An empty lastLineName never matches, and lastLineName itself must not be null.
                if (!lastLineName.isEmpty() && lastLineName.equals(line.getSDisplayName())) {
                    lastLineNameMatch = line;
                }
                if (line.getIBitRate() == lastBitRate) {
                    bitRateMatch = line;
                }
                if (lessRateLive == null || lessRateLive.getIBitRate() > line.getIBitRate()) {
                    lessRateLive = line;
                }
            }

            // A name match wins on any network; otherwise mobile data always takes the cheapest
            // line.
            if (lastLineNameMatch == null) {
                boolean isWIFI = (NetworkUtil.isWifiActive(ArkValue.gContext));
                if (!isWIFI) {
                    lastLineNameMatch = lessRateLive;
                } else {
                    if (bitRateMatch == null) {
                        bitRateMatch = lessRateLive;
                    }
                    lastLineNameMatch = bitRateMatch;
                }
            }

            // Null if the chosen group holds no lines.
            return lastLineNameMatch;
        }

    }

    /**
     * Marks the app as not in the foreground, sends the terminate event and runs the exit handler
     * before ending the process, so any cleanup has to happen in those steps.
     */
    public static void leaveApp() {
        Config.getInstance(BaseApp.gContext).setBoolean("foreGround", false);
        Event.AppTerminate.send();

        MasterTVApplication.exitHandler.onExit();
        L.info(TAG, "leaveApp");
        System.exit(0);
    }

    public static String getLoginBizToken(String bizAppid) {
        String tempStr = "";
        // Returns the first token whose bizAppid matches, hex-encoded. It returns an empty string
        // when the login info, its token list or a match is missing.
        if (TvProperties.loginInfo.get() != null && TvProperties.loginInfo.get().biztokens != null && !TvProperties.loginInfo.get().biztokens.isEmpty()) {
            for (Biztoken biztoken : TvProperties.loginInfo.get().biztokens) {
                if (biztoken.bizAppid.equals(bizAppid)) {
                    tempStr = UdbUtil.printHexBinary(biztoken.biztoken);
                    break;
                }
            }
        }

        return tempStr;
    }

}
