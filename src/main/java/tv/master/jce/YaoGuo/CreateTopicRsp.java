/*
 * Response to topic creation that holds one long, lTopicId, on Jce tag 0. writeTo always writes
 * it, readFrom reads it as optional, and display prints it by name.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class CreateTopicRsp extends JceStruct implements Cloneable {
    public long lTopicId = 0;

    public String className() {
        return "YaoGuo.CreateTopicRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.CreateTopicRsp";
    }

    public CreateTopicRsp() {
    }

    public CreateTopicRsp(long lTopicId) {
        this.lTopicId = lTopicId;
    }

    public long getLTopicId() {
        return this.lTopicId;
    }

    public void setLTopicId(long lTopicId) {
        this.lTopicId = lTopicId;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        CreateTopicRsp t = (CreateTopicRsp) o;
        // Equality depends on lTopicId alone, so two responses for topic 42 are equal no matter
        // how they were built.
        if (JceUtil.equals(this.lTopicId, t.lTopicId)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Written even when 0, since a primitive has no null check, so a reader always finds tag
        // 0.
        _os.write(this.lTopicId, 0);
    }

    public void readFrom(JceInputStream _is) {
        // Passing the current lTopicId as the fallback means that an absent tag leaves a fresh
        // object at 0.
        this.lTopicId = _is.read(this.lTopicId, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.lTopicId, "lTopicId");
    }
}
