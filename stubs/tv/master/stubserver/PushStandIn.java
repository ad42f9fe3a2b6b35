// Plain stand-in for the push server that commands devices: it holds the notices pushed for a
// user until the push tunnel of a device bound to that user takes them (GET /push/take?uid=N).
package tv.master.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.master.jce.YaoGuo.LessonInfo;

/** A notice is the app's push payload, a JSON object with "msgtype" (PushMessageParser). */
public final class PushStandIn {

    /** PushMessageParser.MSG_TYPE_LIVE: a lesson that begins. */
    static final int MSG_TYPE_LIVE = 2;

    private final WupApi api;
    private final Map<Long, List<JsonObject>> held = new HashMap<>();
    private long lastId;

    PushStandIn(WupApi api) {
        this.api = api;
    }

    /** Holds the notice for the user, under a new message id. */
    public synchronized void push(long uid, String payload) {
        JsonObject notice = new JsonObject();
        notice.addProperty("id", ++lastId);
        notice.addProperty("payload", payload);
        List<JsonObject> list = held.get(uid);
        if (list == null) {
            held.put(uid, list = new ArrayList<>());
        }
        list.add(notice);
    }

    /** Pushes to the user that the lesson begins, from the lesson's data; false for no such lesson. */
    public boolean pushLessonBegin(long uid, int lessonId) {
        LessonInfo l = api.lesson(lessonId);
        if (l == null) {
            return false;
        }
        JsonObject p = new JsonObject();
        p.addProperty("msgtype", MSG_TYPE_LIVE);
        p.addProperty("pid", String.valueOf(l.lPid));
        p.addProperty("roomid", String.valueOf(l.lRoomId));
        p.addProperty("coursename", l.sLessonName);
        p.addProperty("title", l.sNick + ": " + l.sLessonName);
        p.addProperty("lCourseId", String.valueOf(l.iLessonId));
        p.addProperty("type", "2");
        p.addProperty("iScreenType", l.iScreenType);
        p.addProperty("iSeriesID", l.iSeriesID);
        push(uid, p.toString());
        return true;
    }

    /** The user's notices as a JSON array of {"id", "payload"}; taken, they are held no longer. */
    public synchronized String take(long uid) {
        JsonArray out = new JsonArray();
        List<JsonObject> list = held.remove(uid);
        if (list != null) {
            for (JsonObject notice : list) {
                out.add(notice);
            }
        }
        return out.toString();
    }
}
