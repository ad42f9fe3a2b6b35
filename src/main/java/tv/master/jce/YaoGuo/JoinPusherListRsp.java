/*
 * Holds a list of JoinPusher entries as a JCE response with one field at tag 0. writeTo leaves the
 * tag out when the list is null. readFrom decodes the list using a static one-element list as a
 * type template.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class JoinPusherListRsp extends JceStruct implements Cloneable {
    /**
     * The only element of this list, added in the static block below, is a blank JoinPusher that
     * tells the decoder the element type. Instances never keep this list.
     */
    static ArrayList<JoinPusher> cache_data = new ArrayList<>();
    public ArrayList<JoinPusher> data = null;

    static {
        cache_data.add(new JoinPusher());
    }

    public String className() {
        return "YaoGuo.JoinPusherListRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.JoinPusherListRsp";
    }

    public JoinPusherListRsp() {
    }

    public JoinPusherListRsp(ArrayList<JoinPusher> data) {
        this.data = data;
    }

    public ArrayList<JoinPusher> getData() {
        return this.data;
    }

    public void setData(ArrayList<JoinPusher> data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Equality depends only on the list, and JceUtil handles the comparison of the elements.
        return JceUtil.equals((Object) this.data, (Object) ((JoinPusherListRsp) o).data);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            Exception ex = e;
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The clone is shallow, so it shares the same ArrayList, and the same JoinPusher
            // objects, with the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream bos) {
        if (this.data != null) {
            bos.write(this.data, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // read returns Object, so the raw ArrayList cast is needed. The false flag lets tag 0 be
        // absent.
        this.data = (ArrayList) jceInputStream.read((Object) cache_data, 0, false);
    }

    @Override
    public void display(StringBuilder sb, int _iLevel) {
        new JceDisplayer(sb, _iLevel).display(this.data, "data");
    }
}
