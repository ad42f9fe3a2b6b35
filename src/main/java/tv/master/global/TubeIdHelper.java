/*
 * Builds the identity sent with websocket traffic, and answers user-id and login queries from two
 * stored login records. Each method prefers the persisted LOGIN_INFO when UserHelper reports the
 * LoggedIn state. Otherwise it falls back to the in-memory LOGIN_INFO_MEMORY record.
 */
package tv.master.global;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.VersionUtil;

import tv.master.biz.TvProperties;
import tv.master.util.ChannelUtils;
import tv.master.websocket.jce.TubeId;

public class TubeIdHelper {
    public static TubeId getTubeId() {
        TubeId tubeId = new TubeId();
        // A LoggedIn state with a null persisted record falls through to the memory record instead
        // of failing.
        if (UserHelper.isLoggedIn() && TvProperties.LOGIN_INFO.get() != null) {
            tubeId.iIdType = 1;
            tubeId.lUserid = TvProperties.LOGIN_INFO.get().userid;
            tubeId.sToken = TvProperties.LOGIN_INFO.get().logintoken;
            tubeId.sUDBVer = "1";
            tubeId.iRegOrigin = TvProperties.LOGIN_INFO.get().regOrigin;
            // The UA string joins a platform prefix, the app version name and the channel with
            // "&".
            tubeId.sUA = "adr&" + VersionUtil.getVersionName(BaseApp.app) + "&" + ChannelUtils.channel;
        } else if (TvProperties.LOGIN_INFO_MEMORY.get() != null) {
            tubeId.iIdType = 1;
            tubeId.lUserid = TvProperties.LOGIN_INFO_MEMORY.get().userid;
            tubeId.sToken = TvProperties.LOGIN_INFO_MEMORY.get().logintoken;
            tubeId.sUDBVer = "1";
            tubeId.iRegOrigin = 99;
            tubeId.sUA = "adr&" + VersionUtil.getVersionName(BaseApp.app) + "&" + ChannelUtils.channel;
        }
        return tubeId;
    }

    /**
     * Follows the same record order as getTubeId and returns 0 when neither record exists.
     */
    public static long getUserId() {
        if (UserHelper.isLoggedIn() && TvProperties.LOGIN_INFO.get() != null) {
            return TvProperties.LOGIN_INFO.get().userid;
        } else if (TvProperties.LOGIN_INFO_MEMORY.get() != null) {
            return TvProperties.LOGIN_INFO_MEMORY.get().userid;
        } else {
            return 0;
        }
    }

    public static boolean isLoggedIn() {
        // Also true when only the memory record exists, so it can be true while
        // UserHelper.isLoggedIn is false.
        return UserHelper.isLoggedIn() || TvProperties.LOGIN_INFO_MEMORY.get() != null;
    }
}
