package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

import java.util.ArrayList;

/**
 * Notice listing video updates for one room. videos starts as null and is written only once it is
 * set.
 */
public final class MultTrainingVideoUpdateNotice extends JceStruct implements Cloneable {
    public long roomId = 0;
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

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        MultTrainingVideoUpdateNotice t = (MultTrainingVideoUpdateNotice) o;
        return (e.a(roomId, t.roomId) && e.a(videos, t.videos));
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
    public void writeTo(d _os) {
        _os.a(roomId, 0);
        // An empty list is still written. Only null is skipped.
        if (null != videos) {
            _os.a(videos, 1);
        }
    }

    /**
     * Built once at class load and shared by all instances. It holds exactly one default
     * MultTrainingVideoUpdate and is passed to every readFrom for tag 1, so it must not be
     * changed.
     */
    static ArrayList<MultTrainingVideoUpdate> cache_videos;

    static {
        cache_videos = new ArrayList<MultTrainingVideoUpdate>();
        MultTrainingVideoUpdate update = new MultTrainingVideoUpdate();
        cache_videos.add(update);
    }

    @Override
    public void readFrom(c _is) {
        roomId = _is.a(roomId, 0, false);
        // The cast is unchecked, so the element type of the returned list is not verified here.
        videos = (ArrayList<MultTrainingVideoUpdate>) _is.a((Object) cache_videos, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(roomId, "roomId");
        _ds.a(videos, "videos");
    }
}
