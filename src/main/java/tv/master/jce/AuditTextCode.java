/*
 * Enumerates seven text review results as singleton objects, each pairing an int code with its
 * name. Either form converts back to its singleton by a linear scan of a shared table.
 */
package tv.master.jce;

//内容审核结果
public final class AuditTextCode
{
	public static final int _AuditTextSuccess = 0;
	public static final int _AuditTextIllClient = 1;
	public static final int _AuditTextUrlFailed = 2;
	public static final int _AuditTextRepeated = 3;
	public static final int _AuditTextIllWord = 4;
	public static final int _AuditTextBan = 5;
	public static final int _AuditTextCD = 6;

	/**
	 * Must be declared before the constants: static initializers run in textual order, and each
	 * constructor below stores itself into this array.
	 */
	private static AuditTextCode[] values = new AuditTextCode[7];
	public static final AuditTextCode AuditTextSuccess = new AuditTextCode(_AuditTextSuccess,0,"AuditTextSuccess");
	public static final AuditTextCode AuditTextIllClient = new AuditTextCode(_AuditTextIllClient,1,"AuditTextIllClient");
	public static final AuditTextCode AuditTextUrlFailed = new AuditTextCode(_AuditTextUrlFailed,2,"AuditTextUrlFailed");
	public static final AuditTextCode AuditTextRepeated = new AuditTextCode(_AuditTextRepeated,3,"AuditTextRepeated");
	public static final AuditTextCode AuditTextIllWord = new AuditTextCode(_AuditTextIllWord,4,"AuditTextIllWord");
	public static final AuditTextCode AuditTextBan = new AuditTextCode(_AuditTextBan,5,"AuditTextBan");
	public static final AuditTextCode AuditTextCD = new AuditTextCode(_AuditTextCD,6,"AuditTextCD");

	public int value()
	{
		return value;
	}

	public String toString()
	{
		return __T;
	}

	/**
	 * Returns the constant whose code equals val. An unknown value such as 7 yields null, or an
	 * AssertionError when assertions are enabled.
	 */
	public static AuditTextCode convert(int val)
	{
		for (int i = 0; i < values.length; i++)
		{
			if (values[i].value() == val)
			{
				return values[i];
			}
		}
		assert false;
		return null;
	}

	/**
	 * Matches by exact, case-sensitive name; a null or unknown name falls through to the same null
	 * result.
	 */
	public static AuditTextCode convert(String val)
	{
		for (int i = 0; i < values.length; i++)
		{
			if (values[i].toString().equals(val))
			{
				return values[i];
			}
		}
		assert false;
		return null;
	}

	/**
	 * index picks the slot in values, and for every constant here it equals val.
	 */
	private AuditTextCode(int index, int val, String s)
	{
		__T = s;
		this.value = val;
		values[index] = this;
	}

	private int value;
	private String __T = new String();

}
