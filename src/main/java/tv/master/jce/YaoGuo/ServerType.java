/*
 * Defines server kinds as singleton objects that pair an int value with a name, and convert maps
 * either one back to the object. Each constructor call registers its instance in __values at its
 * ordinal. Each int constant ending in _ID holds the same number as its instance's value and, as a
 * compile-time constant, can serve as a case label in a switch on value().
 */
package tv.master.jce.YaoGuo;

public final class ServerType
{
	// filled by the constructor, so it must be created before the constants below
	private static ServerType[] __values = new ServerType[9];

	public static final int TUBE_ID = 0;
	/**
	 * Ordinals 0 to 8 fill the nine __values slots in order. The values jump from 0 to 101, so
	 * ordinal and value differ for every entry after TUBE.
	 */
	public static final ServerType TUBE = new ServerType( 0, 0, "ETube" );
	public static final int MESSAGE_SERVER_ID = 101;
	public static final ServerType MESSAGE_SERVER = new ServerType( 1, 101, "EMessageServer" );
	public static final int POPUP_PUSH_SERVER_ID = 102;
	public static final ServerType POPUP_PUSH_SERVER = new ServerType( 2, 102, "EPopupPushServer" );
	public static final int ATTENDEE_SERVER_ID = 103;
	public static final ServerType ATTENDEE_SERVER = new ServerType( 3, 103, "EAttendeeServer" );
	public static final int LIVE_SERVER_ID = 104;
	public static final ServerType LIVE_SERVER = new ServerType( 4, 104, "ELiveServer" );
	public static final int SUBSCRIBE_SERVER_ID = 105;
	public static final ServerType SUBSCRIBE_SERVER = new ServerType( 5, 105, "ESubscribeServer" );
	public static final int GIFT_ROOM_SERVER_ID = 106;
	public static final ServerType GIFT_ROOM_SERVER = new ServerType( 6, 106, "EGiftRoomServer" );
	public static final int LIVE_ROOM_SERVER_ID = 107;
	public static final ServerType LIVE_ROOM_SERVER = new ServerType( 7, 107, "ELiveRoomServer" );
	public static final int UDB_USER_SERVER_ID = 108;
	public static final ServerType UDB_USER_SERVER = new ServerType( 8, 108, "EUDBUserServer" );

	private ServerType( int _ordinal, int _value, String _name )
	{
	this.__T = _name;
	this.__value = _value;
	__values[_ordinal] = this;
	}

	/**
	 * Linear scan that returns the first instance whose value matches. For example, convert(104)
	 * reaches slot 4 and returns LIVE_SERVER. With no match it asserts when assertions are on and
	 * otherwise returns null.
	 */
	public static ServerType convert( int value )
	{
	for( int i = 0; i < __values.length; i++ )
	{
		if ( __values[i].value() == value )
		{
		return __values[i];
	 	}
	}
	assert false;
	return null;
	}

	/**
	 * Matches the E-prefixed names from toString, so "ELiveServer" finds LIVE_SERVER but
	 * "LIVE_SERVER" matches nothing.
	 */
	public static ServerType convert( String name )
	{
	for( int i = 0; i < __values.length; i++ )
	{
		if ( __values[i].toString().equals(name) )
		{
		return __values[i];
	 	}
	}
	assert false;
	return null;
	}

	public int value()
	{
	return this.__value;
	}

	public String toString()
	{
	return this.__T;
	}

	/**
	 * Instance field initializers run at the start of every constructor, before its body.
	 * Declaring them last therefore still leaves __value and __T holding what the constructor
	 * assigns.
	 */
	private int __value = 0;
	private String __T = new String();
}
