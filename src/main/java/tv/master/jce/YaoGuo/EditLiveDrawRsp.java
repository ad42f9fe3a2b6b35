/*
 * Wraps a single LiveDrawBaseInfo and moves it through the Jce format under tag 0. writeTo leaves
 * tag 0 out when drawInfo is null, and readFrom decodes it as optional through the static
 * template, so an empty object can be written and read back without error.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class EditLiveDrawRsp extends JceStruct implements Cloneable {
    /**
     * Template that tells the stream to decode tag 0 as a LiveDrawBaseInfo; shared by all
     * instances.
     */
    static LiveDrawBaseInfo cache_drawInfo = new LiveDrawBaseInfo();
    public LiveDrawBaseInfo drawInfo = null;

    public String className() {
        return "YaoGuo.EditLiveDrawRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.EditLiveDrawRsp";
    }

    public EditLiveDrawRsp() {
    }

    public EditLiveDrawRsp(LiveDrawBaseInfo drawInfo) {
        this.drawInfo = drawInfo;
    }

    public LiveDrawBaseInfo getDrawInfo() {
        return this.drawInfo;
    }

    public void setDrawInfo(LiveDrawBaseInfo drawInfo) {
        this.drawInfo = drawInfo;
    }

    /**
     * Equal only when both drawInfo values match through JceUtil.equals; any non-null argument of
     * another type makes the cast throw.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        EditLiveDrawRsp t = (EditLiveDrawRsp) o;
        if (!JceUtil.equals(this.drawInfo, t.drawInfo)) {
            return false;
        }
        return true;
    }

    /**
     * Prints a stack trace and returns 0 for every instance.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy: the clone and the original point at the same LiveDrawBaseInfo.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        if (this.drawInfo != null) {
            _os.write(this.drawInfo, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.drawInfo = (LiveDrawBaseInfo) _is.read(cache_drawInfo, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.drawInfo, "drawInfo");
    }
}
