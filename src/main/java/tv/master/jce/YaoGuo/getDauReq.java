/*
 * Request struct pairing a UserId with a live id and a lesson id, encoded by writeTo under JCE
 * tags 0, 1 and 2 and decoded by readFrom from the same tags. The static cache_tId is an empty
 * UserId used only as the template that tells the stream which struct type to build for tag 0. All
 * reads are optional, so an encoding that omits a tag is still accepted.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

public final class getDauReq extends JceStruct implements Cloneable {
    /**
     * Shared by all instances; only readFrom uses it, as the decode template for tId.
     */
    static UserId cache_tId = new UserId();
    public int iLessonId = 0;
    public long lLiveId = 0;
    public UserId tId = null;

    public String className() {
        return "YaoGuo.getDauReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.getDauReq";
    }

    public getDauReq() {
    }

    /**
     * Arguments follow the tag order 0, 1, 2 used by writeTo, not the order in which the fields
     * are declared.
     */
    public getDauReq(UserId userId, long liveId, int lessonId) {
        this.tId = userId;
        this.lLiveId = liveId;
        this.iLessonId = lessonId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public long getLLiveId() {
        return this.lLiveId;
    }

    public void setLLiveId(long liveId) {
        this.lLiveId = liveId;
    }

    public int getILessonId() {
        return this.iLessonId;
    }

    public void setILessonId(int lessonId) {
        this.iLessonId = lessonId;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        getDauReq other = (getDauReq) obj;
        // All three fields must match for two requests to be equal.
        return com.duowan.taf.jce.JceUtil.equals(this.tId, other.tId) && com.duowan.taf.jce.JceUtil.equals(this.lLiveId, other.lLiveId) && com.duowan.taf.jce.JceUtil.equals(this.iLessonId, other.iLessonId);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream outputStream) {
        // tId is written only when set, while lLiveId and iLessonId are always written, as 0 if
        // never assigned.
        if (this.tId != null) {
            outputStream.write(this.tId, 0);
        }
        outputStream.write(this.lLiveId, 1);
        outputStream.write(this.iLessonId, 2);
    }

    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream inputStream) {
        // tId is reassigned from the stream on every call, even when tag 0 is absent.
        this.tId = (UserId) inputStream.read(cache_tId, 0, false);
        // Each number read passes the field's current value as the fallback, so a missing tag
        // keeps it; a stream holding only tag 1 = 42 leaves lLiveId 42 and iLessonId at its prior
        // value.
        this.lLiveId = inputStream.read(this.lLiveId, 1, false);
        this.iLessonId = inputStream.read(this.iLessonId, 2, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        com.duowan.taf.jce.JceDisplayer displayer = new com.duowan.taf.jce.JceDisplayer(sb, level);
        // Fields are listed in the same order as their tags.
        displayer.display(this.tId, "tId");
        displayer.display(this.lLiveId, "lLiveId");
        displayer.display(this.iLessonId, "iLessonId");
    }
}
