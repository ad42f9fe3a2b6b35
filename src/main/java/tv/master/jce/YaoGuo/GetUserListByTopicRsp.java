/*
 * Holds a topic id, a list of user ids and a pid, and converts them to and from the JCE tagged
 * binary format: writeTo emits lTopicId, vUids and lPid under tags 0, 1 and 2, and readFrom reads
 * them back by the same tags. The static cache_vUids list, seeded with one Long in the static
 * block, is handed to the input stream as a template for decoding the list. display renders the
 * same three fields in tag order, and clone gives a shallow copy that shares the vUids list with
 * the original.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetUserListByTopicRsp extends JceStruct implements Cloneable {
    /**
     * Template list shared by every instance: its single element tells the stream what element
     * type to build for tag 1, so changing it changes how every readFrom decodes that tag.
     */
    static ArrayList<Long> cache_vUids = new ArrayList();
    public long lPid = 0;
    public long lTopicId = 0;
    public ArrayList<Long> vUids = null;

    public String className() {
        return "YaoGuo.GetUserListByTopicRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetUserListByTopicRsp";
    }

    public long getLPid() {
        return this.lPid;
    }

    public long getLTopicId() {
        return this.lTopicId;
    }

    public ArrayList<Long> getVUids() {
        return this.vUids;
    }

    /**
     * Parameters follow tag order (lTopicId 0, vUids 1, lPid 2), not field declaration order, and
     * the list is stored by reference rather than copied.
     */
    public GetUserListByTopicRsp(long lTopicId, ArrayList<Long> vUids, long lPid) {
        this.lTopicId = lTopicId;
        this.vUids = vUids;
        this.lPid = lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setLTopicId(long lTopicId) {
        this.lTopicId = lTopicId;
    }

    public void setVUids(ArrayList<Long> vUids) {
        this.vUids = vUids;
    }

    static {
        cache_vUids.add(Long.valueOf(0));
    }

    public GetUserListByTopicRsp() {
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        GetUserListByTopicRsp getUserListByTopicRsp = (GetUserListByTopicRsp) obj;
        if (JceUtil.equals(this.lTopicId, getUserListByTopicRsp.lTopicId) && JceUtil.equals((Object) this.vUids, (Object) getUserListByTopicRsp.vUids) && JceUtil.equals(this.lPid, getUserListByTopicRsp.lPid)) {
            return true;
        }
        return false;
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
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    public void writeTo(JceOutputStream out) {
        out.write(this.lTopicId, 0);
        // A null list is left out of the stream entirely, so a reader sees tag 1 as absent.
        if (this.vUids != null) {
            out.write(this.vUids, 1);
        }
        out.write(this.lPid, 2);
    }

    public void readFrom(JceInputStream in) {
        // Each primitive read passes the current field value as the fallback for a missing
        // optional tag, so a fresh instance keeps 0 when tag 0 or 2 is absent.
        this.lTopicId = in.read(this.lTopicId, 0, false);
        this.vUids = (ArrayList) in.read((Object) cache_vUids, 1, false);
        this.lPid = in.read(this.lPid, 2, false);
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer formatter = new JceDisplayer(stringBuilder, i);
        formatter.display(this.lTopicId, "lTopicId");
        formatter.display(this.vUids, "vUids");
        formatter.display(this.lPid, "lPid");
    }
}
