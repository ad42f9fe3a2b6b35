/*
 * Carries two ints, a long and three strings, and converts them to and from a JCE tagged stream
 * under tags 0 to 5. The strings take tags 2 to 4, between the long at tag 1 and the last int at
 * tag 5. writeTo always writes the numeric tags and skips any string that is null, and readFrom
 * reads all six as optional. display and equals follow the same tag order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class BeginYGLiveRsp extends JceStruct implements Cloneable {
    /**
     * Fields are declared alphabetically; writeTo assigns the tags: iRspCode 0, lLiveId 1,
     * sFailedNotice 2, sUpStreamUrl 3, sStreamName 4, iLessonId 5.
     */
    public int iLessonId = 0;
    public int iRspCode = 0;
    public long lLiveId = 0;
    /**
     * Strings start empty, not null, so a default-built object writes all six tags.
     */
    public String sFailedNotice = "";
    public String sStreamName = "";
    public String sUpStreamUrl = "";

    public String className() {
        return "YaoGuo.BeginYGLiveRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.BeginYGLiveRsp";
    }

    public BeginYGLiveRsp() {
    }

    /**
     * Parameters follow tag order 0 to 5, so iLessonId comes last even though it is declared
     * first.
     */
    public BeginYGLiveRsp(int iRspCode, long lLiveId, String sFailedNotice, String sUpStreamUrl, String sStreamName, int iLessonId) {
        this.iRspCode = iRspCode;
        this.lLiveId = lLiveId;
        this.sFailedNotice = sFailedNotice;
        this.sUpStreamUrl = sUpStreamUrl;
        this.sStreamName = sStreamName;
        this.iLessonId = iLessonId;
    }

    public int getIRspCode() {
        return this.iRspCode;
    }

    public void setIRspCode(int iRspCode) {
        this.iRspCode = iRspCode;
    }

    public long getLLiveId() {
        return this.lLiveId;
    }

    public void setLLiveId(long lLiveId) {
        this.lLiveId = lLiveId;
    }

    public String getSFailedNotice() {
        return this.sFailedNotice;
    }

    public void setSFailedNotice(String sFailedNotice) {
        this.sFailedNotice = sFailedNotice;
    }

    public String getSUpStreamUrl() {
        return this.sUpStreamUrl;
    }

    public void setSUpStreamUrl(String sUpStreamUrl) {
        this.sUpStreamUrl = sUpStreamUrl;
    }

    public String getSStreamName() {
        return this.sStreamName;
    }

    public void setSStreamName(String sStreamName) {
        this.sStreamName = sStreamName;
    }

    public int getILessonId() {
        return this.iLessonId;
    }

    public void setILessonId(int iLessonId) {
        this.iLessonId = iLessonId;
    }

    /**
     * A string set to null drops its tag; with all three strings null, only tags 0, 1 and 5 are
     * written.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iRspCode, 0);
        jceOutputStream.write(this.lLiveId, 1);
        if (this.sFailedNotice != null) {
            jceOutputStream.write(this.sFailedNotice, 2);
        }
        if (this.sUpStreamUrl != null) {
            jceOutputStream.write(this.sUpStreamUrl, 3);
        }
        if (this.sStreamName != null) {
            jceOutputStream.write(this.sStreamName, 4);
        }
        jceOutputStream.write(this.iLessonId, 5);
    }

    /**
     * Numeric reads pass the current value as the default for an absent tag, and every read sets
     * the required flag to false.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.iRspCode = jceInputStream.read(this.iRspCode, 0, false);
        this.lLiveId = jceInputStream.read(this.lLiveId, 1, false);
        this.sFailedNotice = jceInputStream.readString(2, false);
        this.sUpStreamUrl = jceInputStream.readString(3, false);
        this.sStreamName = jceInputStream.readString(4, false);
        this.iLessonId = jceInputStream.read(this.iLessonId, 5, false);
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer displayer = new JceDisplayer(stringBuilder, i);
        displayer.display(this.iRspCode, "iRspCode");
        displayer.display(this.lLiveId, "lLiveId");
        displayer.display(this.sFailedNotice, "sFailedNotice");
        displayer.display(this.sUpStreamUrl, "sUpStreamUrl");
        displayer.display(this.sStreamName, "sStreamName");
        displayer.display(this.iLessonId, "iLessonId");
    }

    /**
     * All six fields must match through JceUtil.equals; a null argument gives false.
     */
    public boolean equals(Object obj) {
        boolean isEqual = false;
        if (obj != null) {
            BeginYGLiveRsp beginYGLiveRsp = (BeginYGLiveRsp) obj;
            if (JceUtil.equals(this.iRspCode, beginYGLiveRsp.iRspCode) && JceUtil.equals(this.lLiveId, beginYGLiveRsp.lLiveId) && JceUtil.equals(this.sFailedNotice, beginYGLiveRsp.sFailedNotice) && JceUtil.equals(this.sUpStreamUrl, beginYGLiveRsp.sUpStreamUrl) && JceUtil.equals(this.sStreamName, beginYGLiveRsp.sStreamName) && JceUtil.equals(this.iLessonId, beginYGLiveRsp.iLessonId)) {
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
