/*
 * Carries the response for recommended activity rooms: a list of entries plus the activity name
 * and display type, in Jce tagged encoding. writeTo puts the list at tag 0, the name at tag 1 and
 * the display type at tag 2, skipping nulls, and readFrom decodes those tags in the same order.
 * Each list element is a RecActivity, which encodes and decodes its own fields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * API 推荐活动房间返回数据结构
 */
public final class RecActivityRsp extends JceStruct implements Cloneable {
    /**
     * 活动数组
     */
    public java.util.ArrayList<RecActivity> vList = null;

    /**
     * 活动名称
     */
    public String sName = "";

    /**
     * 展示类型
     */
    public int display_type = 0;

    public RecActivityRsp() {
    }
    public String className() {
        return "YaoGuo.RecActivityRsp";
    }
    public String fullClassName() {
        return "tv.master.jce.YaoGuo.RecActivityRsp";
    }
    /**
     * The list is stored by reference, not copied, so later changes to the caller's list show up
     * in this object.
     */
    public RecActivityRsp(java.util.ArrayList<RecActivity> vList, String sName, int display_type) {
        this.vList = vList;
        this.sName = sName;
        this.display_type = display_type;
    }
    public java.util.ArrayList<RecActivity> getVList() {
        return vList;
    }
    public void setVList(java.util.ArrayList<RecActivity> vList) {
        this.vList = vList;
    }
    public String getSName() {
        return sName;
    }
    public void setSName(String sName) {
        this.sName = sName;
    }
    public int getDisplay_type() {
        return display_type;
    }
    public void setDisplay_type(int display_type) {
        this.display_type = display_type;
    }
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        RecActivityRsp t = (RecActivityRsp) o;

        // A null argument gives false; the list is compared through JceUtil.equals just like the
        // two scalar fields.
        return (JceUtil.equals(vList,t.vList) &&
                JceUtil.equals(sName,t.sName) &&
                JceUtil.equals(display_type,t.display_type));
    }
    @Override
    public int hashCode() {
        try{
            throw new Exception("Need define key first!");
        }
        catch (Exception e){
            e.printStackTrace();
        }

        return 0;
    }
    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: the clone holds the same ArrayList instance, so entries added or
            // removed through one are seen through the other.
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
            assert false; // 不可能
        }
        return o;
    }
    @Override
    public void writeTo(JceOutputStream _os) {
        // A null list is omitted entirely, while display_type is always written.
        if (null != vList) {
            _os.write(vList, 0);
        }
        if (null != sName) {
            _os.write(sName, 1);
        }
        _os.write(display_type, 2);
    }

    static java.util.ArrayList<RecActivity> cache_vList;
    static {
        // Builds a one-element list holding a blank RecActivity, shared by all instances; readFrom
        // hands it to the stream as a sample of the element type for tag 0.
        cache_vList = new java.util.ArrayList<RecActivity>();
        RecActivity tmp0 = new RecActivity();
        cache_vList.add(tmp0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Casting the prototype to Object selects the generic read call, whose untyped result is
        // cast back to the list type.
        this.vList = (java.util.ArrayList<RecActivity>) _is.read((Object) cache_vList, 0, false);
        this.sName = _is.readString(1, false);
        this.display_type = _is.read(this.display_type, 2, false);
    }
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vList, "vList");
        _ds.display(sName, "sName");
        _ds.display(display_type, "display_type");
    }

}
