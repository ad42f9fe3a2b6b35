package tv.master.network;

/**
 * After UNDEFINED, the values run from worst to best, so reordering them changes ordinal().
 */
public enum ConnectivityStrength {

	/**
	 * 未知
	 */
	UNDEFINED,
	/**
	 * 弱
	 */
	POOR,
	/**
	 * 好
	 */
	GOOD,
	/**
	 * 极好
	 */
	EXCELLENT;
}
