/*
 * Holds three tagged JCE fields: tInfo at 0, the vUids list of longs at 1 and lExecUid at 2.
 * writeTo and readFrom use the same tag numbers in ascending order. The static cache objects are
 * shared by every instance and filled once in the static block. They act only as type templates
 * for readFrom. equals compares all three fields, while hashCode ignores them.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class LMQueueRemoveNotice extends JceStruct implements Cloneable {
    static LMInfo cache_tInfo = new LMInfo();
    /**
     * Template list for tag 1; it needs one element so the stream knows to decode each entry as a
     * Long, which is why the static block adds 0L.
     */
    static ArrayList<Long> cache_vUids = new ArrayList<>();
    public LMInfo tInfo = null;
    public ArrayList<Long> vUids = null;
    /**
     * Primitive, so it starts at 0 and is always encoded, unlike the two reference fields.
     */
    public long lExecUid = 0;

    static {
        cache_vUids.add(0L);
    }

    public String className() {
        return "YaoGuo.LMQueueRemoveNotice";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.LMQueueRemoveNotice";
    }

    public LMQueueRemoveNotice() {
    }

    public LMQueueRemoveNotice(LMInfo tInfo, ArrayList<Long> vUids, long lExecUid) {
        this.tInfo = tInfo;
        this.vUids = vUids;
        this.lExecUid = lExecUid;
    }

    public LMInfo getTInfo() {
        return this.tInfo;
    }

    public void setTInfo(LMInfo tInfo) {
        this.tInfo = tInfo;
    }

    public ArrayList<Long> getVUids() {
        return this.vUids;
    }

    public void setVUids(ArrayList<Long> vUids) {
        this.vUids = vUids;
    }

    public long getLExecUid() {
        return this.lExecUid;
    }

    public void setLExecUid(long lExecUid) {
        this.lExecUid = lExecUid;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        LMQueueRemoveNotice lMQueueRemoveNotice = (LMQueueRemoveNotice) obj;
        return JceUtil.equals(this.tInfo, lMQueueRemoveNotice.tInfo) && JceUtil.equals((Object) this.vUids, (Object) lMQueueRemoveNotice.vUids) && JceUtil.equals(this.lExecUid, lMQueueRemoveNotice.lExecUid);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Returns 0 for every instance after printing a stack trace, regardless of the field
        // values.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Shallow copy: the clone shares the same tInfo object and the same vUids list, so
            // changing the list through one is seen by the other.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream out) {
        LMInfo info = this.tInfo;
        if (info != null) {
            out.write(info, 0);
        }
        ArrayList<Long> uids = this.vUids;
        // Null fields are skipped rather than encoded as empty; for example, tInfo null, vUids [5,
        // 7] and lExecUid 9 write only tag 1 with the two uids and tag 2 with 9.
        if (uids != null) {
            out.write(uids, 1);
        }
        // Written even when 0, so tag 2 is present in every encoding.
        out.write(this.lExecUid, 2);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.tInfo = (LMInfo) in.read(cache_tInfo, 0, false);
        this.vUids = (ArrayList) in.read((Object) cache_vUids, 1, false);
        // The current lExecUid is passed as the default, so if tag 2 is absent the field keeps the
        // value it had before the read.
        this.lExecUid = in.read(this.lExecUid, 2, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer printer = new JceDisplayer(sb, i);
        printer.display(this.tInfo, "tInfo");
        printer.display(this.vUids, "vUids");
        printer.display(this.lExecUid, "lExecUid");
    }
}
