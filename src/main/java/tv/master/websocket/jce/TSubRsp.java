/*
 * Defines a subscribe response that returns a TubeId, an int result code and a list of topic id
 * strings in JCE tagged form. Tags run 0 for the id, 1 for the code and 2 for the list, in both
 * writeTo and readFrom. The struct and list templates used while decoding are static and created
 * on the first read. The id and the list may be absent, but the code is always written.
 */
package tv.master.websocket.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TSubRsp extends JceStruct implements Cloneable {
    public TubeId tId = null;
    public int iResCode = 0;
    public ArrayList<String> vTopicIds = null;

    public String className() {
        return "Master.TSubRsp";
    }

    public String fullClassName() {
        return "tv.master.websocket.jce.TSubRsp";
    }

    /**
     * Starts with a null id, result code 0 and a null topic list.
     */
    public TSubRsp() {
        setTId(this.tId);
        setIResCode(this.iResCode);
        setVTopicIds(this.vTopicIds);
    }

    public TSubRsp(TubeId tId, int iResCode, ArrayList<String> vTopicIds) {
        setTId(tId);
        setIResCode(iResCode);
        setVTopicIds(vTopicIds);
    }

    public TubeId getTId() {
        return this.tId;
    }

    public void setTId(TubeId tId) {
        this.tId = tId;
    }

    public int getIResCode() {
        return this.iResCode;
    }

    public void setIResCode(int iResCode) {
        this.iResCode = iResCode;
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
            TSubRsp other = (TSubRsp) o;
            // All three fields must match. The topic lists are compared through JceUtil.
            return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.iResCode, other.iResCode) && JceUtil.equals(this.vTopicIds, other.vTopicIds);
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
        // A null tId skips tag 0, and the reader treats it as optional.
        if (this.tId != null) {
            out.write(this.tId, 0);
        }

        // The result code sits between the id and the list. Its tag 1 must stay distinct from the
        // list's tag 2.
        out.write(this.iResCode, 1);
        // A null list writes no tag 2, while an empty list is still written.
        if (this.vTopicIds != null) {
            out.write(this.vTopicIds, 2);
        }

    }

    static TubeId cache_tId = null;
    /**
     * Shared by all instances and filled on the first readFrom.
     */
    static ArrayList<String> cache_vTopicIds;

    public void readFrom(JceInputStream in) {
        if (cache_tId == null) {
            cache_tId = new TubeId();
        }

        this.setTId((TubeId) in.read(cache_tId, 0, false));
        // A missing tag 1 keeps the current iResCode.
        this.setIResCode(in.read(this.iResCode, 1, false));
        if (cache_vTopicIds == null) {
            cache_vTopicIds = new ArrayList();
            // The one empty string lets the stream see that list elements are Strings. It only
            // serves as a type sample for decoding.
            cache_vTopicIds.add("");
        }

        // The list is read from tag 2, matching the tag writeTo used.
        this.setVTopicIds((ArrayList) in.read((Object) cache_vTopicIds, 2, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.iResCode, "iResCode");
        displayer.display(this.vTopicIds, "vTopicIds");
    }
}
