/*
 * Integer codes for the state of a discovery report: 1 for play, 2 for share, 3 for view.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class DiscoveryReportState implements Serializable
{
	//Play
	//@alias=_STATE_PLAY
	public static final int _STATE_PLAY = 1;

	//Share
	//@alias=_STATE_SHARE
	public static final int _STATE_SHARE = 2;

	//View
	//@alias=_STATE_VIEW
	public static final int _STATE_VIEW = 3;

}
