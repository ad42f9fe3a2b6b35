/*
 * Static helpers that read the login properties in TvProperties to build request identity. They
 * produce a UserId with uid, token and a user agent string, the current uid, a header map made
 * from the UserId's fields plus a UDB cookie, and the WUP data and passport of the persisted
 * login. The persisted LOGIN_INFO is preferred, and LOGIN_INFO_MEMORY is the fallback when it does
 * not apply.
 */
package tv.master.biz;

import com.logging.core.Logger;
import com.duowan.ark.ArkModuleLocator;
import com.duowan.ark.util.StringUtils;
import com.duowan.ark.util.VersionUtil;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import tv.master.api.udb.BaseRequest;
import tv.master.jce.YaoGuo.UserId;
import tv.master.util.ChannelUtils;

public class LoginHelper {
    private static final String APP_NAME = "adr_yaoguo";

    public static String getAppName() {
        return APP_NAME;
    }

    public static String getAppId() {
        return "1000";
    }

    public static UserId buildUserId() {
        UserId userId = new UserId();
        // The persisted login is used only when the state is LoggedIn; otherwise an in-memory
        // login is used with the registration origin fixed at 99. With neither, the UserId carries
        // only the user agent.
        if (TvProperties.LOGIN_STATE.getValue() == TvProperties.LoginState.LoggedIn
                && TvProperties.LOGIN_INFO.getValue() != null) {
            userId.setLUid(TvProperties.LOGIN_INFO.getValue().userid);
            userId.setSToken(TvProperties.LOGIN_INFO.getValue().logintoken);
            userId.setSUDBVer("1");
            userId.setIRegOrigin(TvProperties.LOGIN_INFO.getValue().regOrigin);

        } else if (TvProperties.LOGIN_INFO_MEMORY.getValue() != null) {
            userId.setLUid(TvProperties.LOGIN_INFO_MEMORY.getValue().userid);
            userId.setSToken(TvProperties.LOGIN_INFO_MEMORY.getValue().logintoken);
            userId.setSUDBVer("1");
            userId.setIRegOrigin(99);
        }
        // Falls back to 0.0.0 when the version name is empty or reading it throws.
        String userAgent = "0.0.0";
        try {
            String appVersion = VersionUtil.getVersionName(ArkModuleLocator.context);
            if (!StringUtils.isNullOrEmpty(appVersion)) {
                userAgent = appVersion;
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        // For example, version 2.3.1 on channel official gives ard_yaoguo&2.3.1&official.
        userAgent = String.format("ard_yaoguo&%s&%s", userAgent, ChannelUtils.channel);
        userId.setSUA(userAgent);
        return userId;
    }

    public static long getUid() {
        // Unlike buildUserId, this does not check LOGIN_STATE, so persisted info counts even when
        // the state is not LoggedIn; it returns 0 when no login info exists.
        if (TvProperties.LOGIN_INFO.getValue() != null) {
            return TvProperties.LOGIN_INFO.getValue().userid;
        }
        if (TvProperties.LOGIN_INFO_MEMORY.getValue() != null) {
            return TvProperties.LOGIN_INFO_MEMORY.getValue().userid;
        }
        return 0;
    }

    //设置Cookie
    public static Map<String, String> getCookies() {

        // Each non-null field of the UserId becomes an entry keyed by its Java field name, holding
        // its toString value.
        Map<String, String> cookies = objectToMap(LoginHelper.buildUserId());

        if (TvProperties.LOGIN_INFO.getValue() != null) {
            // For example, cookie uid 42 and passport p give
            // udb_uid=42;udb_passport=p;udb_version=…;udb_biztoken=…; with the remaining values in
            // the same pattern.
            cookies.put("Cookie", "udb_uid=" + TvProperties.LOGIN_INFO.getValue().cookie.uid
                    + ";udb_passport=" + TvProperties.LOGIN_INFO.getValue().cookie.passport
                    + ";udb_version=" + TvProperties.LOGIN_INFO.getValue().cookie.version
                    + ";udb_biztoken=" + TvProperties.LOGIN_INFO.getValue().cookie.biztoken
                    + ";");
        }
        return cookies;
    }

    private static Map<String, String> objectToMap(Object obj) {
        Map<String, String> map = new HashMap<String, String>();
        Class<?> clazz = obj.getClass();
        // getDeclaredFields covers fields declared on the object's own class, static and private
        // ones included, but not inherited ones.
        for (Field field : clazz.getDeclaredFields()) {
            String fieldName = field.getName();
            try {
                boolean flag = field.isAccessible();
                field.setAccessible(true);
                Object o = field.get(obj);
                if (o != null)
                    map.put(fieldName, o.toString());
                // Puts the accessible flag back to its value before the read.
                field.setAccessible(flag);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            } catch (IllegalAccessException ex) {
                ex.printStackTrace();
            }
        }
        return map;
    }

    public static String getWupData() {
        LoginInfo loginInfo = TvProperties.LOGIN_INFO.getValue();
        // Without persisted login info this returns an empty string and does not call BaseRequest.
        return (loginInfo == null) ? "" : BaseRequest.getWupData(loginInfo.userid, loginInfo.passport, loginInfo.credential);
    }

    public static String getPassport() {
        LoginInfo loginInfo = TvProperties.LOGIN_INFO.getValue();
        return (loginInfo == null) ? "" : loginInfo.passport;
    }
}
