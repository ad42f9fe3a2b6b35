/*
 * Holds one gift definition and converts it to and from the Jce tagged binary format. It carries
 * an id, name, description, price, icon, three animation references, a position value and a
 * quantity. writeTo emits each field under a fixed tag from 0 to 9, and readFrom reads the same
 * tags back in the same order, so the two methods must change together and stay in step with any
 * peer that encodes this struct. String fields that are null are not written, and display renders
 * every field with its label.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GiftItem extends JceStruct implements Cloneable {
	public int id = 0;
	/**
	 * Strings default to empty rather than null, so a default-constructed item writes all ten
	 * tags.
	 */
	public String name = "";
	public String desc = "";
	public int price = 0;
	public String icon = "";
	public String animationSmall = "";
	public String animationBigLandscape = "";
	public String animationBigPortrait = "";
	public int animationBigPosition = 0;
	public int quantity = 0;

	public String className() {
		return "YaoGuo.GiftItem";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.GiftItem";
	}

	public GiftItem() {
	}

	/**
	 * Stores each argument as given with no null checks; a null string passed here makes writeTo
	 * leave out that field's tag.
	 */
	public GiftItem(int id, String name, String desc, int price, String icon, String animationSmall, String animationBigLandscape, String animationBigPortrait, int animationBigPosition, int quantity) {
		this.id = id;
		this.name = name;
		this.desc = desc;
		this.price = price;
		this.icon = icon;
		this.animationSmall = animationSmall;
		this.animationBigLandscape = animationBigLandscape;
		this.animationBigPortrait = animationBigPortrait;
		this.animationBigPosition = animationBigPosition;
		this.quantity = quantity;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getAnimationSmall() {
		return animationSmall;
	}

	public void setAnimationSmall(String animationSmall) {
		this.animationSmall = animationSmall;
	}

	public String getAnimationBigLandscape() {
		return animationBigLandscape;
	}

	public void setAnimationBigLandscape(String animationBigLandscape) {
		this.animationBigLandscape = animationBigLandscape;
	}

	public String getAnimationBigPortrait() {
		return animationBigPortrait;
	}

	public void setAnimationBigPortrait(String animationBigPortrait) {
		this.animationBigPortrait = animationBigPortrait;
	}

	public int getAnimationBigPosition() {
		return animationBigPosition;
	}

	public void setAnimationBigPosition(int animationBigPosition) {
		this.animationBigPosition = animationBigPosition;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	/**
	 * Compares all ten fields through JceUtil.equals and returns false for a null argument.
	 */
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		GiftItem t = (GiftItem) o;
		return (JceUtil.equals(this.id, t.id)) && (JceUtil.equals(this.name, t.name)) && (JceUtil.equals(this.desc, t.desc)) && (JceUtil.equals(this.price, t.price)) && (JceUtil.equals(this.icon, t.icon)) && (JceUtil.equals(this.animationSmall, t.animationSmall)) && (JceUtil.equals(this.animationBigLandscape, t.animationBigLandscape)) && (JceUtil.equals(this.animationBigPortrait, t.animationBigPortrait)) && (JceUtil.equals(this.animationBigPosition, t.animationBigPosition)) && (JceUtil.equals(this.quantity, t.quantity));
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
	 * Copies through the superclass clone; every field is an int or an immutable String, so the
	 * copy shares no mutable state with the original.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}
		return o;
	}

	/**
	 * Ints are always written and Strings only when non-null. For example, an item whose desc is
	 * null produces tags 0, 1 and 3 to 9, and a reader sees tag 2 as absent.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.id, 0);
		if (null != this.name) {
			_os.write(this.name, 1);
		}
		if (null != this.desc) {
			_os.write(this.desc, 2);
		}
		_os.write(this.price, 3);
		if (null != this.icon) {
			_os.write(this.icon, 4);
		}
		if (null != this.animationSmall) {
			_os.write(this.animationSmall, 5);
		}
		if (null != this.animationBigLandscape) {
			_os.write(this.animationBigLandscape, 6);
		}
		if (null != this.animationBigPortrait) {
			_os.write(this.animationBigPortrait, 7);
		}
		_os.write(this.animationBigPosition, 8);
		_os.write(this.quantity, 9);
	}

	/**
	 * Every read passes required=false, so a missing tag does not fail the decode. For int fields
	 * the current value is passed in as the fallback, so an absent price tag leaves whatever price
	 * this object already held.
	 */
	public void readFrom(JceInputStream _is) {
		this.id = _is.read(this.id, 0, false);
		this.name = _is.readString(1, false);
		this.desc = _is.readString(2, false);
		this.price = _is.read(this.price, 3, false);
		this.icon = _is.readString(4, false);
		this.animationSmall = _is.readString(5, false);
		this.animationBigLandscape = _is.readString(6, false);
		this.animationBigPortrait = _is.readString(7, false);
		this.animationBigPosition = _is.read(this.animationBigPosition, 8, false);
		this.quantity = _is.read(this.quantity, 9, false);
	}

	/**
	 * Appends each field under its own name at the given nesting level, in tag order.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.id, "id");
		_ds.display(this.name, "name");
		_ds.display(this.desc, "desc");
		_ds.display(this.price, "price");
		_ds.display(this.icon, "icon");
		_ds.display(this.animationSmall, "animationSmall");
		_ds.display(this.animationBigLandscape, "animationBigLandscape");
		_ds.display(this.animationBigPortrait, "animationBigPortrait");
		_ds.display(this.animationBigPosition, "animationBigPosition");
		_ds.display(this.quantity, "quantity");
	}
}
