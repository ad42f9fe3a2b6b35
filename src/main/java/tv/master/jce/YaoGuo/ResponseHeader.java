package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

/**
 * Wire form of a response header. Each field travels under a fixed number from 0 to 5, and writeTo
 * and readFrom must use the same number for the same field.
 */
public final class ResponseHeader extends JceStruct implements Cloneable {
	/**
	 * jce版本
	 */
	public String version = "";
	/**
	 * 返回码
	 */
	public int returnCode = 0;
	/**
	 * 返回消息
	 */
	public String message = "";
	/**
	 * 错误详细信息
	 */
	public String description = "";
	/**
	 * 当前时间戳
	 */
	public long currentTime = 0;
	/**
	 * 消息自增id
	 */
	public long responseId = 0;

	public String className() {
		return "YaoGuo.ResponseHeader";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.ResponseHeader";
	}

	public ResponseHeader() {
	}

	/**
	 * Stores each argument as given. A null message or description is later left out by writeTo.
	 */
	public ResponseHeader(String version, int returnCode, String message, String description, long currentTime,
			long responseId) {
		this.version = version;
		this.returnCode = returnCode;
		this.message = message;
		this.description = description;
		this.currentTime = currentTime;
		this.responseId = responseId;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public int getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(int returnCode) {
		this.returnCode = returnCode;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public long getCurrentTime() {
		return currentTime;
	}

	public void setCurrentTime(long currentTime) {
		this.currentTime = currentTime;
	}

	public long getResponseId() {
		return responseId;
	}

	public void setResponseId(long responseId) {
		this.responseId = responseId;
	}

	/**
	 * All six fields take part, so a field added to writeTo and readFrom belongs here and in
	 * display too.
	 */
	public boolean equals(Object o) {
		if (o == null)
			return false;
		ResponseHeader t = (ResponseHeader) o;
		return (com.duowan.taf.jce.e.a((Object) (version), (Object) (t.version))
				&& com.duowan.taf.jce.e.a((int) (returnCode), (int) (t.returnCode))
				&& com.duowan.taf.jce.e.a((Object) (message), (Object) (t.message))
				&& com.duowan.taf.jce.e.a((Object) (description), (Object) (t.description))
				&& com.duowan.taf.jce.e.a((long) (currentTime), (long) (t.currentTime))
				&& com.duowan.taf.jce.e.a((long) (responseId), (long) (t.responseId)));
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
			assert false; // impossible
		}
		return o;
	}

	public void writeTo(com.duowan.taf.jce.d _os) {
		// Unlike message and description, version is handed on even when null.
		_os.c(version, 0);
		_os.a(returnCode, 1);
		if (null != message) {
			_os.c(message, 2);
		}
		if (null != description) {
			_os.c(description, 3);
		}
		_os.a(currentTime, 4);
		_os.a(responseId, 5);
	}

	public void readFrom(com.duowan.taf.jce.c _is) {
		// Only version and returnCode pass true as the last argument; every later field passes
		// false.
		this.version = _is.a(0, true);
		this.returnCode = _is.a(returnCode, 1, true);
		this.message = _is.a(2, false);
		this.description = _is.a(3, false);
		this.currentTime = _is.a(currentTime, 4, false);
		this.responseId = _is.a(responseId, 5, false);
	}

	public void display(StringBuilder _os, int _level) {
		com.duowan.taf.jce.b _ds = new com.duowan.taf.jce.b(_os, _level);
		_ds.a(version, "version");
		_ds.a(returnCode, "returnCode");
		_ds.a(message, "message");
		_ds.a(description, "description");
		_ds.a(currentTime, "currentTime");
		_ds.a(responseId, "responseId");
	}

}
