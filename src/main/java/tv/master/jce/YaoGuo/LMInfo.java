/*
 * Groups five values into one JCE struct: four long ids and an open flag. Every field is
 * primitive, so writeTo writes all of tags 0 to 4 on each call, and readFrom reads them back from
 * the same tags. The tags follow the constructor's parameter order (lAUid, lLiveId, lRoomId,
 * lLessonId, bOpen), not the order of the field declarations. display prints each field by name.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class LMInfo extends JceStruct implements Cloneable {
    public long lAUid = 0;
    public long lLessonId = 0;
    public long lLiveId = 0;
    public long lRoomId = 0;
    /**
     * Defaults to true, so a new LMInfo that is never touched encodes true at tag 4.
     */
    public boolean bOpen = true;

    public String className() {
        return "YaoGuo.LMInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.LMInfo";
    }

    public LMInfo() {
    }

    /**
     * Parameter order matches tag order: lAUid 0, lLiveId 1, lRoomId 2, lLessonId 3, bOpen 4.
     */
    public LMInfo(long lAUid, long lLiveId, long lRoomId, long lLessonId, boolean bOpen) {
        this.lAUid = lAUid;
        this.lLiveId = lLiveId;
        this.lRoomId = lRoomId;
        this.lLessonId = lLessonId;
        this.bOpen = bOpen;
    }

    public long getLAUid() {
        return this.lAUid;
    }

    public void setLAUid(long lAUid) {
        this.lAUid = lAUid;
    }

    public long getLLiveId() {
        return this.lLiveId;
    }

    public void setLLiveId(long lLiveId) {
        this.lLiveId = lLiveId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLLessonId() {
        return this.lLessonId;
    }

    public void setLLessonId(long lLessonId) {
        this.lLessonId = lLessonId;
    }

    public boolean getBOpen() {
        return this.bOpen;
    }

    public void setBOpen(boolean bOpen) {
        this.bOpen = bOpen;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        LMInfo info = (LMInfo) o;
        // All five fields must match under JceUtil for two instances to be equal.
        if (JceUtil.equals(this.lAUid, info.lAUid) && JceUtil.equals(this.lLiveId, info.lLiveId) && JceUtil.equals(this.lRoomId, info.lRoomId) && JceUtil.equals(this.lLessonId, info.lLessonId) && JceUtil.equals(this.bOpen, info.bOpen)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            Exception ex = e;
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Every field is a primitive, so the shallow clone from Object.clone already produces
            // an independent copy.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream bos) {
        // No null checks are needed because none of the fields can be null. For example, a default
        // instance writes 0 at tags 0 to 3 and true at tag 4.
        bos.write(this.lAUid, 0);
        bos.write(this.lLiveId, 1);
        bos.write(this.lRoomId, 2);
        bos.write(this.lLessonId, 3);
        bos.write(this.bOpen, 4);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.lAUid = jceInputStream.read(this.lAUid, 0, false);
        this.lLiveId = jceInputStream.read(this.lLiveId, 1, false);
        this.lRoomId = jceInputStream.read(this.lRoomId, 2, false);
        // lLessonId is declared second but read from tag 3, the same tag writeTo uses for it.
        this.lLessonId = jceInputStream.read(this.lLessonId, 3, false);
        this.bOpen = jceInputStream.read(this.bOpen, 4, false);
    }

    @Override
    public void display(StringBuilder sb, int _iLevel) {
        JceDisplayer _os = new JceDisplayer(sb, _iLevel);
        _os.display(this.lAUid, "lAUid");
        _os.display(this.lLiveId, "lLiveId");
        _os.display(this.lRoomId, "lRoomId");
        _os.display(this.lLessonId, "lLessonId");
        _os.display(this.bOpen, "bOpen");
    }
}
