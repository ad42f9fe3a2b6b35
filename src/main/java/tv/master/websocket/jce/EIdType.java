/*
 * Closed set of identifier-kind constants, each pairing an integer with a name; instances register
 * themselves in __values so convert can map either form back to the shared instance.
 */
package tv.master.websocket.jce;

public final class EIdType
{
	public static final int _kUserId = 1;
	public static final int _kGuid = 2;

	private static EIdType[] __values = new EIdType[2];

	public static final EIdType kUserId = new EIdType(0, _kUserId, "kUserId");
	public static final EIdType kGuid = new EIdType(1, _kGuid, "kGuid");

	public String toString()
	{
		return __T;
	}

	public int value()
	{
		return __value;
	}

	public static EIdType convert(int value)
	{
		for(int i = 0; i < __values.length; ++i)
		{
			if(__values[i].value() == value)
				return __values[i];
		}
		// Reached when nothing matches, e.g. convert(3): this throws AssertionError only when
		// assertions are enabled, otherwise null is returned.
		assert false;
		return null;
	}

	public static EIdType convert(String val)
	{
		for(int i = 0; i < __values.length; ++i)
		{
			if(__values[i].toString().equals(val))
				return __values[i];
		}
		assert false;
		return null;
	}

	private EIdType(int index, int value, String str)
	{
		__T = str;
		__value = value;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}
