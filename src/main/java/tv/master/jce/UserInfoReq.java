/*
 * Wraps one optional list of strings as a Jce request struct under tag 0. writeTo omits the list
 * when it is null. readFrom decodes it using a static prototype list that tells the stream what
 * element type to expect.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

@SuppressWarnings("serial")
public final class UserInfoReq extends JceStruct implements Cloneable {

    /**
     * Starts null rather than empty, so a request built with the no-argument constructor writes
     * nothing at all.
     */
    public ArrayList<String> modelList = null;

    public String className() {
        return "YaoGuo.UserInfoReq";
    }

    public String fullClassName() {
        return "tv.master.jce.UserInfoReq";
    }

    public UserInfoReq() {
        setModelList(this.modelList);
    }

    public UserInfoReq(ArrayList<String> modelList) {
        setModelList(modelList);
    }

    public ArrayList<String> getModelList() {
        return this.modelList;
    }

    public void setModelList(ArrayList<String> modelList) {
        this.modelList = modelList;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        UserInfoReq t = (UserInfoReq) o;
        return (JceUtil.equals(this.modelList, t.modelList));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.modelList) {
            _os.write(this.modelList, 0);
        }
    }

    /**
     * Prototype list shared by all instances and built on the first readFrom; its single empty
     * string marks the list elements as strings for the stream.
     */
    static ArrayList<String> cache_modelList;

    public void readFrom(JceInputStream _is) {
        if (null == cache_modelList) {
            cache_modelList = new ArrayList<String>();
            String tmp_0 = "";
            cache_modelList.add(tmp_0);
        }
        // Whatever the stream yields for tag 0 is cast to ArrayList<String> without a check and
        // replaces the current list.
        this.modelList = (ArrayList<String>) _is.read(cache_modelList, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.modelList, "modelList");
    }

}
