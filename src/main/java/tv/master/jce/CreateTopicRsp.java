/*
 * Holds a single long topic id as a tagged struct for the stream codec. writeTo emits the id under
 * tag 0, and readFrom reads tag 0 back through the setter, keeping the current value when that tag
 * is absent. equals compares the id, display prints it under its field name, and clone gives a
 * field-by-field copy.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CreateTopicRsp extends JceStruct implements Cloneable {
    public long lTopicId;

    /**
     * Returns a fixed struct name whose prefix differs from the Java package name that
     * fullClassName returns.
     */
    public String className() {
        return "YaoGuo.CreateTopicRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.CreateTopicRsp";
    }

    /**
     * Leaves the id at 0, since passing the field to its own setter reassigns the same value.
     */
    public CreateTopicRsp() {
        this.lTopicId = 0L;
        setLTopicId(this.lTopicId);
    }

    public CreateTopicRsp(long lTopicId) {
        this.lTopicId = 0L;
        setLTopicId(lTopicId);
    }

    public long getLTopicId() {
        return this.lTopicId;
    }

    public void setLTopicId(long lTopicId) {
        this.lTopicId = lTopicId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CreateTopicRsp t = (CreateTopicRsp) o;
        return JceUtil.equals(this.lTopicId, t.lTopicId);
    }

    @Override
    public int hashCode() {
        // Every call prints the stack trace of an exception it throws and catches itself, then
        // returns 0, so all instances hash alike.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        // Object.clone copies the one long field directly, and the catch cannot run because the
        // class implements Cloneable.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lTopicId, 0);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // The current id is handed in as the fallback, so a stream without tag 0 leaves it
        // unchanged (0 on a fresh instance).
        setLTopicId(_is.read(this.lTopicId, 0, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lTopicId, "lTopicId");
    }
}
