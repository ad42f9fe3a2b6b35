/*
 * Supplies the starting values for beauty filtering, stream definition, on/off toggles and camera
 * facing.
 */
package tv.master.living.living.helper;

import dalritro.tv.yystreampusher.livetube.LivingParams;

public class LiveDefine {
	public static final float DEFAULT_MAXSKIN = 0.183f;
	public static final float DEFAULT_SKINCB = 0.4f;
	public static final float DEFAULT_SKINCR = 0.574f;
	public static final float DEFAULT_INTENSITY = 0.5f;
	public static final float DEFAULT_WHITE = 0.2f;
	
	public static final boolean DEFAULT_USE_SDK = true;
	/**
	 * Resolves to DEFINITION_MEDIUM, which is 1, and LivingData falls back to it when no
	 * definition has been saved.
	 */
	public static final int DEFAULT_DEFINITION = LivingOptions.DEFINITION_MEDIUM;
	public static final boolean DEFAULT_BEAUTY_ON = true;
	public static final boolean DEFAULT_PRAISE_ON = true;
	/**
	 * The flashlight default; false means off.
	 */
	public static final boolean DEFAULT_FLASHLIGHT_ON = false;
	
	public static final LivingParams.CameraType DEFAULT_CAMERA_TYPE = LivingParams.CameraType.FACING_BACK;
}
