/*
 * Turns a push message's JSON text into a typed message object that can act on itself. parse reads
 * the integer "msgtype" field and hands the whole JSON object to the matching subclass's fromJson.
 * Calling handle on the result then decides what to show through Notifier. Banner messages also
 * compare the client's version name with the version carried in the message, using the private
 * version helpers, and show only when the client is at least that version. Any parse failure
 * yields null rather than an exception.
 */
package tv.master.push.offlinepush;

import android.text.TextUtils;

import com.logging.core.Logger;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ArkModuleLocator;
import com.duowan.ark.util.VersionUtil;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import tv.master.R;
import tv.master.jce.YaoGuo.Banner;
import tv.master.push.Notifier;
import tv.master.utils.report.StatisticsEvent;

public class PushMessageParser {
    // 消息类型
    public static final int MSG_TYPE_ROOM = 1;
    public static final int MSG_TYPE_LIVE = 2;
    public static final int MSG_TYPE_REFUND = 3;
    public static final int MSG_TYPE_BANNER = 4;

    /**
     * Returns true when the client version is at least the given one, comparing three integer
     * parts from most to least significant; an empty string on either side, or two strings equal
     * ignoring case, also yields true. Example: "2.10.0" against "2.9.5" stops at the second part,
     * where 10 > 9, so true; "2.3.1" against "2.4.0" gives 3 < 4, so false.
     */
    private static boolean isNewerVersion(String clientVersion, String version) {
        if (TextUtils.isEmpty(clientVersion) || TextUtils.isEmpty(version)) {
            return true;
        }

        //字符串全部转成小写再比较
        if (clientVersion.toLowerCase().equals(version.toLowerCase())) {
            return true;
        }

        int[] local = parseVersion(clientVersion);
        int[] server = parseVersion(version);

        for (int i=0; i < 3; ++i) {
            if (local[i] < server[i]) {
                return false;
            } else if (local[i] > server[i]) {
                return true;
            }
        }

        // All three parts equal, e.g. "1.2.3" against "1.2.3-rc", counts as at least that version.
        return true;
    }

    /**
     * Splits on dots and keeps only the leading digits of each part, so "5beta" becomes 5 and a
     * part starting with a non-digit becomes 0. Any string that is not exactly three parts, such
     * as "2.3", parses as 0.0.0 and so compares lower than any nonzero version.
     */
    private static int[] parseVersion(String version) {
        int[] result = new int[]{0, 0, 0};

        String[] str = version.split("\\.");
        if (str.length == 3) {
            for (int i=0; i < 3; ++i) {
                String digits = str[i].replaceAll("\\D.*", "");
                result[i] = digits.isEmpty() ? 0 : Integer.parseInt(digits);
            }
        }
        return result;
    }

    /**
     * Base of every parsed message; each subclass fixes the type code at construction, and handle
     * carries out the message's effect.
     */
    public static abstract class PushMessage {
        private int msgType;

        public PushMessage(int type){
            msgType = type;
        }

        int getMsgType() {
            return msgType;
        }

        public abstract void handle();
    }

    /**
     * Returns null for an unknown msgtype and for any exception, such as malformed JSON, a missing
     * key or a numeric field holding non-numeric text; the raw JSON is logged. Callers must check
     * for null before calling handle.
     */
    public static PushMessage parse(String json) {
        PushMessage msg = null;

        try {
            JSONTokener jt = new JSONTokener(json);
            JSONObject jo = new JSONObject(jt);
            int msgType = jo.getInt("msgtype");

            Logger.info("msgtype=%d", msgType);

            switch (msgType) {
                case MSG_TYPE_ROOM:
                    msg = RoomMessage.fromJson(jo);
                    break;
                case MSG_TYPE_LIVE:
                    msg = LiveRoomMessage.fromJson(jo);
                    break;
                case MSG_TYPE_REFUND:
                    msg = RefundMessage.fromJson(jo);
                    break;
                case MSG_TYPE_BANNER:
                    msg = BannerMessage.fromJson(jo);
                    break;
                default:
                    Logger.error("msgType:" + msgType);
                    break;
            }
        } catch (Exception e) {
            Logger.error(e);
            Logger.error("parse json failed.%s", json);
        }

        return msg;
    }

    /**
     * 退款消息
     */
    public static class RefundMessage extends PushMessage {
        public static final int TYPE = MSG_TYPE_REFUND;

        public long pid;
        public long courseId;
        public String courseName;
        public String presenterNick;
        public long type;
        public int itemType;
        public int itemCount;

        public RefundMessage() {
            super(TYPE);
        }

        /**
         * Numeric fields are read as strings and converted, so non-numeric text throws
         * NumberFormatException, which parse catches; every key must be present or getString
         * throws JSONException.
         */
        public static RefundMessage fromJson(JSONObject json) throws JSONException {
            RefundMessage msg = new RefundMessage();
            msg.pid = Long.valueOf(json.getString("pid"));
            msg.courseId = Long.valueOf(json.getString("lCourseId"));
            msg.type = Long.valueOf(json.getString("type"));
            msg.courseName = json.getString("coursename");
            msg.presenterNick = json.getString("presenternick");
            msg.itemType = Integer.valueOf(json.getString("itemtype"));
            msg.itemCount = Integer.valueOf(json.getString("iItemCount"));
            return msg;
        }

        @Override
        public void handle() {
            // The long type is narrowed to int; a reason code outside 1 to 3 yields empty text and
            // no notification.
            String msg = buildRefundText((int) type, courseName);
            if (!TextUtils.isEmpty(msg)) {
                Notifier.showLessonRefundNotification(msg, courseId, (int) type, courseName);
            }
        }

        /**
         * Maps reason codes 1, 2 and 3 to the matching localized template filled with the course
         * name; any other code is logged and gives an empty string.
         */
        public String buildRefundText(int type, String courseName) {
            String text;

            switch (type) {
                case 1:
                    text = BaseApp.app.getString(R.string.lesson_refund_notify_msg1, courseName);
                    break;
                case 2:
                    text = BaseApp.app.getString(R.string.lesson_refund_notify_msg2, courseName);
                    break;
                case 3:
                    text = BaseApp.app.getString(R.string.lesson_refund_notify_msg3, courseName);
                    break;
                default:
                    text = "";
                    Logger.error("unknown reason id="+type);
            }

            return text;
        }
    }

    public static class RoomMessage extends PushMessage {
        public static final int TYPE = MSG_TYPE_ROOM;

        public long pid;
        public String presenterNick;
        public long roomId;
        public String roomName;

        public RoomMessage() {
            super(TYPE);
        }

        public static RoomMessage fromJson(JSONObject json) throws JSONException {
            RoomMessage msg = new RoomMessage();
            msg.pid = Long.valueOf(json.getString("pid"));
            msg.presenterNick = json.getString("presenternick");
            msg.roomId = Long.valueOf(json.getString("roomid"));
            msg.roomName = json.getString("roomname");
            return msg;
        }

        public void handle() {

        }
    }

    public static class LiveRoomMessage extends PushMessage {
        public static final int TYPE = MSG_TYPE_LIVE;

        public long pid;
        public long roomId;
        public String courseName;
        public String title;
        public int courseId;
        public int type;
        public int screenType;
        public int seriesId;

        public LiveRoomMessage() {
            super(TYPE);
        }

        /**
         * Most fields are strings converted with valueOf, while screen type and series id use
         * getInt; a missing key or bad number throws and parse returns null.
         */
        public static LiveRoomMessage fromJson(JSONObject json) throws JSONException {
            LiveRoomMessage msg = new LiveRoomMessage();
            msg.pid = Long.valueOf(json.getString("pid"));
            msg.roomId = Long.valueOf(json.getString("roomid"));
            msg.courseName = json.getString("coursename");
            msg.title = json.getString("title");
            msg.courseId = Integer.valueOf(json.getString("lCourseId"));
            msg.type = Integer.valueOf(json.getString("type"));
            msg.screenType = json.getInt("iScreenType");
            msg.seriesId = json.getInt("iSeriesID");

            return msg;
        }

        public void handle() {
            // Types 1 and 5 set the ahead flag; Notifier receives both the flag and the raw type.
            boolean isAhead = type == 1 || type == 5;
            Notifier.showLessonBeginNotification(this.pid, this.title, this.seriesId, this.courseId, isAhead, type, this.screenType);
        }
    }

    public static class BannerMessage extends PushMessage {
        public static final int TYPE = MSG_TYPE_BANNER;

        public String content;
        public Banner banner;
        public String version;

        public BannerMessage() {
            super(TYPE);
        }

        /**
         * Copies every entry of the nested "params" object into a fresh string map on the Banner,
         * reading each value with getString; bannerId and targetType are parsed from strings.
         */
        public static BannerMessage fromJson(JSONObject json) throws JSONException {
            BannerMessage msg = new BannerMessage();
            msg.content = json.getString("content");
            msg.version = json.getString("version");

            msg.banner = new Banner();

            msg.banner.bannerId = Integer.valueOf(json.getString("bannerId"));
            msg.banner.targetType = Integer.valueOf(json.getString("targetType"));

            msg.banner.params = new HashMap<String, String>();

            JSONObject jp = json.getJSONObject("params");
            Iterator<String> it = jp.keys();
            while (it.hasNext()) {
                String key = it.next();
                msg.banner.params.put(key, jp.getString(key));
            }

            return msg;
        }

        public void handle() {
            // Nothing is shown without a banner or content text.
            if (banner != null && !TextUtils.isEmpty(content)) {
                String clientVersion = VersionUtil.getVersionName(ArkModuleLocator.context);
                // The statistics event is reported only when the notification is actually shown.
                if (isNewerVersion(clientVersion, version)) {
                    Notifier.showBannerNotification(banner, content, 2);
                    StatisticsEvent.SEVICE_MESSAGE_SHOW.report();
                }
            }

        }
    }
}
