/*
 * Pairs a gift id with a quantity as a Jce struct, written as ints under tags 0 and 1 and read
 * back from the same tags. Both fields are primitives, so writeTo always emits both tags and clone
 * yields a fully independent copy.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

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

	/**
	 * Equal when both id and quantity match; a null argument gives false.
	 */
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		GiftQuantity t = (GiftQuantity) o;
		return (JceUtil.equals(this.id, t.id)) && (JceUtil.equals(this.quantity, t.quantity));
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

	public void writeTo(JceOutputStream _os) {
		_os.write(this.id, 0);
		_os.write(this.quantity, 1);
	}

	/**
	 * Each tag is optional, and a missing one leaves that field at its prior value. Reading an
	 * empty stream into a new object therefore yields id 0 and quantity 0.
	 */
	public void readFrom(JceInputStream _is) {
		this.id = _is.read(this.id, 0, false);
		this.quantity = _is.read(this.quantity, 1, false);
	}

	/**
	 * Prints id then quantity with their labels at the given indent level.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.id, "id");
		_ds.display(this.quantity, "quantity");
	}
}
