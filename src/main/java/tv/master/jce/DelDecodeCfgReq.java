/*
 * Holds a list of model strings as a JCE-serializable request struct. writeTo puts the list at tag
 * 0, and readFrom reads tag 0 back as an optional field, so both methods must keep using the same
 * tag number. During decoding, a static list that all instances share tells the stream what
 * element type to expect. equals compares the list contents through JceUtil, and display prints
 * the list under the label "modelList".
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class DelDecodeCfgReq extends JceStruct implements Cloneable
{
	/**
	 * Returns the name under the YaoGuo namespace, while fullClassName below returns the Java
	 * package path.
	 */
	public String className() {
		return "YaoGuo.DelDecodeCfgReq";
	}

	public String fullClassName() {
		return "tv.master.jce.DelDecodeCfgReq";
	}

    /**
     * Null by default. While it stays null, writeTo leaves tag 0 out of the output entirely.
     */
    public ArrayList<String> modelList = null;

    public DelDecodeCfgReq() {
        setModelList(this.modelList);
    }

    public DelDecodeCfgReq(ArrayList<String> modelList) {
        setModelList(modelList);
    }

    public ArrayList<String> getModelList() {
        return modelList;
    }

    public void setModelList(ArrayList<String> modelList) {
        this.modelList = modelList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DelDecodeCfgReq t = (DelDecodeCfgReq) o;
        return (
                JceUtil.equals(this.modelList, t.modelList)
        );
    }

    @Override
    public int hashCode() {
        try {
            if (true) {
                throw new Exception("Need define key first!");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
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

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.modelList != null) {
            _os.write(modelList, 0);
        }
    }

    /**
     * The first readFrom of any instance builds this list, and every later read reuses it. It is
     * only a type template and never holds decoded data.
     */
    static ArrayList<String> cache_modelList;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_modelList) {
            cache_modelList = new ArrayList<String>();
            // The single empty string is there so the stream has a sample element to learn the
            // String element type from.
            String tmp_0 = "";
            cache_modelList.add(tmp_0);
        }

        // Passing false makes tag 0 optional, so a stream without the list does not fail the read.
        setModelList((ArrayList<String>) _is.read(cache_modelList, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.modelList, "modelList");
    }

}
