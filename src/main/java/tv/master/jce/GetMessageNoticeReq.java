/*
 * Wraps one SendMessageReq as a JCE struct for the request that fetches a message notice. writeTo
 * encodes it under tag 0 and readFrom decodes it from tag 0. The wrapped request sits in a public
 * field that the accessors, equals, display and both encoding methods read directly, so assigning
 * the field and calling the setter have the same effect.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 获取人人消息的请求
 */

public final class GetMessageNoticeReq extends JceStruct implements Cloneable{
	public SendMessageReq tSendMsgReq = null;
	
	public String className() {
		return "YaoGuo.GetMessageNoticeReq";
	}

	public String fullClassName() {
		return "tv.master.jce.GetMessageNoticeReq";
	}

	public GetMessageNoticeReq() {
		setTSendMsgReq(this.tSendMsgReq);
	}
	
	public GetMessageNoticeReq(SendMessageReq tSendMsgReq) {
		setTSendMsgReq(tSendMsgReq);
	}
	
	public SendMessageReq getTSendMsgReq() {
		return tSendMsgReq;
	}
	
	public void setTSendMsgReq(SendMessageReq tSendMsgReq) {
		this.tSendMsgReq = tSendMsgReq;
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass()!= o.getClass()) {
			return false;
		}
		GetMessageNoticeReq t = (GetMessageNoticeReq) o;
		return (JceUtil.equals(this.tSendMsgReq, t.tSendMsgReq));
	}

	public int hashCode() {
		try {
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
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		// A null request is skipped rather than written, leaving tag 0 absent from the output.
		if (null != tSendMsgReq) {
			_os.write(tSendMsgReq, 0);
		}
	}

	/**
	 * Shared by every instance and built on the first readFrom; it only serves as the type
	 * template for decoding tag 0.
	 */
	static SendMessageReq cache_tSendMsgReq;
	
	public void readFrom(JceInputStream _is) {
		if (cache_tSendMsgReq == null) {
			cache_tSendMsgReq = new SendMessageReq();
		}
		this.setTSendMsgReq((SendMessageReq) _is.read(cache_tSendMsgReq, 0,
				false));
	}
	
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tSendMsgReq, "tSendMsgReq");
	}
}
