package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Fields carry numbers 0 to 9 in declaration order, and each field uses the same number in writeTo
 * and readFrom. A new field needs an unused number on both sides.
 */
public final class GiftItem extends JceStruct implements Cloneable {
	public int id = 0;
	public String name = "";
	public String desc = "";
	public int price = 0;
	public String icon = "";
	public String animationSmall = "";
	public String animationBigLandscape = "";
	public String animationBigPortrait = "";
	public int animationBigPosition = 0;
	public int quantity = 0;

	/**
	 * This is the fullClassName value without the "tv.master.jce." prefix.
	 */
	public String className() {
		return "YaoGuo.GiftItem";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.GiftItem";
	}

	public GiftItem() {
	}

	/**
	 * Arguments are stored as given, with no null checks. A null string stays null here and is
	 * then left out by writeTo.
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

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		GiftItem t = (GiftItem) o;
		return (e.a(this.id, t.id)) && (e.a(this.name, t.name)) && (e.a(this.desc, t.desc)) && (e.a(this.price, t.price)) && (e.a(this.icon, t.icon)) && (e.a(this.animationSmall, t.animationSmall)) && (e.a(this.animationBigLandscape, t.animationBigLandscape)) && (e.a(this.animationBigPortrait, t.animationBigPortrait)) && (e.a(this.animationBigPosition, t.animationBigPosition)) && (e.a(this.quantity, t.quantity));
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
		// If super.clone throws and assertions are disabled, this method returns null.
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}
		return o;
	}

	/**
	 * String fields are written only when non-null, so a null field's number never appears in the
	 * output. The four int fields are always written. The default "" values are non-null, so they
	 * are written.
	 */
	public void writeTo(d _os) {
		_os.a(this.id, 0);
		if (null != this.name) {
			_os.c(this.name, 1);
		}
		if (null != this.desc) {
			_os.c(this.desc, 2);
		}
		_os.a(this.price, 3);
		if (null != this.icon) {
			_os.c(this.icon, 4);
		}
		if (null != this.animationSmall) {
			_os.c(this.animationSmall, 5);
		}
		if (null != this.animationBigLandscape) {
			_os.c(this.animationBigLandscape, 6);
		}
		if (null != this.animationBigPortrait) {
			_os.c(this.animationBigPortrait, 7);
		}
		_os.a(this.animationBigPosition, 8);
		_os.a(this.quantity, 9);
	}

	public void readFrom(c _is) {
		// Int reads pass the field's current value along with its number. String reads pass only
		// the number, so the field takes whatever the read returns.
		this.id = ((int) _is.a(this.id, 0, false));
		this.name = _is.a(1, false);
		this.desc = _is.a(2, false);
		this.price = ((int) _is.a(this.price, 3, false));
		this.icon = _is.a(4, false);
		this.animationSmall = _is.a(5, false);
		this.animationBigLandscape = _is.a(6, false);
		this.animationBigPortrait = _is.a(7, false);
		this.animationBigPosition = ((int) _is.a(this.animationBigPosition, 8, false));
		this.quantity = ((int) _is.a(this.quantity, 9, false));
	}

	/**
	 * Labels are the field names, in the same order as the numbering.
	 */
	public void display(StringBuilder _os, int _level) {
		b _ds = new b(_os, _level);
		_ds.a(this.id, "id");
		_ds.a(this.name, "name");
		_ds.a(this.desc, "desc");
		_ds.a(this.price, "price");
		_ds.a(this.icon, "icon");
		_ds.a(this.animationSmall, "animationSmall");
		_ds.a(this.animationBigLandscape, "animationBigLandscape");
		_ds.a(this.animationBigPortrait, "animationBigPortrait");
		_ds.a(this.animationBigPosition, "animationBigPosition");
		_ds.a(this.quantity, "quantity");
	}
}
