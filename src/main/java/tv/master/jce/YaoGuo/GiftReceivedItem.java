/*
 * Describes a received gift entry as a Jce struct with tags 0 to 4: an id, a name, an icon and two
 * counters, count and itemCount. Ints are always written, while name and icon are written only
 * when non-null. readFrom reads all five tags as optional in the same order, and display prints
 * them with their labels.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GiftReceivedItem extends JceStruct implements Cloneable {
	public int id = 0;
	/**
	 * Empty-string defaults mean that a default-constructed entry writes all five tags.
	 */
	public String name = "";
	public String icon = "";
	public int count = 0;
	public int itemCount = 0;

	public String className() {
		return "YaoGuo.GiftReceivedItem";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.GiftReceivedItem";
	}

	public GiftReceivedItem() {
	}

	public GiftReceivedItem(int id, String name, String icon, int count, int itemCount) {
		this.id = id;
		this.name = name;
		this.icon = icon;
		this.count = count;
		this.itemCount = itemCount;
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

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getItemCount() {
		return itemCount;
	}

	public void setItemCount(int itemCount) {
		this.itemCount = itemCount;
	}

	/**
	 * Compares all five fields through JceUtil.equals; a null argument gives false.
	 */
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		GiftReceivedItem t = (GiftReceivedItem) o;
		return (JceUtil.equals(this.id, t.id)) && (JceUtil.equals(this.name, t.name)) && (JceUtil.equals(this.icon, t.icon)) && (JceUtil.equals(this.count, t.count)) && (JceUtil.equals(this.itemCount, t.itemCount));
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

	/**
	 * For example, with name and icon both null, only tags 0, 3 and 4 are emitted.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.id, 0);
		if (null != this.name) {
			_os.write(this.name, 1);
		}
		if (null != this.icon) {
			_os.write(this.icon, 2);
		}
		_os.write(this.count, 3);
		_os.write(this.itemCount, 4);
	}

	/**
	 * The two counters sit under separate tags, 3 and 4. Swapping those numbers here but not in
	 * writeTo would silently exchange the two values.
	 */
	public void readFrom(JceInputStream _is) {
		this.id = _is.read(this.id, 0, false);
		this.name = _is.readString(1, false);
		this.icon = _is.readString(2, false);
		this.count = _is.read(this.count, 3, false);
		this.itemCount = _is.read(this.itemCount, 4, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.id, "id");
		_ds.display(this.name, "name");
		_ds.display(this.icon, "icon");
		_ds.display(this.count, "count");
		_ds.display(this.itemCount, "itemCount");
	}
}
