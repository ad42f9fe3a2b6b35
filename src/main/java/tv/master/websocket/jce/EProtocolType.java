/*
 * Two protocol-kind constants, each an integer paired with a name. Instances self-register in
 * __values so the convert methods can look one up by integer or by the exact name string.
 */
package tv.master.websocket.jce;

public final class EProtocolType
{
	public static final int _ETAF = 0;
	public static final int _EWUP = 1;

	private static EProtocolType[] __values = new EProtocolType[2];

	public static final EProtocolType ETAF = new EProtocolType(0, _ETAF, "ETAF");
	public static final EProtocolType EWUP = new EProtocolType(1, _EWUP, "EWUP");

	public String toString()
	{
		return __T;
	}

	public int value()
	{
		return __value;
	}

	public static EProtocolType convert(int value)
	{
		for(int i = 0; i < __values.length; ++i)
		{
			if(__values[i].value() == value)
				return __values[i];
		}
		assert false;
		return null;
	}

	public static EProtocolType convert(String val)
	{
		for(int i = 0; i < __values.length; ++i)
		{
			// Name match is exact and case-sensitive, so convert("etaf") finds nothing and returns
			// null.
			if(__values[i].toString().equals(val))
				return __values[i];
		}
		assert false;
		return null;
	}

	private EProtocolType(int index, int value, String str)
	{
		__T = str;
		__value = value;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}
