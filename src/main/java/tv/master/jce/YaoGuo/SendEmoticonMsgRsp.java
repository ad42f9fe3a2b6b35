/*
 * Carries the single status value answering an emoticon send, encoded as tag 0; equality, hashing
 * and display follow the same pattern as the request.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 发送表情应答
 */
public final class SendEmoticonMsgRsp extends JceStruct implements Cloneable
{

	public String className() {
		return "YaoGuo.SendEmoticonMsgRsp";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.SendEmoticonMsgRsp";
	}

	public SendEmoticonMsgRsp () {
		// Status starts at 0, and writeTo always emits tag 0 because an int cannot be null.
		iStatus = 0;
	}

	public SendEmoticonMsgRsp (int iStatus_) {
		this.iStatus = iStatus_;
	}

	/**
	 * 状态值
	 */
	public int iStatus;

	public int getIStatus() {
		return iStatus;
	}

	public void setIStatus(int iStatus) {
		this.iStatus = iStatus;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;

		SendEmoticonMsgRsp t = (SendEmoticonMsgRsp) o;
		return (JceUtil.equals(iStatus, t.iStatus));
	}

	public int hashCode() {
		try {
			// Prints a stack trace on every call, then returns 0.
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
			assert false; // impossble
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(iStatus, 0);
	}

	public void readFrom(JceInputStream _is) {
		// Passing the current iStatus as the default means a stream without tag 0 leaves the value
		// unchanged.
		this.iStatus = _is.read(this.iStatus, 0, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iStatus, "iStatus");
	}

}
