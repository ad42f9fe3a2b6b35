package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

import java.util.ArrayList;

public final class JoinPusherListRsp extends JceStruct implements Cloneable {
    /**
     * Holds one JoinPusher because generic element types are erased at runtime. The sample element
     * is the only type information handed to readFrom.
     */
    static ArrayList<JoinPusher> cache_data = new ArrayList<>();
    /**
     * Null by default, so a freshly built response passes nothing in writeTo.
     */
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
        return e.a((Object) this.data, (Object) ((JoinPusherListRsp) o).data);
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
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(d bos) {
        if (this.data != null) {
            bos.a(this.data, 0);
        }
    }

    @Override
    public void readFrom(c jceInputStream) {
        // Uses number 0, matching writeTo. The raw cast does not check the element types of the
        // returned list.
        this.data = (ArrayList) jceInputStream.a((Object) cache_data, 0, false);
    }

    @Override
    public void display(StringBuilder sb, int _iLevel) {
        new b(sb, _iLevel).a(this.data, "data");
    }
}
