/*
 * Carries a room id and a list of video updates as a JCE struct. writeTo puts roomId at tag 0 and
 * videos at tag 1, leaving the list out when it is null; readFrom reads the same two tags as
 * optional, handing the static cache_videos list to the decoder so it knows what element type to
 * build. equals compares both fields through JceUtil, and display prints them in tag order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class EUriMultTrainingVideoUpdateNotice extends JceStruct implements Cloneable {
    /**
     * Shared by every readFrom call and never written out; its single element exists only so the
     * decoder has an element to copy the type from.
     */
    static ArrayList<MultTrainingVideoUpdate> cache_videos = new ArrayList<>();
    /**
     * Tag 0; readFrom passes the current value as its fallback for when the tag is absent.
     */
    public long roomId = 0;
    /**
     * Tag 1; null until set or read, and a null list is left out of the output.
     */
    public ArrayList<MultTrainingVideoUpdate> videos = null;

    static {
        // Prototype element tells the reader which element type to decode
        MultTrainingVideoUpdate prototype = new MultTrainingVideoUpdate();
        cache_videos.add(prototype);
    }

    public EUriMultTrainingVideoUpdateNotice() {
    }

    /**
     * Stores the given list reference as is.
     */
    public EUriMultTrainingVideoUpdateNotice(long roomId, ArrayList<MultTrainingVideoUpdate> videos) {
        this.roomId = roomId;
        this.videos = videos;
    }

    public String className() {
        return "YaoGuo.EUriMultTrainingVideoUpdateNotice";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.EUriMultTrainingVideoUpdateNotice";
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public ArrayList<MultTrainingVideoUpdate> getVideos() {
        return this.videos;
    }

    public void setVideos(ArrayList<MultTrainingVideoUpdate> videos) {
        this.videos = videos;
    }

    @Override
    public boolean equals(Object other) {
        // Returns true only when roomId and videos both match through JceUtil.equals; a null
        // argument gives false.
        boolean result = false;
        if (other != null) {
            EUriMultTrainingVideoUpdateNotice notice = (EUriMultTrainingVideoUpdateNotice) other;
            if (JceUtil.equals(this.roomId, notice.roomId) && JceUtil.equals((Object) this.videos, (Object) notice.videos)) {
                result = true;
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Prints a stack trace on every call and returns 0, so every instance has the same hash.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object copy = null;

        try {
            // If cloning is refused, the assert trips when assertions are enabled, and otherwise
            // null is returned.
            copy = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }

        return copy;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Written unconditionally, so tag 0 appears in the output even when roomId is 0.
        out.write(this.roomId, 0);
        // Skipping a null list is matched by readFrom, which reads tag 1 as optional.
        if (this.videos != null) {
            out.write(this.videos, 1);
        }

    }

    @Override
    public void readFrom(JceInputStream in) {
        this.roomId = in.read(this.roomId, 0, false);
        // Passes cache_videos rather than this.videos, so the decoder always gets a non-empty list
        // to take the element type from; the value read replaces the field.
        this.videos = (ArrayList) in.read((Object) cache_videos, 1, false);
    }

    @Override
    public void display(StringBuilder builder, int level) {
        // Writes both fields at the given indent level, roomId first to follow tag order.
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.roomId, "roomId");
        displayer.display(this.videos, "videos");
    }
}
