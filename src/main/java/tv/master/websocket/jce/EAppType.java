/*
 * Defines a closed set of application-type constants, each pairing a wire integer with a name. The
 * constructor registers each instance in __values, and both convert methods scan that table
 * linearly.
 */
package tv.master.websocket.jce;

public final class EAppType
{
	public static final int _ETube = 0;
	public static final int _EMessageServer = 101;

	/**
	 * Declared before the constants so it exists when their constructors run. The index, not the
	 * value, picks the slot, so EMessageServer sits at 1 with value 101.
	 */
	private static EAppType[] __values = new EAppType[2];

	public static final EAppType ETube = new EAppType(0, _ETube, "ETube");
	public static final EAppType EMessageServer = new EAppType(1, _EMessageServer, "EMessageServer");

	public String toString()
	{
		return __T;
	}

	public int value()
	{
		return __value;
	}

	public static EAppType convert(int value)
	{
		for(int i = 0; i < __values.length; ++i)
		{
			if(__values[i].value() == value)
				return __values[i];
		}
		assert false;
		return null;
	}

	public static EAppType convert(String val)
	{
		for(int i = 0; i < __values.length; ++i)
		{
			if(__values[i].toString().equals(val))
				return __values[i];
		}
		assert false;
		return null;
	}

	private EAppType(int index, int value, String str)
	{
		__T = str;
		__value = value;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}
