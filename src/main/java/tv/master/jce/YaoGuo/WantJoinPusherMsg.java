/*
 * Wraps a single text message in a JCE struct that is written and read under tag 0, with
 * accessors, a field-wise equals and a labelled display.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class WantJoinPusherMsg extends JceStruct
		implements Cloneable {

	/**
	 * Starts as an empty string, but the constructor or setMsg can store null, and writeTo handles
	 * that by omitting tag 0.
	 */
	public String msg;

	public WantJoinPusherMsg() {
		this.msg = "";
	}

	public String className() {
		return "YaoGuo.WantJoinPusherMsg";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.WantJoinPusherMsg";
	}

	public WantJoinPusherMsg(String text) {
		msg = "";
		this.msg = text;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String text) {
		msg = text;
	}

	@Override
	public boolean equals(Object obj) {
		if (null == obj) {
			return false;
		}
		WantJoinPusherMsg other = (WantJoinPusherMsg) obj;
		return JceUtil.equals((Object) msg, (Object) other.msg);
	}

	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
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
		} catch (CloneNotSupportedException ex) {
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream jceoutputstream) {
		// A null message writes nothing, so the stream carries no tag 0 and the reader sees that
		// optional tag as absent.
		if (null != msg) {
			jceoutputstream.write(msg, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream jceinputstream) {
		this.msg = jceinputstream.readString(0, false);
	}

	@Override
	public void display(StringBuilder stringbuilder, int level) {
		JceDisplayer jcedisplaystream = new JceDisplayer(stringbuilder, level);
		jcedisplaystream.display(msg, "msg");
	}
}
