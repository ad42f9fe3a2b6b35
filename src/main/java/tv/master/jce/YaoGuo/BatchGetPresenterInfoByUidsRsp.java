/*
 * Wraps a list of PresenterBaseInfo entries as a JCE struct at tag 0. writeTo emits the list only
 * when it is non-null. readFrom decodes it using a static prototype list that holds one empty
 * PresenterBaseInfo. equals compares just the list, and display prints it under the name vInfo.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class BatchGetPresenterInfoByUidsRsp extends JceStruct implements Cloneable {
    /**
     * Static template shared by all instances and never exposed. Its one element tells the stream
     * to build PresenterBaseInfo objects for tag 0.
     */
    static ArrayList<PresenterBaseInfo> cache_vInfo = new ArrayList<>();
    public ArrayList<PresenterBaseInfo> vInfo = null;

    public String className() {
        return "YaoGuo.BatchGetPresenterInfoByUidsRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.BatchGetPresenterInfoByUidsRsp";
    }

    public BatchGetPresenterInfoByUidsRsp() {
    }

    public BatchGetPresenterInfoByUidsRsp(ArrayList<PresenterBaseInfo> vInfo) {
        this.vInfo = vInfo;
    }

    public ArrayList<PresenterBaseInfo> getVInfo() {
        return this.vInfo;
    }

    public void setVInfo(ArrayList<PresenterBaseInfo> vInfo) {
        this.vInfo = vInfo;
    }

    public boolean equals(Object obj) {
        return obj != null && JceUtil.equals((Object) this.vInfo, (Object) ((BatchGetPresenterInfoByUidsRsp) obj).vInfo);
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
        if (this.vInfo != null) {
            // Leaving a null list unwritten means tag 0 is absent on the wire.
            _os.write(this.vInfo, 0);
        }
    }

    static {
        // Seeds the prototype once at class load, after the field initializer has created the
        // list.
        cache_vInfo.add(new PresenterBaseInfo());
    }

    public void readFrom(JceInputStream _is) {
        // Uses the same tag 0 as writeTo. false marks the field as not required, and the raw cast
        // depends on the prototype's element type.
        this.vInfo = (ArrayList) _is.read((Object) cache_vInfo, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.vInfo, "vInfo");
    }
}
