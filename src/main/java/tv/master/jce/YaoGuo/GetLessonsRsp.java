/*
 * Holds the reply to a lesson request: a response type code, a category name and a list of
 * LessonInfo entries on tags 0, 1 and 2. writeTo sends the int always and the name and list only
 * when non-null; readFrom reads the same tags, none of them required. Decoding the list depends on
 * cache_vInfo, which the static block seeds with one empty LessonInfo so the stream knows what
 * element type to build. display prints the three fields for logging.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 获取课程返回
 */
public final class GetLessonsRsp extends JceStruct implements Cloneable {

    static int cache_eRspType = 0;
    /**
     * Prototype list for decoding tag 2. It must hold a sample element before readFrom runs, and
     * the static block below adds it when the class is loaded.
     */
    static ArrayList<LessonInfo> cache_vInfo = new ArrayList<LessonInfo>();
    /**
     * 返回的类型
     */
    public int eRspType = 0;
    /**
     * 类目名称
     */
    public String sTypeName = "";
    /**
     * 小节数据
     */
    public ArrayList<LessonInfo> vInfo = null;

    public GetLessonsRsp() {

    }

    public GetLessonsRsp(int eRspType, String sTypeName, ArrayList<LessonInfo> vInfo) {
        this.eRspType = eRspType;
        this.sTypeName = sTypeName;
        this.vInfo = vInfo;
    }

    @Override
    public boolean equals(Object o) {
        // Field-by-field comparison; the string and list are cast to Object so JceUtil compares
        // them as objects, and a null argument yields false.
        boolean ret = false;
        if (o != null) {
            GetLessonsRsp other = (GetLessonsRsp) o;
            ret = true
                    && JceUtil.equals(this.eRspType, other.eRspType)
                    && JceUtil.equals((Object) this.sTypeName, (Object) other.sTypeName)
                    && JceUtil.equals((Object) this.vInfo, (Object) other.vInfo)
                    ;
        }
        return ret;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * eRspType goes out even when 0. A null sTypeName or vInfo is skipped, while an empty string
     * or empty list is still written.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.eRspType, 0);
        if (null != this.sTypeName) {
            _os.write(this.sTypeName, 1);
        }
        if (null != this.vInfo) {
            _os.write(this.vInfo, 2);
        }
    }

    /**
     * eRspType falls back to its current value when tag 0 is missing. The list is decoded against
     * cache_vInfo and stored as a raw ArrayList, so its element type rests on that sample.
     */
    public void readFrom(JceInputStream _is) {
        this.eRspType = _is.read(this.eRspType, 0, false);
        this.sTypeName = _is.readString(1, false);
        this.vInfo = (ArrayList) _is.read((Object) cache_vInfo, 2, false);
    }

    static {
        // One element is enough to give the stream the element type; this runs after the field
        // initializer above, so cache_vInfo already exists.
        cache_vInfo.add(new LessonInfo());
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.eRspType, "eRspType");
        _ds.display(this.sTypeName, "sTypeName");
        _ds.display(this.vInfo, "vInfo");
    }

    public String className() {
        return "YaoGuo.GetLessonsRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetLessonsRsp";
    }

    public int getERspType() {
        return eRspType;
    }

    public void setERspType(int eRspType) {
        this.eRspType = eRspType;
    }

    public String getSTypeName() {
        return sTypeName;
    }

    public void setSTypeName(String sTypeName) {
        this.sTypeName = sTypeName;
    }

    public ArrayList<LessonInfo> getVInfo() {
        return vInfo;
    }

    public void setVInfo(ArrayList<LessonInfo> vInfo) {
        this.vInfo = vInfo;
    }
}
