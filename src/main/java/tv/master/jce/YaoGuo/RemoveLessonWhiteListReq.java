/*
 * Carries a whitelist-removal request: a UserId, a list of long uids, an admin uid, an MD5 string
 * and three int codes, coded under tags 0 to 6. The static cache objects act as templates that
 * tell the Jce reader what types to build for the nested struct and the list. writeTo omits the
 * object fields when they are null, and readFrom reads every tag as optional. The constructor
 * takes its arguments in a different order from the tag order, so callers must match by name.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;

import java.util.ArrayList;

public final class RemoveLessonWhiteListReq extends JceStruct implements Cloneable {
    /**
     * Shared template passed to the reader for tag 0 so it knows to decode a UserId; it belongs to
     * the class, not to any one request.
     */
    static UserId cache_tId = new UserId();
    /**
     * Shared template for tag 1; its single element, added in the static block, shows the reader
     * that the list holds Long values.
     */
    static ArrayList<Long> cache_vWhiteListUid = new ArrayList<>();
    public long lAdminUid = 0;
    public UserId tId = null;
    public int iWhiteListType = 0;
    public int iType = 0;
    public int iID = 0;
    public String sMD5 = "";
    /**
     * Starts as null, unlike sMD5, so a request built with the no-arg constructor writes no tag 1
     * until a list is set.
     */
    public ArrayList<Long> vWhiteListUid = null;

    static {
        cache_vWhiteListUid.add(Long.valueOf(0));
    }

    public String className() {
        return "YaoGuo.RemoveLessonWhiteListReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.RemoveLessonWhiteListReq";
    }

    public RemoveLessonWhiteListReq() {
    }

    /**
     * Argument order is tId, vWhiteListUid, lAdminUid, sMD5, then the three ints, which matches
     * neither the field order nor tags 4 to 6 exactly for the first four.
     */
    public RemoveLessonWhiteListReq(UserId tId, ArrayList<Long> vWhiteListUid, long lAdminUid, String sMD5,
            int iWhiteListType, int iType, int iID) {
        this.tId = tId;
        this.vWhiteListUid = vWhiteListUid;
        this.lAdminUid = lAdminUid;
        this.sMD5 = sMD5;
        this.iWhiteListType = iWhiteListType;
        this.iType = iType;
        this.iID = iID;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public ArrayList<Long> getVWhiteListUid() {
        return this.vWhiteListUid;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show up in this request
     * and in what writeTo sends.
     */
    public void setVWhiteListUid(ArrayList<Long> arrayList) {
        this.vWhiteListUid = arrayList;
    }

    public long getLAdminUid() {
        return this.lAdminUid;
    }

    public void setLAdminUid(long lAdminUid) {
        this.lAdminUid = lAdminUid;
    }

    public String getSMD5() {
        return this.sMD5;
    }

    public void setSMD5(String sMD5) {
        this.sMD5 = sMD5;
    }

    public int getIWhiteListType() {
        return this.iWhiteListType;
    }

    public void setIWhiteListType(int iWhiteListType) {
        this.iWhiteListType = iWhiteListType;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public int getIID() {
        return this.iID;
    }

    public void setIID(int iID) {
        this.iID = iID;
    }

    /**
     * Compares all seven fields in tag order and returns false at the first one that differs.
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        RemoveLessonWhiteListReq removeLessonWhiteListReq = (RemoveLessonWhiteListReq) obj;
        if (!com.duowan.taf.jce.JceUtil.equals(this.tId, removeLessonWhiteListReq.tId) || !com.duowan.taf.jce.JceUtil.equals((Object) this.vWhiteListUid, (Object) removeLessonWhiteListReq.vWhiteListUid) || !com.duowan.taf.jce.JceUtil.equals(this.lAdminUid, removeLessonWhiteListReq.lAdminUid) || !com.duowan.taf.jce.JceUtil.equals((Object) this.sMD5, (Object) removeLessonWhiteListReq.sMD5) || !com.duowan.taf.jce.JceUtil.equals(this.iWhiteListType, removeLessonWhiteListReq.iWhiteListType) || !com.duowan.taf.jce.JceUtil.equals(this.iType, removeLessonWhiteListReq.iType) || !com.duowan.taf.jce.JceUtil.equals(this.iID, removeLessonWhiteListReq.iID)) {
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

    /**
     * The object fields tId, vWhiteListUid and sMD5 are skipped when null, and the four numbers
     * are always written. For example, a request made by the no-arg constructor writes tags 2 to 6
     * only, since sMD5 starts as "" rather than null.
     */
    public void writeTo(JceOutputStream out) {
        if (this.tId != null) {
            out.write(this.tId, 0);
        }
        if (this.vWhiteListUid != null) {
            out.write(this.vWhiteListUid, 1);
        }
        out.write(this.lAdminUid, 2);
        if (this.sMD5 != null) {
            out.write(this.sMD5, 3);
        }
        out.write(this.iWhiteListType, 4);
        out.write(this.iType, 5);
        out.write(this.iID, 6);
    }

    /**
     * Assigns the fields directly instead of through the setters; numeric fields pass their
     * current values as defaults for missing tags, and the object fields are decoded through the
     * shared templates.
     */
    public void readFrom(JceInputStream in) {
        this.tId = (UserId) in.read(cache_tId, 0, false);
        this.vWhiteListUid = (ArrayList) in.read((Object) cache_vWhiteListUid, 1, false);
        this.lAdminUid = in.read(this.lAdminUid, 2, false);
        this.sMD5 = in.readString(3, false);
        this.iWhiteListType = in.read(this.iWhiteListType, 4, false);
        this.iType = in.read(this.iType, 5, false);
        this.iID = in.read(this.iID, 6, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer formatter = new JceDisplayer(sb, level);
        formatter.display((JceStruct) this.tId, "tId");
        formatter.display(this.vWhiteListUid, "vWhiteListUid");
        formatter.display(this.lAdminUid, "lAdminUid");
        formatter.display(this.sMD5, "sMD5");
        formatter.display(this.iWhiteListType, "iWhiteListType");
        formatter.display(this.iType, "iType");
        formatter.display(this.iID, "iID");
    }
}
