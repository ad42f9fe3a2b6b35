/*
 * Error-code constants, each pairing a wire integer with a name. The constructor places every
 * instance in __values by its index, and the convert methods scan that table to recover an
 * instance from an integer or a name.
 */
package tv.master.websocket.jce;

public final class ETErrCode
{
	public static final int _ERR_PKTILLEGAL = 1;
	public static final int _ERR_NOLOGIN = 2;
	public static final int _ERR_NOSUB = 3;
	public static final int _ERR_UNKNOWN = 99;

	/**
	 * Sized for exactly the four constants. ERR_UNKNOWN is stored at index 3 though its value is
	 * 99, so lookups must go by value(), not position.
	 */
	private static ETErrCode[] __values = new ETErrCode[4];

	public static final ETErrCode ERR_PKTILLEGAL = new ETErrCode(0, _ERR_PKTILLEGAL, "ERR_PKTILLEGAL");
	public static final ETErrCode ERR_NOLOGIN = new ETErrCode(1, _ERR_NOLOGIN, "ERR_NOLOGIN");
	public static final ETErrCode ERR_NOSUB = new ETErrCode(2, _ERR_NOSUB, "ERR_NOSUB");
	public static final ETErrCode ERR_UNKNOWN = new ETErrCode(3, _ERR_UNKNOWN, "ERR_UNKNOWN");

	public String toString()
	{
		return __T;
	}

	public int value()
	{
		return __value;
	}

	public static ETErrCode convert(int value)
	{
		for(int i = 0; i < __values.length; ++i)
		{
			if(__values[i].value() == value)
				return __values[i];
		}
		assert false;
		return null;
	}

	public static ETErrCode convert(String val)
	{
		for(int i = 0; i < __values.length; ++i)
		{
			if(__values[i].toString().equals(val))
				return __values[i];
		}
		assert false;
		return null;
	}

	private ETErrCode(int index, int value, String str)
	{
		__T = str;
		__value = value;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}
