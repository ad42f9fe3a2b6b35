/*
 * Reply struct holding a single long room id, written and read under tag 0. Because a primitive is
 * never null, writeTo always emits the tag, even for 0. equals compares only this value, and
 * display prints it under its name.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AddLiveRoomRsp extends JceStruct implements Cloneable {
    public long lRoomId = 0;

    public String className() {
        return "YaoGuo.AddLiveRoomRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.AddLiveRoomRsp";
    }

    /**
     * Leaves lRoomId at 0 by passing the initializer back through the setter.
     */
    public AddLiveRoomRsp() {
        setLRoomId(this.lRoomId);
    }

    public AddLiveRoomRsp(long lRoomId) {
        setLRoomId(lRoomId);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // The only field compared, so two replies with the same room id are equal.
        if (!JceUtil.equals(this.lRoomId, ((AddLiveRoomRsp) o).lRoomId)) {
            return false;
        }
        return true;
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
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Always written, so a reply with room id 0 still carries tag 0.
        _os.write(this.lRoomId, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current value is passed as the long type template and as the fallback when tag 0 is
        // missing.
        setLRoomId(_is.read(this.lRoomId, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Builds a displayer just for this one field and appends it at indent _level.
        new JceDisplayer(_os, _level).display(this.lRoomId, "lRoomId");
    }
}
