/*
 * Packet-type constants for the tube protocol, pairing each wire integer with its name.
 * Construction fills the static __values table in declaration order. The two convert methods scan
 * that table to turn a received integer or a name back into the shared instance, returning null
 * (or failing an enabled assertion) when nothing matches.
 */
package tv.master.websocket.jce;

public final class EPktType
{
	public static final int _kTLoginReq = 100;
	public static final int _kTLoginRsp = 101;
	public static final int _kTLogoutReq = 102;
	public static final int _kTLogoutRsp = 103;
	public static final int _kTSubReq = 104;
	public static final int _kTSubRsp = 105;
	public static final int _kTUnsubReq = 106;
	public static final int _kTUnsubRsp = 107;
	public static final int _kTHeartBeatReq = 108;
	public static final int _kTHeartBeatRsp = 109;
	public static final int _kTUnbindGuidReq = 201;
	public static final int _kTUnbindGuidRsp = 202;
	public static final int _kTUpMsg = 300;
	public static final int _kTDownMsg = 301;

	/**
	 * Length must equal the number of constants below. Adding a constant without resizing breaks
	 * class initialization, and a spare slot stays null and would make convert throw when it is
	 * reached.
	 */
	private static EPktType[] __values = new EPktType[14];

	/**
	 * Values are not contiguous, so they cannot index the table. Each request is followed by its
	 * response one higher, e.g. 100 and 101.
	 */
	public static final EPktType kTLoginReq = new EPktType(0, _kTLoginReq, "kTLoginReq");
	public static final EPktType kTLoginRsp = new EPktType(1, _kTLoginRsp, "kTLoginRsp");
	public static final EPktType kTLogoutReq = new EPktType(2, _kTLogoutReq, "kTLogoutReq");
	public static final EPktType kTLogoutRsp = new EPktType(3, _kTLogoutRsp, "kTLogoutRsp");
	public static final EPktType kTSubReq = new EPktType(4, _kTSubReq, "kTSubReq");
	public static final EPktType kTSubRsp = new EPktType(5, _kTSubRsp, "kTSubRsp");
	public static final EPktType kTUnsubReq = new EPktType(6, _kTUnsubReq, "kTUnsubReq");
	public static final EPktType kTUnsubRsp = new EPktType(7, _kTUnsubRsp, "kTUnsubRsp");
	public static final EPktType kTHeartBeatReq = new EPktType(8, _kTHeartBeatReq, "kTHeartBeatReq");
	public static final EPktType kTHeartBeatRsp = new EPktType(9, _kTHeartBeatRsp, "kTHeartBeatRsp");
	public static final EPktType kTUnbindGuidReq = new EPktType(10, _kTUnbindGuidReq, "kTUnbindGuidReq");
	public static final EPktType kTUnbindGuidRsp = new EPktType(11, _kTUnbindGuidRsp, "kTUnbindGuidRsp");
	public static final EPktType kTUpMsg = new EPktType(12, _kTUpMsg, "kTUpMsg");
	public static final EPktType kTDownMsg = new EPktType(13, _kTDownMsg, "kTDownMsg");

	public String toString()
	{
		return __T;
	}

	public int value()
	{
		return __value;
	}

	public static EPktType convert(int value)
	{
		// Linear search over all 14 entries; convert(301) checks each one and returns kTDownMsg
		// from slot 13.
		for(int i = 0; i < __values.length; ++i)
		{
			if(__values[i].value() == value)
				return __values[i];
		}
		assert false;
		return null;
	}

	public static EPktType convert(String val)
	{
		for(int i = 0; i < __values.length; ++i)
		{
			if(__values[i].toString().equals(val))
				return __values[i];
		}
		assert false;
		return null;
	}

	private EPktType(int index, int value, String str)
	{
		__T = str;
		__value = value;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}
