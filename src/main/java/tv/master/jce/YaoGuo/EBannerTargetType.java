/*
 * Integer codes 1 to 6 for a banner's jump target: a training, a presenter, a lesson, a URL, a
 * lesson series or a training category. No code is defined for 0.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class EBannerTargetType implements Serializable
{
	//运营位跳转目标类型
	//@alias=_BANNER_TARGET_TYPE_TRAINING
	public static final int _BANNER_TARGET_TYPE_TRAINING = 1;

	//@alias=_BANNER_TARGET_TYPE_PRESENTER
	public static final int _BANNER_TARGET_TYPE_PRESENTER = 2;

	//@alias=_BANNER_TARGET_TYPE_LESSON
	public static final int _BANNER_TARGET_TYPE_LESSON = 3;

	//@alias=_BANNER_TARGET_TYPE_URL
	public static final int _BANNER_TARGET_TYPE_URL = 4;

	//系列课
	//@alias=_BANNER_TARGET_TYPE_SERIES
	public static final int _BANNER_TARGET_TYPE_SERIES = 5;

	//分类
	//@alias=_BANNER_TARGET_TYPE_TRAINING_CATEGORY
	public static final int _BANNER_TARGET_TYPE_TRAINING_CATEGORY = 6;

}
