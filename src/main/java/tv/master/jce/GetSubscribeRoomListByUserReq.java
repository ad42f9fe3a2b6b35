/*
 * Holds a request for a user's subscribed rooms, fetched page by page, and serializes it to the
 * JCE tagged format. writeTo emits the user id, page index, page size and language name as tags 0
 * to 3, and readFrom reads them back under the same tags, so the two methods must change together.
 * The static cache_tId is shared by all instances and only supplies the struct type for tag 0.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetSubscribeRoomListByUserReq extends JceStruct implements Cloneable {
    public UserId tId = null;
    public int iPageIdx = 0;
    public int iPageSize = 0;
    /**
     * The language name defaults to "zh-cn"; the page index and page size default to 0 and are
     * sent even if never set, since ints are always written.
     */
    public String sLangShortName = "zh-cn";

    /**
     * Reassigns each field its own initializer, leaving tId null and the other fields at the
     * defaults above.
     */
    public GetSubscribeRoomListByUserReq() {
        setTId(this.tId);
        setIPageIdx(this.iPageIdx);
        setIPageSize(this.iPageSize);
        setSLangShortName(this.sLangShortName);
    }

    public GetSubscribeRoomListByUserReq(UserId tId, int iPageIdx, int iPageSize, String sLangShortName) {
        setTId(tId);
        setIPageIdx(iPageIdx);
        setIPageSize(iPageSize);
        setSLangShortName(sLangShortName);
    }

    public String className() {
        return "YaoGuo.GetSubscribeRoomListByUserReq";
    }

    public String fullClassName() {
        return "tv.master.jce.GetSubscribeRoomListByUserReq";
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getIPageIdx() {
        return this.iPageIdx;
    }

    public void setIPageIdx(int iPageIdx) {
        this.iPageIdx = iPageIdx;
    }

    public int getIPageSize() {
        return this.iPageSize;
    }

    public void setIPageSize(int iPageSize) {
        this.iPageSize = iPageSize;
    }

    public String getSLangShortName() {
        return this.sLangShortName;
    }

    public void setSLangShortName(String sLangShortName) {
        this.sLangShortName = sLangShortName;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetSubscribeRoomListByUserReq getSubscribeRoomListByUserReq = (GetSubscribeRoomListByUserReq) obj;
        if (!JceUtil.equals(this.tId, getSubscribeRoomListByUserReq.tId) || !JceUtil.equals(this.iPageIdx, getSubscribeRoomListByUserReq.iPageIdx) || !JceUtil.equals(this.iPageSize, getSubscribeRoomListByUserReq.iPageSize) || !JceUtil.equals(this.sLangShortName, getSubscribeRoomListByUserReq.sLangShortName)) {
            return false;
        }
        return true;
    }

    /**
     * Returns 0 for every instance and prints a stack trace on each call.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy that shares the same UserId object with the original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * A null tId or sLangShortName is skipped, so the output then lacks tag 0 or tag 3.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.iPageIdx, 1);
        jceOutputStream.write(this.iPageSize, 2);
        String langShortName = this.sLangShortName;
        if (langShortName != null) {
            jceOutputStream.write(langShortName, 3);
        }
    }

    static UserId cache_tId;

    /**
     * Example: decoding a buffer that has only tag 2, with value 20, sets iPageSize to 20 and
     * leaves iPageIdx at its current value, which is 0 on a fresh instance, because each int read
     * passes the current value as its fallback.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) jceInputStream.read(cache_tId, 0, false));
        setIPageIdx(jceInputStream.read(this.iPageIdx, 1, false));
        setIPageSize(jceInputStream.read(this.iPageSize, 2, false));
        setSLangShortName(jceInputStream.readString(3, false));
    }

    /**
     * Writes the four fields with their names to sb in tag order, at the given indent level.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iPageIdx, "iPageIdx");
        jceDisplayer.display(this.iPageSize, "iPageSize");
        jceDisplayer.display(this.sLangShortName, "sLangShortName");
    }
}
