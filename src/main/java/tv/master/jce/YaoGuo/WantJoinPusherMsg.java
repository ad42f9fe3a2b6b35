package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

public final class WantJoinPusherMsg extends JceStruct
		implements Cloneable {

	public String msg;

	/**
	 * Starts with an empty msg rather than null, so writeTo includes number 0.
	 */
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
		return e.a((Object) msg, (Object) other.msg);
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
	public void writeTo(d jceoutputstream) {
		// A null msg writes nothing for number 0.
		if (null != msg) {
			jceoutputstream.c(msg, 0);
		}
	}

	@Override
	public void readFrom(c jceinputstream) {
		// msg takes whatever the read returns, with no fallback to the empty-string default.
		this.msg = jceinputstream.a(0, false);
	}

	@Override
	public void display(StringBuilder stringbuilder, int level) {
		b jcedisplaystream = new b(stringbuilder, level);
		jcedisplaystream.a(msg, "msg");
	}
}
