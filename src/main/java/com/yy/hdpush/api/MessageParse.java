/*
 * Builds a Message from JSON text with org.json. Only type is required, so invalid JSON or a
 * missing type throws JSONException, while every other field falls back to a default.
 */
package com.yy.hdpush.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a push message from its JSON text:
 * {"type":1,"pushid":"...","pushtime":seconds,"notification":{"title":"...","content":"..."},"custommsg":"..."}
 */
public class MessageParse {
    public static Message parse(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        Notification notification = null;
        JSONObject n = o.optJSONObject("notification");
        if (n != null) {
            // optString gives "" for a missing title or content.
            notification = new Notification(n.optString("title"), n.optString("content"));
        }
        // A missing pushid becomes "" and a missing pushtime 0, while custommsg falls back to
        // null.
        return new Message(o.getInt("type"), o.optString("pushid"), o.optLong("pushtime"),
                notification, o.optString("custommsg", null));
    }
}
