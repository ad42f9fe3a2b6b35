/*
 * Carries a response holding a list of MultTrainingVideo entries as one JCE list at tag 0. writeTo
 * emits the list only when it is non-null. readFrom rebuilds it from tag 0, using the static
 * cache_videos list as the type template.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Collection;

public final class GetMultTrainingVideoListRsp extends JceStruct implements Cloneable {
    /**
     * Template for decoding tag 0. Generic types are erased at runtime, so the list's element is
     * what tells the stream which element type to build.
     */
    static ArrayList<MultTrainingVideo> cache_videos = new ArrayList<>();
    public ArrayList<MultTrainingVideo> videos = null;

    static {
        // Without this one placeholder element, the template list would carry no element type to
        // decode against.
        cache_videos.add(new MultTrainingVideo());
    }

    public String className() {
        return "YaoGuo.GetMultTrainingVideoListRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetMultTrainingVideoListRsp";
    }

    public GetMultTrainingVideoListRsp() {
    }

    public GetMultTrainingVideoListRsp(ArrayList<MultTrainingVideo> videos) {
        this.videos = videos;
    }

    public ArrayList<MultTrainingVideo> getVideos() {
        return this.videos;
    }

    public void setVideos(ArrayList<MultTrainingVideo> videos) {
        this.videos = videos;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (!JceUtil.equals((Object) this.videos, (Object) ((GetMultTrainingVideoListRsp) o).videos)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // Only null is skipped. An empty list still reaches write at tag 0, so null and empty are
        // not the same on the wire.
        if (this.videos != null) {
            _os.write((Collection) this.videos, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The stream hands back a plain ArrayList that is cast without a check. Its elements are
        // MultTrainingVideo because of the template's element.
        this.videos = (ArrayList) _is.read((Object) cache_videos, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display((Collection) this.videos, "videos");
    }
}
