/*
 * Integer codes 1 to 9 for placement positions, and no code uses 0. They cover teaching and live
 * banners, the splash and training ad slots, the index banner, the lesson tag and text-picture
 * banners, and the discovery headline and knowledge banners.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class EBannerPosType implements Serializable
{
	//@alias=_BANNER_POS_TYPE_TEACH
	public static final int _BANNER_POS_TYPE_TEACH = 1;

	//@alias=_BANNER_POS_TYPE_LIVE
	public static final int _BANNER_POS_TYPE_LIVE = 2;

	//@alias=_AD_POS_SPLASH
	public static final int _AD_POS_SPLASH = 3;

	//@alias=_AD_POS_TRAINING
	public static final int _AD_POS_TRAINING = 4;

	//@alias=_BANNER_POS_INDEX
	public static final int _BANNER_POS_INDEX = 5;

	//@alias=_BANNER_POS_LESSON_TAG
	public static final int _BANNER_POS_LESSON_TAG = 6;

	//@alias=_BANNER_POS_LESSON_TEXT_PICTURE
	public static final int _BANNER_POS_LESSON_TEXT_PICTURE = 7;

	//@alias=_BANNER_POS_DISCOVERY_HEADLINE
	public static final int _BANNER_POS_DISCOVERY_HEADLINE = 8;

	//@alias=_BANNER_POS_DISCOVERY_KNOWLEDGE
	public static final int _BANNER_POS_DISCOVERY_KNOWLEDGE = 9;

}
