/*
 * Defines a login response that pairs a TubeId with an int result code and serializes both in JCE
 * tagged form. The id uses tag 0 and the code uses tag 1, in both writeTo and readFrom. Keeping
 * those numbers in step is what lets a written response be read back.
 */
package tv.master.websocket.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class TLoginRsp extends JceStruct implements Cloneable {
    public TubeId tId = null;
    public int iResCode = 0;

    public String className() {
        return "Master.TLoginRsp";
    }

    public String fullClassName() {
        return "tv.master.websocket.jce.TLoginRsp";
    }

    /**
     * Gives a null id and result code 0 until decoding or the setters change them.
     */
    public TLoginRsp() {
        setTId(this.tId);
        setIResCode(this.iResCode);
    }

    public TLoginRsp(TubeId tId, int iResCode) {
        setTId(tId);
        setIResCode(iResCode);
    }

    public TubeId getTId() {
        return this.tId;
    }

    public void setTId(TubeId tId) {
        this.tId = tId;
    }

    public int getIResCode() {
        return this.iResCode;
    }

    public void setIResCode(int iResCode) {
        this.iResCode = iResCode;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            TLoginRsp other = (TLoginRsp) o;
            // Two responses are equal only when the id and the result code both match.
            return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.iResCode, other.iResCode);
        } else {
            return false;
        }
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
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return copy;
    }

    public void writeTo(JceOutputStream out) {
        // Tag 0 is left out when tId is null, and readFrom reads it as optional.
        if (this.tId != null) {
            out.write(this.tId, 0);
        }

        // The result code is always written, including when it is 0.
        out.write(this.iResCode, 1);
    }

    /**
     * A single instance is kept for the whole class and passed to the stream only to name the
     * struct type of tag 0.
     */
    static TubeId cache_tId = null;

    public void readFrom(JceInputStream in) {
        if (cache_tId == null) {
            cache_tId = new TubeId();
        }

        this.setTId((TubeId) in.read(cache_tId, 0, false));
        // If tag 1 is missing, the current iResCode is returned unchanged.
        this.setIResCode(in.read(this.iResCode, 1, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.iResCode, "iResCode");
    }
}
