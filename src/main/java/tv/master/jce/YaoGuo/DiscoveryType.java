package tv.master.jce.YaoGuo;

import java.io.Serializable;

/**
 * These are the values for Discovery.tp. A new Discovery starts at 1 (_HEADLINE), not 0.
 */
public final class DiscoveryType implements Serializable
{
	//未知
	//@alias=_UNKNOWN
	public static final int _UNKNOWN = 0;

	//头条
	//@alias=_HEADLINE
	public static final int _HEADLINE = 1;

	//视频
	//@alias=_VIDEO
	public static final int _VIDEO = 2;

	//课堂
	//@alias=_KNOWLEDGE
	public static final int _KNOWLEDGE = 3;

}
