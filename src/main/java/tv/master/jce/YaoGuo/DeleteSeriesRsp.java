/*
 * Carries a single int result code, iRspCode, which writeTo encodes as Jce tag 0 and readFrom
 * decodes from the same tag.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class DeleteSeriesRsp extends JceStruct implements Cloneable {

	public String className() {
		return "YaoGuo.DeleteSeriesRsp";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.DeleteSeriesRsp";
	}

	public DeleteSeriesRsp() {
	}

	public DeleteSeriesRsp(int iRspCode) {
		this.iRspCode = iRspCode;
	}

	/**
	 * Two responses are equal when their iRspCode values match.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		DeleteSeriesRsp other = (DeleteSeriesRsp) obj;
		return JceUtil.equals(iRspCode, other.iRspCode);
	}

	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	public int iRspCode;

	public int getIRspCode() {
		return iRspCode;
	}

	public void setIRspCode(int iRspCode) {
		this.iRspCode = iRspCode;
	}

	/**
	 * Writes iRspCode under tag 0 for every value, including 0.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(iRspCode, 0);
	}

	/**
	 * Tag 0 is optional; if it is absent, iRspCode keeps its current value, so a new object reads
	 * an empty stream as 0.
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		this.iRspCode = _is.read(this.iRspCode, 0, false);
	}

	/**
	 * Appends iRspCode with its name label at indentation level _level.
	 */
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iRspCode, "iRspCode");
	}

}
