/*
 * Carries one wallet item record, made of a user id, an item type, an expiry time and an item
 * count, as a JCE struct. writeTo serializes it under tags 0 to 3, and readFrom fills it back from
 * the same tags. Getters and setters expose the public fields, and display prints them with
 * labels.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class WalletItemInfo extends JceStruct
		implements Cloneable {

	public long lUid;
	public int iItemType;
	public int iExpireTime;
	public long lItemCount;

	public WalletItemInfo() {
		this.lUid = 0L;
		this.iItemType = 0;
		this.iExpireTime = 0;
		this.lItemCount = 0L;
	}

	public String className() {
		return "YaoGuo.WalletItemInfo";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.WalletItemInfo";
	}

	/**
	 * Assigns the zero defaults first and then overwrites every field with the arguments, so the
	 * result holds exactly the four values passed in.
	 */
	public WalletItemInfo(long uid, int itemType, int expireTime, long itemCount) {
		lUid = 0L;
		iItemType = 0;
		iExpireTime = 0;
		lItemCount = 0L;
		this.lUid = uid;
		this.iItemType = itemType;
		this.iExpireTime = expireTime;
		this.lItemCount = itemCount;
	}

	public long getLUid() {
		return lUid;
	}

	public void setLUid(long uid) {
		lUid = uid;
	}

	public int getIItemType() {
		return iItemType;
	}

	public void setIItemType(int itemType) {
		iItemType = itemType;
	}

	public int getIExpireTime() {
		return iExpireTime;
	}

	public void setIExpireTime(int expireTime) {
		iExpireTime = expireTime;
	}

	public long getLItemCount() {
		return lItemCount;
	}

	public void setLItemCount(long itemCount) {
		lItemCount = itemCount;
	}

	@Override
	public boolean equals(Object obj) {
		if (null == obj) {
			return false;
		}
		WalletItemInfo other = (WalletItemInfo) obj;
		// Two records are equal only when all four fields match, each compared through JceUtil.
		return JceUtil.equals(lUid, other.lUid)
				&& JceUtil.equals(iItemType, other.iItemType)
				&& JceUtil.equals(iExpireTime, other.iExpireTime)
				&& JceUtil.equals(lItemCount, other.lItemCount);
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
			// Object.clone copies the four primitive fields into a new instance, so the copy
			// shares no state with the original.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream jceoutputstream) {
		// These tag numbers must stay paired with those in readFrom, because renumbering one side
		// makes the other read a value into the wrong member.
		jceoutputstream.write(lUid, 0);
		jceoutputstream.write(iItemType, 1);
		jceoutputstream.write(iExpireTime, 2);
		jceoutputstream.write(lItemCount, 3);
	}

	@Override
	public void readFrom(JceInputStream jceinputstream) {
		this.lUid = jceinputstream.read(this.lUid, 0, false);
		this.iItemType = jceinputstream.read(this.iItemType, 1, false);
		this.iExpireTime = jceinputstream.read(this.iExpireTime, 2, false);
		this.lItemCount = jceinputstream.read(this.lItemCount, 3, false);
	}

	@Override
	public void display(StringBuilder stringbuilder, int level) {
		JceDisplayer jcedisplaystream = new JceDisplayer(stringbuilder, level);
		jcedisplaystream.display(lUid, "lUid");
		jcedisplaystream.display(iItemType, "iItemType");
		jcedisplaystream.display(iExpireTime, "iExpireTime");
		jcedisplaystream.display(lItemCount, "lItemCount");
	}
}
