/*
 * Holds the MessageNotice returned for a message-notice request and converts it to and from the
 * JCE wire format, with the notice as the only field under tag 0. writeTo and readFrom must keep
 * using the same tag so that a response written by one side decodes on the other. display prints
 * the notice by field name.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 获取人人消息的响应
 */

public final class GetMessageNoticeRsp extends JceStruct implements Cloneable {
	public MessageNotice tNotice = null;

	public String className() {
		return "YaoGuo.GetMessageNoticeRsp";
	}

	public String fullClassName() {
		return "tv.master.jce.GetMessageNoticeRsp";
	}

	public GetMessageNoticeRsp() {
		setTNotice(this.tNotice);
	}

	public GetMessageNoticeRsp(MessageNotice tNotice) {
		setTNotice(tNotice);
	}

	public MessageNotice getTNotice() {
		return tNotice;
	}

	public void setTNotice(MessageNotice tNotice) {
		this.tNotice = tNotice;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		GetMessageNoticeRsp t = (GetMessageNoticeRsp) o;
		return (JceUtil.equals(this.tNotice, t.tNotice));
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
		// Skipping a null notice means the encoded response has no tag 0 at all.
		if (null != tNotice) {
			_os.write(tNotice, 0);
		}
	}

	/**
	 * Created lazily on the first readFrom and shared by all instances, it tells the stream which
	 * struct type to decode at tag 0.
	 */
	static MessageNotice cache_tNotice;

	public void readFrom(JceInputStream _is) {
		if (cache_tNotice == null) {
			cache_tNotice = new MessageNotice();
		}
		this.setTNotice((MessageNotice) _is.read(cache_tNotice, 0,
				false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tNotice, "tNotice");
	}
}
