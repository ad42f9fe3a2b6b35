/*
 * Wraps a list of DepositInfo entries as a JCE struct. writeTo encodes the list under tag 0, and
 * readFrom decodes tag 0 back into a new list. A shared one-element prototype list tells the input
 * stream which element type to build. equals compares only the list, and display renders it for
 * debug text.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class BatchDepositItemReq extends JceStruct implements Cloneable {
    /**
     * Shared by every instance and used only as a type template. The static block below adds one
     * empty DepositInfo so the decoder knows what each element of tag 0 is.
     */
    static ArrayList<DepositInfo> cache_vDepositInfo = new ArrayList<>();
    public ArrayList<DepositInfo> vDepositInfo = null;

    public String className() {
        return "YaoGuo.BatchDepositItemReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.BatchDepositItemReq";
    }

    public BatchDepositItemReq() {
    }

    public BatchDepositItemReq(ArrayList<DepositInfo> vDepositInfo) {
        this.vDepositInfo = vDepositInfo;
    }

    public ArrayList<DepositInfo> getVDepositInfo() {
        return this.vDepositInfo;
    }

    public void setVDepositInfo(ArrayList<DepositInfo> vDepositInfo) {
        this.vDepositInfo = vDepositInfo;
    }

    public boolean equals(Object obj) {
        return obj != null && JceUtil.equals((Object) this.vDepositInfo, (Object) ((BatchDepositItemReq) obj).vDepositInfo);
    }

    public int hashCode() {
        // Always yields 0, after printing the stack trace of an exception it throws and catches
        // itself. Equal and unequal instances therefore all share one hash value.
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
        if (this.vDepositInfo != null) {
            // A null list writes nothing, so tag 0 is simply absent from the stream. The tag
            // number here must stay equal to the one readFrom uses.
            _os.write(this.vDepositInfo, 0);
        }
    }

    static {
        // Runs after the field initializer above because static initializers execute in textual
        // order, so the list already exists when this add happens.
        cache_vDepositInfo.add(new DepositInfo());
    }

    public void readFrom(JceInputStream _is) {
        // false marks tag 0 as not required. The raw ArrayList cast depends on the prototype
        // making the stream return a list of DepositInfo.
        this.vDepositInfo = (ArrayList) _is.read((Object) cache_vDepositInfo, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.vDepositInfo, "vDepositInfo");
    }
}
