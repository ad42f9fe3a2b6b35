/*
 * Carries the common header of a service reply (version, return code, message, description, time
 * and an id) and converts it to and from the JCE tagged binary format. writeTo and readFrom must
 * agree on each field's tag number, 0 to 5 in declaration order, because the tag, not the field
 * order, identifies a value on the wire. display renders the same fields as text, and equals
 * compares them one by one.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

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

	/**
	 * Returns the name with the YaoGuo module prefix, while fullClassName returns the Java package
	 * path; both are fixed strings.
	 */
	public String className() {
		return "YaoGuo.ResponseHeader";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.ResponseHeader";
	}

	public ResponseHeader() {
	}

	/**
	 * Stores each argument as given with no checks, so null strings can be stored; writeTo skips a
	 * null message or description but passes version on unconditionally.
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
	 * Compares all six fields through JceUtil.equals and stops at the first mismatch; a null
	 * argument gives false.
	 */
	public boolean equals(Object o) {
		if (o == null)
			return false;
		ResponseHeader t = (ResponseHeader) o;
		return (com.duowan.taf.jce.JceUtil.equals((Object) (version), (Object) (t.version))
				&& com.duowan.taf.jce.JceUtil.equals(returnCode, t.returnCode)
				&& com.duowan.taf.jce.JceUtil.equals((Object) (message), (Object) (t.message))
				&& com.duowan.taf.jce.JceUtil.equals((Object) (description), (Object) (t.description))
				&& com.duowan.taf.jce.JceUtil.equals(currentTime, t.currentTime)
				&& com.duowan.taf.jce.JceUtil.equals(responseId, t.responseId));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Delegates to the superclass clone and returns its result as Object, so callers cast it; this
	 * method copies no field itself.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // impossible
		}
		return o;
	}

	public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
		// version and returnCode are always written, whereas message and description are written
		// only when non-null, so a missing tag 2 or 3 on the wire means the sender held null
		// there.
		_os.write(version, 0);
		_os.write(returnCode, 1);
		if (null != message) {
			_os.write(message, 2);
		}
		if (null != description) {
			_os.write(description, 3);
		}
		_os.write(currentTime, 4);
		_os.write(responseId, 5);
	}

	public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
		// Tags 0 and 1 are read with the required flag set, unlike tags 2 to 5; for the optional
		// numeric tags the current field value is passed in as the fallback when the tag is
		// absent.
		this.version = _is.readString(0, true);
		this.returnCode = _is.read(returnCode, 1, true);
		this.message = _is.readString(2, false);
		this.description = _is.readString(3, false);
		this.currentTime = _is.read(currentTime, 4, false);
		this.responseId = _is.read(responseId, 5, false);
	}

	/**
	 * Appends every field with its name to the builder at the given indent level, in tag order, so
	 * the text output lines up with the wire layout.
	 */
	public void display(StringBuilder _os, int _level) {
		com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
		_ds.display(version, "version");
		_ds.display(returnCode, "returnCode");
		_ds.display(message, "message");
		_ds.display(description, "description");
		_ds.display(currentTime, "currentTime");
		_ds.display(responseId, "responseId");
	}

}
