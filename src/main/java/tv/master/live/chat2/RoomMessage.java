/*
 * Mutable chat-room message record holding plain and styled text, sender name, time and several
 * integer attributes.
 */
package tv.master.live.chat2;

import android.text.SpannableString;

public class RoomMessage {
    public String text;
    public SpannableString styledText;
    public String name;
    public long time;
    public int code;
    public int count;
    public int level;
    public int status;
    public int type;
    public int textColor;

    public RoomMessage() {
    }

    public RoomMessage(int code) {
        this.code = code;
    }

    /**
     * Clears every field except type and textColor; text and name become empty strings rather than
     * null.
     */
    public void reset() {
        this.text = "";
        this.styledText = null;
        this.name = "";
        this.time = 0;
        this.code = 0;
        this.count = 0;
        this.level = 0;
        this.status = 0;
    }
}
