/*
 * Carries a nested UserId plus seven ints and four longs, and converts them to and from a JCE
 * tagged stream under tags 0 to 11. Only the UserId can be left out of the output, when it is
 * null; every numeric field is written on each writeTo call. readFrom reads the same twelve tags
 * as optional, using the static cache_tId as the template for tag 0. display and equals walk the
 * fields in the same tag order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class BeginYGLiveReq extends JceStruct implements Cloneable {
    /**
     * Shared template passed to the stream when readFrom decodes tag 0; nothing in this class
     * assigns it.
     */
    static UserId cache_tId = new UserId();
    /**
     * Numeric fields are not declared in tag order; writeTo and readFrom give the tag each one
     * uses.
     */
    public int iBitRate = 0;
    public int iFPS = 0;
    public int iLessonId = 0;
    public int iLiveType = 0;
    public int iMainCdnLine = 0;
    public int iTrialLive = 0;
    /**
     * Unlike every other numeric field, this one starts at 1, so a default-built object writes 1
     * under tag 11.
     */
    public int iTrialScreenType = 1;
    /**
     * The long fields take tags 2, 7, 8 and 9, between int tags.
     */
    public long lRoomId = 0;
    public long lYYUid = 0;
    public long lYYCid = 0;
    public long lYYSubCid = 0;
    public UserId tId = null;

    public String className() {
        return "YaoGuo.BeginYGLiveReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.BeginYGLiveReq";
    }

    public BeginYGLiveReq() {
    }

    /**
     * Parameters follow tag order 0 to 11, which differs from the declaration order; many of the
     * twelve positional values share a type, so a swapped pair still compiles.
     */
    public BeginYGLiveReq(UserId tId, int iLessonId, long lRoomId, int iLiveType, int iMainCdnLine, int iBitRate, int iFPS, long lYYUid, long lYYCid, long lYYSubCid, int iTrialLive, int iTrialScreenType) {
        this.tId = tId;
        this.iLessonId = iLessonId;
        this.lRoomId = lRoomId;
        this.iLiveType = iLiveType;
        this.iMainCdnLine = iMainCdnLine;
        this.iBitRate = iBitRate;
        this.iFPS = iFPS;
        this.lYYUid = lYYUid;
        this.lYYCid = lYYCid;
        this.lYYSubCid = lYYSubCid;
        this.iTrialLive = iTrialLive;
        this.iTrialScreenType = iTrialScreenType;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getILessonId() {
        return this.iLessonId;
    }

    public void setILessonId(int iLessonId) {
        this.iLessonId = iLessonId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getILiveType() {
        return this.iLiveType;
    }

    public void setILiveType(int iLiveType) {
        this.iLiveType = iLiveType;
    }

    public int getIMainCdnLine() {
        return this.iMainCdnLine;
    }

    public void setIMainCdnLine(int iMainCdnLine) {
        this.iMainCdnLine = iMainCdnLine;
    }

    public int getIBitRate() {
        return this.iBitRate;
    }

    public void setIBitRate(int iBitRate) {
        this.iBitRate = iBitRate;
    }

    public int getIFPS() {
        return this.iFPS;
    }

    public void setIFPS(int iFPS) {
        this.iFPS = iFPS;
    }

    public long getLYYUid() {
        return this.lYYUid;
    }

    public void setLYYUid(long lYYUid) {
        this.lYYUid = lYYUid;
    }

    public long getLYYCid() {
        return this.lYYCid;
    }

    public void setLYYCid(long lYYCid) {
        this.lYYCid = lYYCid;
    }

    public long getLYYSubCid() {
        return this.lYYSubCid;
    }

    public void setLYYSubCid(long lYYSubCid) {
        this.lYYSubCid = lYYSubCid;
    }

    public int getITrialLive() {
        return this.iTrialLive;
    }

    public void setITrialLive(int iTrialLive) {
        this.iTrialLive = iTrialLive;
    }

    public int getITrialScreenType() {
        return this.iTrialScreenType;
    }

    public void setITrialScreenType(int iTrialScreenType) {
        this.iTrialScreenType = iTrialScreenType;
    }

    /**
     * Only tId is null-guarded; the eleven primitives are always written, so zero values still
     * appear in the stream under their tags.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.iLessonId, 1);
        jceOutputStream.write(this.lRoomId, 2);
        jceOutputStream.write(this.iLiveType, 3);
        jceOutputStream.write(this.iMainCdnLine, 4);
        jceOutputStream.write(this.iBitRate, 5);
        jceOutputStream.write(this.iFPS, 6);
        jceOutputStream.write(this.lYYUid, 7);
        jceOutputStream.write(this.lYYCid, 8);
        jceOutputStream.write(this.lYYSubCid, 9);
        jceOutputStream.write(this.iTrialLive, 10);
        jceOutputStream.write(this.iTrialScreenType, 11);
    }

    /**
     * Each primitive read passes the field's own current value as the fallback for an absent
     * optional tag, which is how a fresh object keeps iTrialScreenType at 1 when decoding a stream
     * that lacks tag 11.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.tId = (UserId) jceInputStream.read(cache_tId, 0, false);
        this.iLessonId = jceInputStream.read(this.iLessonId, 1, false);
        this.lRoomId = jceInputStream.read(this.lRoomId, 2, false);
        this.iLiveType = jceInputStream.read(this.iLiveType, 3, false);
        this.iMainCdnLine = jceInputStream.read(this.iMainCdnLine, 4, false);
        this.iBitRate = jceInputStream.read(this.iBitRate, 5, false);
        this.iFPS = jceInputStream.read(this.iFPS, 6, false);
        this.lYYUid = jceInputStream.read(this.lYYUid, 7, false);
        this.lYYCid = jceInputStream.read(this.lYYCid, 8, false);
        this.lYYSubCid = jceInputStream.read(this.lYYSubCid, 9, false);
        this.iTrialLive = jceInputStream.read(this.iTrialLive, 10, false);
        this.iTrialScreenType = jceInputStream.read(this.iTrialScreenType, 11, false);
    }

    /**
     * Appends the twelve fields with their names at indent level i, in tag order.
     */
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer displayer = new JceDisplayer(stringBuilder, i);
        displayer.display(this.tId, "tId");
        displayer.display(this.iLessonId, "iLessonId");
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.iLiveType, "iLiveType");
        displayer.display(this.iMainCdnLine, "iMainCdnLine");
        displayer.display(this.iBitRate, "iBitRate");
        displayer.display(this.iFPS, "iFPS");
        displayer.display(this.lYYUid, "lYYUid");
        displayer.display(this.lYYCid, "lYYCid");
        displayer.display(this.lYYSubCid, "lYYSubCid");
        displayer.display(this.iTrialLive, "iTrialLive");
        displayer.display(this.iTrialScreenType, "iTrialScreenType");
    }

    /**
     * True only when tId matches under JceUtil.equals and all eleven numeric fields are equal; a
     * null argument gives false.
     */
    public boolean equals(Object obj) {
        boolean isEqual = false;
        if (obj != null) {
            BeginYGLiveReq beginYGLiveReq = (BeginYGLiveReq) obj;
            if (JceUtil.equals(this.tId, beginYGLiveReq.tId) && JceUtil.equals(this.iLessonId, beginYGLiveReq.iLessonId) && JceUtil.equals(this.lRoomId, beginYGLiveReq.lRoomId) && JceUtil.equals(this.iLiveType, beginYGLiveReq.iLiveType) && JceUtil.equals(this.iMainCdnLine, beginYGLiveReq.iMainCdnLine) && JceUtil.equals(this.iBitRate, beginYGLiveReq.iBitRate) && JceUtil.equals(this.iFPS, beginYGLiveReq.iFPS) && JceUtil.equals(this.lYYUid, beginYGLiveReq.lYYUid) && JceUtil.equals(this.lYYCid, beginYGLiveReq.lYYCid) && JceUtil.equals(this.lYYSubCid, beginYGLiveReq.lYYSubCid) && JceUtil.equals(this.iTrialLive, beginYGLiveReq.iTrialLive) && JceUtil.equals(this.iTrialScreenType, beginYGLiveReq.iTrialScreenType)) {
                isEqual = true;
            }
        }
        return isEqual;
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
}
