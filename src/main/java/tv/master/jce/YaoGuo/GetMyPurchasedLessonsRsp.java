/*
 * Carries a response holding a list of LessonInfo entries as a single JCE list at tag 0. writeTo
 * writes it only when non-null. readFrom decodes tag 0 against the static cache_vInfo template.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Collection;

public final class GetMyPurchasedLessonsRsp extends JceStruct implements Cloneable {
    /**
     * Decoding template for tag 0. Generic types are erased at runtime, so its element is what
     * identifies LessonInfo as the element type.
     */
    static ArrayList<LessonInfo> cache_vInfo = new ArrayList<>();
    public ArrayList<LessonInfo> vInfo = null;

    static {
        // Adds the single placeholder element. An empty template would leave the stream no element
        // type to decode.
        cache_vInfo.add(new LessonInfo());
    }

    public String className() {
        return "YaoGuo.GetMyPurchasedLessonsRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetMyPurchasedLessonsRsp";
    }

    public GetMyPurchasedLessonsRsp() {
    }

    public GetMyPurchasedLessonsRsp(ArrayList<LessonInfo> vInfo) {
        this.vInfo = vInfo;
    }

    public ArrayList<LessonInfo> getVInfo() {
        return this.vInfo;
    }

    public void setVInfo(ArrayList<LessonInfo> vInfo) {
        this.vInfo = vInfo;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (!JceUtil.equals((Object) this.vInfo, (Object) ((GetMyPurchasedLessonsRsp) o).vInfo)) {
            return false;
        }
        return true;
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
        // Only null is skipped. An empty list still goes to write at tag 0, so null and empty
        // differ on the wire.
        if (this.vInfo != null) {
            _os.write((Collection) this.vInfo, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The stream's result is cast unchecked from a plain ArrayList. Its elements are
        // LessonInfo because of the template's element.
        this.vInfo = (ArrayList) _is.read((Object) cache_vInfo, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display((Collection) this.vInfo, "vInfo");
    }
}
