/*
 * Holds a room bulletin as a byte array and a string and serializes them as JCE tags 0 and 1. Each
 * field is written only when non-null, and both are read with the required flag off, so either may
 * be missing from a message.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

public final class RoomBulletinInfo extends JceStruct implements Cloneable {
	/**
	 * Static one-element array shared by all instances, used only as the template argument when
	 * readFrom decodes tag 0.
	 */
	static byte[] cache_vBulletinInfo;
	static {
		cache_vBulletinInfo = new byte[1];
		cache_vBulletinInfo[0] = 0;
	}

	public byte[] vBulletinInfo = null;
	public String sBulletinInfo = "";

	public String className() {
		return "YaoGuo.RoomBulletinInfo";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.RoomBulletinInfo";
	}

	public RoomBulletinInfo() {
	}

	/**
	 * Keeps the caller's array reference rather than a copy, so later changes to that array show
	 * through this object; setVBulletinInfo behaves the same.
	 */
	public RoomBulletinInfo(byte[] vBulletinInfo, String sBulletinInfo) {
		this.vBulletinInfo = vBulletinInfo;
		this.sBulletinInfo = sBulletinInfo;
	}

	public byte[] getVBulletinInfo() {
		return vBulletinInfo;
	}

	public void setVBulletinInfo(byte[] vBulletinInfo) {
		this.vBulletinInfo = vBulletinInfo;
	}

	public String getSBulletinInfo() {
		return sBulletinInfo;
	}

	public void setSBulletinInfo(String sBulletinInfo) {
		this.sBulletinInfo = sBulletinInfo;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		RoomBulletinInfo t = (RoomBulletinInfo) o;
		// Compares the array and the string through JceUtil.equals; a null argument gives false.
		return (com.duowan.taf.jce.JceUtil.equals((Object) (vBulletinInfo), (Object) (t.vBulletinInfo))
				&& com.duowan.taf.jce.JceUtil.equals((Object) (sBulletinInfo), (Object) (t.sBulletinInfo)));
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

	public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
		if (null != vBulletinInfo) {
			_os.write(vBulletinInfo, 0);
		}
		if (null != sBulletinInfo) {
			_os.write(sBulletinInfo, 1);
		}
	}

	public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
		// The value returned by the reader is what gets assigned to the field, and the cached
		// array serves only as the argument describing tag 0.
		this.vBulletinInfo = _is.read(cache_vBulletinInfo, 0, false);
		this.sBulletinInfo = _is.readString(1, false);
	}

	public void display(StringBuilder _os, int _level) {
		com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
		_ds.display(vBulletinInfo, "vBulletinInfo");
		_ds.display(sBulletinInfo, "sBulletinInfo");
	}

}
