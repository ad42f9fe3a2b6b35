package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Twelve fields numbered 0 to 11. Only tId, at 0, can be left out, and every primitive is written
 * on each call.
 */
public final class BeginYGLiveReq extends JceStruct implements Cloneable {
    /**
     * This is a static field, so this single UserId is handed to readFrom for every instance.
     */
    static UserId cache_tId = new UserId();
    public int iBitRate = 0;
    public int iFPS = 0;
    public int iLessonId = 0;
    public int iLiveType = 0;
    public int iMainCdnLine = 0;
    public int iTrialLive = 0;
    /**
     * This is the only field with a nonzero starting value. The no-arg constructor keeps 1, while
     * the full constructor takes whatever the caller passes, including 0.
     */
    public int iTrialScreenType = 1;
    /**
     * lRoomId and the three lYY fields are long. Changing one of them to int would change which
     * overload writeTo and readFrom call.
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
     * Parameters follow field numbers 0 to 11, not declaration order. With twelve positional ints
     * and longs, two swapped arguments of the same type still compile.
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
     * The numbers run 0 to 11 with no gaps. A new field needs a number not already used here and
     * in readFrom.
     */
    public void writeTo(d jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.a(this.tId, 0);
        }
        jceOutputStream.a(this.iLessonId, 1);
        jceOutputStream.a(this.lRoomId, 2);
        jceOutputStream.a(this.iLiveType, 3);
        jceOutputStream.a(this.iMainCdnLine, 4);
        jceOutputStream.a(this.iBitRate, 5);
        jceOutputStream.a(this.iFPS, 6);
        jceOutputStream.a(this.lYYUid, 7);
        jceOutputStream.a(this.lYYCid, 8);
        jceOutputStream.a(this.lYYSubCid, 9);
        jceOutputStream.a(this.iTrialLive, 10);
        jceOutputStream.a(this.iTrialScreenType, 11);
    }

    /**
     * Each number must match the one writeTo uses for the same field, and each primitive read
     * passes that field's current value in. For iTrialScreenType that value is 1 on a fresh
     * object.
     */
    public void readFrom(c jceInputStream) {
        this.tId = (UserId) jceInputStream.b(cache_tId, 0, false);
        this.iLessonId = jceInputStream.a(this.iLessonId, 1, false);
        this.lRoomId = jceInputStream.a(this.lRoomId, 2, false);
        this.iLiveType = jceInputStream.a(this.iLiveType, 3, false);
        this.iMainCdnLine = jceInputStream.a(this.iMainCdnLine, 4, false);
        this.iBitRate = jceInputStream.a(this.iBitRate, 5, false);
        this.iFPS = jceInputStream.a(this.iFPS, 6, false);
        this.lYYUid = jceInputStream.a(this.lYYUid, 7, false);
        this.lYYCid = jceInputStream.a(this.lYYCid, 8, false);
        this.lYYSubCid = jceInputStream.a(this.lYYSubCid, 9, false);
        this.iTrialLive = jceInputStream.a(this.iTrialLive, 10, false);
        this.iTrialScreenType = jceInputStream.a(this.iTrialScreenType, 11, false);
    }

    public void display(StringBuilder stringBuilder, int i) {
        b displayer = new b(stringBuilder, i);
        displayer.a(this.tId, "tId");
        displayer.a(this.iLessonId, "iLessonId");
        displayer.a(this.lRoomId, "lRoomId");
        displayer.a(this.iLiveType, "iLiveType");
        displayer.a(this.iMainCdnLine, "iMainCdnLine");
        displayer.a(this.iBitRate, "iBitRate");
        displayer.a(this.iFPS, "iFPS");
        displayer.a(this.lYYUid, "lYYUid");
        displayer.a(this.lYYCid, "lYYCid");
        displayer.a(this.lYYSubCid, "lYYSubCid");
        displayer.a(this.iTrialLive, "iTrialLive");
        displayer.a(this.iTrialScreenType, "iTrialScreenType");
    }

    public boolean equals(Object obj) {
        boolean isEqual = false;
        if (obj != null) {
            BeginYGLiveReq beginYGLiveReq = (BeginYGLiveReq) obj;
            if (e.a(this.tId, beginYGLiveReq.tId) && e.a(this.iLessonId, beginYGLiveReq.iLessonId) && e.a(this.lRoomId, beginYGLiveReq.lRoomId) && e.a(this.iLiveType, beginYGLiveReq.iLiveType) && e.a(this.iMainCdnLine, beginYGLiveReq.iMainCdnLine) && e.a(this.iBitRate, beginYGLiveReq.iBitRate) && e.a(this.iFPS, beginYGLiveReq.iFPS) && e.a(this.lYYUid, beginYGLiveReq.lYYUid) && e.a(this.lYYCid, beginYGLiveReq.lYYCid) && e.a(this.lYYSubCid, beginYGLiveReq.lYYSubCid) && e.a(this.iTrialLive, beginYGLiveReq.iTrialLive) && e.a(this.iTrialScreenType, beginYGLiveReq.iTrialScreenType)) {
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

    /**
     * Object.clone copies references only, so the clone shares the same tId object with this one.
     */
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
