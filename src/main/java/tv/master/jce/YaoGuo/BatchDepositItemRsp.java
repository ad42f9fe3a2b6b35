/*
 * Wraps a list of DepositResult entries as a JCE struct with a single field at tag 0. writeTo
 * emits the list only when it is set. readFrom decodes it using a static one-element prototype
 * list, which is filled once when the class loads. equals compares the list, hashCode is a
 * constant, and display prints the list under its field name.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class BatchDepositItemRsp extends JceStruct implements Cloneable {
    /**
     * Never handed out to callers. Its single DepositResult element, added in the static block,
     * only tells JceInputStream what type each decoded element should be.
     */
    static ArrayList<DepositResult> cache_vDepositResult = new ArrayList<>();
    public ArrayList<DepositResult> vDepositResult = null;

    public String className() {
        return "YaoGuo.BatchDepositItemRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.BatchDepositItemRsp";
    }

    public BatchDepositItemRsp() {
    }

    public BatchDepositItemRsp(ArrayList<DepositResult> vDepositResult) {
        this.vDepositResult = vDepositResult;
    }

    public ArrayList<DepositResult> getVDepositResult() {
        return this.vDepositResult;
    }

    public void setVDepositResult(ArrayList<DepositResult> vDepositResult) {
        this.vDepositResult = vDepositResult;
    }

    public boolean equals(Object obj) {
        // A non-null argument is cast straight to this type, so equality here means only that both
        // lists match under JceUtil.equals, including both being null.
        return obj != null && JceUtil.equals((Object) this.vDepositResult, (Object) ((BatchDepositItemRsp) obj).vDepositResult);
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
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vDepositResult != null) {
            // Skipping a null list keeps the field optional on the wire. A reader that later finds
            // tag 0 missing gets no value for it.
            _os.write(this.vDepositResult, 0);
        }
    }

    static {
        // Must come after the field initializer; in textual order the list is created first, then
        // receives its prototype element.
        cache_vDepositResult.add(new DepositResult());
    }

    public void readFrom(JceInputStream _is) {
        // Tag 0 and the prototype must mirror writeTo. Reading with false means a stream lacking
        // tag 0 does not fail for a missing required field.
        this.vDepositResult = (ArrayList) _is.read((Object) cache_vDepositResult, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.vDepositResult, "vDepositResult");
    }
}
