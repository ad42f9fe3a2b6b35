/*
 * Carries one UserId as tag 0 of a JCE struct. writeTo serialises it and readFrom rebuilds it
 * using the same tag number, and display prints it under the name tId. The static cache_tId object
 * is shared by every instance, and readFrom hands it to reader.read and casts the result back to
 * UserId.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class CommonReq extends JceStruct implements Cloneable {
    public String className() {
        return "YaoGuo.CommonReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.CommonReq";
    }

    /**
     * One static UserId shared by all instances; readFrom passes it to reader.read for tag 0
     * instead of passing the field itself.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;

    public CommonReq() {
    }

    public CommonReq(UserId tId) {
        this.tId = tId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }


    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (obj == null) {
            return false;
        }
        CommonReq commonReq = (CommonReq) obj;
        if (!JceUtil.equals(this.tId, commonReq.tId)) {
            result = false;
        }
        return result;
    }


    // No key fields are defined, so every instance hashes to 0.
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
    public void writeTo(JceOutputStream writer) {
        // A null tId writes nothing, so the stream then has no tag 0.
        if (this.tId != null) {
            writer.write(this.tId, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream reader) {
        this.tId = (UserId) reader.read(cache_tId, 0, false);
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer formatter = new JceDisplayer(stringBuilder, level);
        formatter.display(this.tId, "tId");
    }
}
