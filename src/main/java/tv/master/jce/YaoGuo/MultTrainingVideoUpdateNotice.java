/*
 * Announces a batch of video updates for one room: a room id at tag 0 and a list of
 * MultTrainingVideoUpdate at tag 1. writeTo omits the list entirely when it is null, and readFrom
 * reads both tags without marking them required, using a static one-element list as the template
 * for tag 1. The constructor, getter and setter store and hand out the list reference itself, so
 * callers share one list with this object.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class MultTrainingVideoUpdateNotice extends JceStruct implements Cloneable {
    public long roomId = 0;
    /**
     * Null by default, which differs from an empty list: a null list is never passed to write,
     * while an empty one is still written under tag 1.
     */
    public ArrayList<MultTrainingVideoUpdate> videos = null;

    public String className() {
        return "YaoGuo.MultTrainingVideoUpdateNotice";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.MultTrainingVideoUpdateNotice";
    }

    public MultTrainingVideoUpdateNotice() {

    }

    public MultTrainingVideoUpdateNotice(long roomId, ArrayList<MultTrainingVideoUpdate> videos) {
        this.roomId = roomId;
        this.videos = videos;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public ArrayList<MultTrainingVideoUpdate> getVideos() {
        return videos;
    }

    public void setVideos(ArrayList<MultTrainingVideoUpdate> videos) {
        this.videos = videos;
    }

    /**
     * Compares roomId and the two lists through JceUtil.equals; a null argument yields false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        MultTrainingVideoUpdateNotice t = (MultTrainingVideoUpdateNotice) o;
        return (JceUtil.equals(roomId, t.roomId) && JceUtil.equals(videos, t.videos));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(roomId, 0);
        if (null != videos) {
            _os.write(videos, 1);
        }
    }

    /**
     * Static and shared by all instances; in this class it is used only as the template passed to
     * read for tag 1.
     */
    static ArrayList<MultTrainingVideoUpdate> cache_videos;

    static {
        cache_videos = new ArrayList<MultTrainingVideoUpdate>();
        // One default element is added because an empty ArrayList carries no element type at run
        // time under erasure; the element gives the template a concrete MultTrainingVideoUpdate.
        MultTrainingVideoUpdate update = new MultTrainingVideoUpdate();
        cache_videos.add(update);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        roomId = _is.read(roomId, 0, false);
        // The (Object) cast makes the call bind to a read overload that takes Object, and the
        // unchecked cast back to the list type rests on the result matching the shape of
        // cache_videos.
        videos = (ArrayList<MultTrainingVideoUpdate>) _is.read((Object) cache_videos, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(roomId, "roomId");
        _ds.display(videos, "videos");
    }
}
