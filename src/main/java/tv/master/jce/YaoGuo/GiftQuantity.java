package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Pairs an id under number 0 with a quantity under number 1. Both are ints, so writeTo always
 * emits both.
 */
public final class GiftQuantity extends JceStruct implements Cloneable {
	public int id = 0;
	public int quantity = 0;

	public String className() {
		return "YaoGuo.GiftQuantity";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.GiftQuantity";
	}

	public GiftQuantity() {
	}

	public GiftQuantity(int id, int quantity) {
		this.id = id;
		this.quantity = quantity;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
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
		GiftQuantity t = (GiftQuantity) o;
		return (e.a(this.id, t.id)) && (e.a(this.quantity, t.quantity));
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
			assert (false);
		}
		return o;
	}

	public void writeTo(d _os) {
		_os.a(this.id, 0);
		_os.a(this.quantity, 1);
	}

	public void readFrom(c _is) {
		// Numbers 0 and 1 here must stay matched with writeTo. Otherwise id and quantity trade
		// places on a round trip.
		this.id = ((int) _is.a(this.id, 0, false));
		this.quantity = ((int) _is.a(this.quantity, 1, false));
	}

	public void display(StringBuilder _os, int _level) {
		b _ds = new b(_os, _level);
		_ds.a(this.id, "id");
		_ds.a(this.quantity, "quantity");
	}
}
