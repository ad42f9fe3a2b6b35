/*
 * Pairs an int, num, with a text label as a Jce struct. num goes under tag 0 and text under tag 1,
 * the latter only when it is non-null. readFrom reads the same two tags as optional, and display
 * prints both with their names.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GiftShortcutNum extends JceStruct implements Cloneable {
	public int num = 0;
	public String text = "";

	public String className() {
		return "YaoGuo.GiftShortcutNum";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.GiftShortcutNum";
	}

	public GiftShortcutNum() {
	}

	public GiftShortcutNum(int num, String text) {
		this.num = num;
		this.text = text;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	/**
	 * Equal when num and text both match under JceUtil.equals; a null argument gives false.
	 */
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		GiftShortcutNum t = (GiftShortcutNum) o;
		return (JceUtil.equals(this.num, t.num)) && (JceUtil.equals(this.text, t.text));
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
	 * For example, new GiftShortcutNum(10, null) writes only tag 0, holding 10.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.num, 0);
		if (null != this.text) {
			_os.write(this.text, 1);
		}
	}

	/**
	 * num falls back to its current value when tag 0 is missing, and both reads use the same tag
	 * numbers as writeTo.
	 */
	public void readFrom(JceInputStream _is) {
		this.num = _is.read(this.num, 0, false);
		this.text = _is.readString(1, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.num, "num");
		_ds.display(this.text, "text");
	}
}
