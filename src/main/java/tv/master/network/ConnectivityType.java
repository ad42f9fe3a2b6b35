package tv.master.network;

/**
 * 网络类型
 */
public interface ConnectivityType {
	/**
	 * ConnectivityTypeParser produces these values. Any name it doesn't recognise becomes MOBILE.
	 */
	enum Type {
		/**
		 * Wifi 网络
		 */
		WIFI,
		/**
		 * 流量网络
		 */
		MOBILE,
		/**
		 * 未知
		 */
		UNKNOWN,
		/**
		 * 无网络
		 */
		NONE
	}

}
