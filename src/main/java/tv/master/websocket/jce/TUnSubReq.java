/*
 * Defines an unsubscribe request carrying a TubeId and a list of topic id strings in JCE tagged
 * form. writeTo puts the id under tag 0 and the list under tag 1, and readFrom reads the same
 * tags. Static templates, created on the first read, tell the stream the struct and element types.
 * Either field may be missing from the bytes.
 */
package tv.master.websocket.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TUnSubReq extends JceStruct implements Cloneable {
    public TubeId tId = null;
    public ArrayList<String> vTopicIds = null;

    public String className() {
        return "Master.TUnsubReq";
    }

    public String fullClassName() {
        return "tv.master.websocket.jce.TUnsubReq";
    }

    /**
     * Leaves both the id and the topic list null until they are set or decoded.
     */
    public TUnSubReq() {
        setTId(this.tId);
        setVTopicIds(this.vTopicIds);
    }

    public TUnSubReq(TubeId tId, ArrayList<String> vTopicIds) {
        setTId(tId);
        setVTopicIds(vTopicIds);
    }

    public TubeId getTId() {
        return this.tId;
    }

    public void setTId(TubeId tId) {
        this.tId = tId;
    }

    public ArrayList<String> getVTopicIds() {
        return this.vTopicIds;
    }

    public void setVTopicIds(ArrayList<String> vTopicIds) {
        this.vTopicIds = vTopicIds;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            TUnSubReq other = (TUnSubReq) o;
            // Two requests are equal when their ids and their topic lists both match.
            return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.vTopicIds, other.vTopicIds);
        } else {
            return false;
        }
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
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return copy;
    }

    public void writeTo(JceOutputStream out) {
        // Tag 0 is written only for a non-null id.
        if (this.tId != null) {
            out.write(this.tId, 0);
        }

        // A null list produces no tag 1. An empty list is still written as an empty list.
        if (this.vTopicIds != null) {
            out.write(this.vTopicIds, 1);
        }


    }

    static TubeId cache_tId = null;
    /**
     * Lazily created on the first readFrom and then reused by every instance.
     */
    static ArrayList<String> cache_vTopicIds;

    public void readFrom(JceInputStream in) {
        if (cache_tId == null) {
            cache_tId = new TubeId();
        }

        this.setTId((TubeId) in.read(cache_tId, 0, false));
        if (cache_vTopicIds == null) {
            cache_vTopicIds = new ArrayList();
            // Holding one empty string lets the stream take the String element type from the list.
            // The entry is never copied into a message as data.
            cache_vTopicIds.add("");
        }

        // The optional read of tag 1 becomes the request's topic list.
        this.setVTopicIds((ArrayList) in.read((Object) cache_vTopicIds, 1, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.vTopicIds, "vTopicIds");
    }
}
