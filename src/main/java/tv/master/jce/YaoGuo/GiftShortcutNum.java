package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * num sits under number 0 and text under number 1, in both writeTo and readFrom.
 */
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

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		GiftShortcutNum t = (GiftShortcutNum) o;
		return (e.a(this.num, t.num)) && (e.a(this.text, t.text));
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
		// num is always written. text is written only when non-null, which the default "" is until
		// text is set to null.
		_os.a(this.num, 0);
		if (null != this.text) {
			_os.c(this.text, 1);
		}
	}

	public void readFrom(c _is) {
		this.num = ((int) _is.a(this.num, 0, false));
		// text is replaced by whatever the read returns, since no current value is passed in.
		this.text = _is.a(1, false);
	}

	public void display(StringBuilder _os, int _level) {
		b _ds = new b(_os, _level);
		_ds.a(this.num, "num");
		_ds.a(this.text, "text");
	}
}
