/*
 * Wraps a single list of strings as a JCE struct under tag 0. The static cache_modelList is passed
 * to the stream reader so it knows the list's element type while decoding. modelList starts as
 * null, so writeTo writes nothing until a list is set through the constructor or setModelList.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class UserInfoReq extends JceStruct implements Cloneable {
    /**
     * A single instance shared by all UserInfoReq objects, used only as a type template in
     * readFrom.
     */
    static ArrayList<String> cache_modelList = new ArrayList<>();
    public ArrayList<String> modelList = null;

    static {
        // Element prototype telling the reader the list holds strings
        cache_modelList.add("");
    }

    public String className() {
        return "YaoGuo.UserInfoReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.UserInfoReq";
    }

    public UserInfoReq() {
    }

    public UserInfoReq(ArrayList<String> modelList) {
        this.modelList = modelList;
    }

    public ArrayList<String> getModelList() {
        return this.modelList;
    }

    public void setModelList(ArrayList<String> modelList) {
        this.modelList = modelList;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        UserInfoReq userInfoReq = (UserInfoReq) o;
        if (JceUtil.equals(this.modelList, userInfoReq.modelList)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Object.clone copies shallowly, so the clone and the original refer to the same ArrayList.
     * Adding an item through either one is seen by both.
     */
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
     * When modelList is null no tag is written, so the encoded struct is empty.
     */
    @Override
    public void writeTo(JceOutputStream os) {
        if (this.modelList != null) {
            os.write(this.modelList, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        // The cache list acts as the template for tag 0, which is read as optional. The result is
        // cast to the raw ArrayList type.
        this.modelList = (ArrayList) is.read((Object) cache_modelList, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.modelList, "modelList");
    }
}
