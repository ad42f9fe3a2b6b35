/*
 * Fills a UserId with the logged-in credentials and registration origin, or else the in-memory
 * credentials with origin 99, and always adds a user-agent string. The agent joins a fixed prefix,
 * the app version name and the channel name with ampersands.
 */
package tv.master.biz;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.L;
import com.duowan.ark.util.StringUtils;
import com.duowan.ark.util.VersionUtil;

import tv.master.jce.UserId;
import tv.master.udb.udb.UdbUtil;

public class WupHelper {
    private static final String TAG = "WupHelper";

    public static UserId getUserId() {
        UserId userId = new UserId();
        if (TvProperties.LOGIN_STATE.get() == TvProperties.LoginState.LoggedIn) {
            userId.setLUid(TvProperties.LOGIN_INFO.get().userid);
            userId.setSToken(TvProperties.LOGIN_INFO.get().logintoken);
            userId.setSUDBVer(UdbUtil.udb_version);
            userId.setIRegOrigin(TvProperties.LOGIN_INFO.get().regOrigin);
        } else if (TvProperties.LOGIN_INFO_MEMORY.get() != null) {
            userId.setLUid(TvProperties.LOGIN_INFO_MEMORY.get().userid);
            userId.setSToken(TvProperties.LOGIN_INFO_MEMORY.get().logintoken);
            userId.setSUDBVer(UdbUtil.udb_version);

            //匿名token
            userId.setIRegOrigin(99);
        }
        String ua;
        String ver = "0.0.0";
        try {
            ver = VersionUtil.getLocalName(ArkValue.gContext);
        } catch (Exception e) {
            L.error(TAG, e);
        } finally {
            // A failed lookup or an empty name falls back to "0.0.0", so the user agent is always
            // set, giving for example ard_yaoguo&0.0.0&channel.
            if (StringUtils.isNullOrEmpty(ver)) {
                ver = "0.0.0";
            }
            ua = String.format("ard_yaoguo&%s&%s", ver, ArkValue.channelName());
            userId.setSUA(ua);
        }
        return userId;
    }
}
