/*
 * Carries a single integer count as a JCE-serializable response struct. writeTo always emits
 * changeNum at tag 0, because a primitive has no null case to skip. readFrom reads the same tag
 * back and passes the field's current value as the default. equals compares the count, and display
 * prints it under the label "changeNum".
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class DelDecodeCfgRsp extends JceStruct implements Cloneable
{
	public String className() {
		return "YaoGuo.DelDecodeCfgRsp";
	}

	public String fullClassName() {
		return "tv.master.jce.DelDecodeCfgRsp";
	}

    /**
     * Starts at 0, so a freshly built instance hands 0 to readFrom as its fallback.
     */
    public int changeNum = 0;
    public DelDecodeCfgRsp() {
        setChangeNum(this.changeNum);
    }

    public DelDecodeCfgRsp(int changeNum) {
        setChangeNum(changeNum);
    }

    public int getChangeNum() {
        return changeNum;
    }

    public void setChangeNum(int changeNum) {
        this.changeNum = changeNum;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DelDecodeCfgRsp t = (DelDecodeCfgRsp) o;
        return (
                JceUtil.equals(this.changeNum, t.changeNum)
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
        // Written unconditionally, so every encoded response carries tag 0, even when the count is
        // 0.
        _os.write(this.changeNum, 0);
    }


    @Override
    public void readFrom(JceInputStream _is) {
        // On a new instance the default is 0, so a stream that lacks tag 0 leaves the count at 0
        // and does not fail, because the field is optional.
        setChangeNum(_is.read(this.changeNum, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.changeNum, "changeNum");
    }

}
