package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

import java.util.ArrayList;

/**
 * 获取课程返回
 */
public final class GetLessonsRsp extends JceStruct implements Cloneable {

    static int cache_eRspType = 0;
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

    /**
     * Null gives false. An object of another class throws ClassCastException at the unchecked
     * cast.
     */
    @Override
    public boolean equals(Object o) {
        boolean ret = false;
        if (o != null) {
            GetLessonsRsp other = (GetLessonsRsp) o;
            ret = true
                    && e.a(this.eRspType, other.eRspType)
                    && e.a((Object) this.sTypeName, (Object) other.sTypeName)
                    && e.a((Object) this.vInfo, (Object) other.vInfo)
                    ;
        }
        return ret;
    }

    /**
     * Returns 0 for every instance and prints a stack trace on each call.
     */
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
     * sTypeName and vInfo are skipped when null, while eRspType is always written. Numbers 0 to 2
     * must keep matching readFrom.
     */
    public void writeTo(d _os) {
        _os.a(this.eRspType, 0);
        if (null != this.sTypeName) {
            _os.c(this.sTypeName, 1);
        }
        if (null != this.vInfo) {
            _os.a(this.vInfo, 2);
        }
    }

    /**
     * All three fields are replaced. vInfo is given cache_vInfo as its list argument.
     */
    public void readFrom(c _is) {
        this.eRspType = _is.a(this.eRspType, 0, false);
        this.sTypeName = _is.a(1, false);
        this.vInfo = (ArrayList) _is.a((Object) cache_vInfo, 2, false);
    }

    static {
        // This runs at class load, so cache_vInfo already holds one LessonInfo before any readFrom
        // call.
        cache_vInfo.add(new LessonInfo());
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.eRspType, "eRspType");
        _ds.a(this.sTypeName, "sTypeName");
        _ds.a(this.vInfo, "vInfo");
    }

    /**
     * This is the short name with the YaoGuo prefix, while fullClassName carries the Java package.
     * Both must change on a rename.
     */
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
