/*
 * Carries one int result code, iRetCode, which writeTo encodes as Jce tag 0 and readFrom decodes
 * from the same tag.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class DeleteTrainingRsp extends JceStruct implements Cloneable {

	public String className() {
		return "YaoGuo.DeleteTrainingRsp";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.DeleteTrainingRsp";
	}

	public DeleteTrainingRsp() {
	}

	public DeleteTrainingRsp(int iRetCode) {
		this.iRetCode = iRetCode;
	}

	/**
	 * Responses compare equal when iRetCode matches.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		DeleteTrainingRsp other = (DeleteTrainingRsp) obj;
		return JceUtil.equals(iRetCode, other.iRetCode);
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

	public int iRetCode;

	public int getIRetCode() {
		return iRetCode;
	}

	public void setIRetCode(int iRetCode) {
		this.iRetCode = iRetCode;
	}

	/**
	 * Tag 0 is written for every iRetCode value, 0 included.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(iRetCode, 0);
	}

	/**
	 * The tag is optional; when it is missing, iRetCode keeps the value it already had, so reading
	 * an empty stream into an object built with iRetCode 5 leaves it at 5.
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		this.iRetCode = _is.read(this.iRetCode, 0, false);
	}

	/**
	 * Appends iRetCode, labelled by name, at indentation level _level.
	 */
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iRetCode, "iRetCode");
	}

}
