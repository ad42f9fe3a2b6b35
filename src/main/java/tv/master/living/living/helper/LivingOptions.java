/*
 * Defines three stream quality templates and selects or applies one by definition level.
 * getLivingParamsByDef returns a clone of a static template, so callers can change the clone
 * without touching the shared template. changeDefinition copies the chosen template's video fields
 * onto an existing LivingParams in place.
 */
package tv.master.living.living.helper;

import dalritro.tv.yystreampusher.livetube.LivingParams;

public class LivingOptions {
	//videoFrameRate
	public static final int DEFAULT_FRAME_RATE = 24;
	
	//definition
	public static final int DEFINITION_HIGH= 0;
	public static final int DEFINITION_MEDIUM = 1;
	public static final int DEFINITION_LOW = 2;
	
	//resolution
	public static final int SMOOTH_RESOLUTION = 1;
	public static final int HIGHDEF_RESOLUTION = 2;
	public static final int SUPERDEF_RESOLUTION = 4;
	
	
	//base on 368
	public static final LivingParams OPTIONS_LOW = 
		new LivingParams.Builder()
			.definition(DEFINITION_LOW).resolution(SMOOTH_RESOLUTION)
			.videoWidth(368).videoHeight(640)
			.videoFrameRate(24)
			.videoBitrate(800*1000).maxVideoBitrate(800*1000).minVideoBitrate(200*1000)
			.build();
	
	//base on 544
	public static final LivingParams OPTIONS_MEDIUM = 
		new LivingParams.Builder()
			.definition(DEFINITION_MEDIUM).resolution(HIGHDEF_RESOLUTION)
			.videoWidth(544).videoHeight(960)
			.videoFrameRate(24)
			.videoBitrate(1200*1000).maxVideoBitrate(1200*1000).minVideoBitrate(800*1000)
			.build();
	
	//base on 720
	public static final LivingParams OPTIONS_HIGH = 
		new LivingParams.Builder()
			.definition(DEFINITION_HIGH).resolution(SUPERDEF_RESOLUTION)
			.videoWidth(720).videoHeight(1280)
			.videoFrameRate(24)
			.videoBitrate(2000*1000).maxVideoBitrate(2000*1000).minVideoBitrate(1200*1000)
			.build();
	
	//base on 720 硬编
	public static final LivingParams OPTIONS_HIGH_HARDWARE = 
		new LivingParams.Builder()
			.definition(DEFINITION_HIGH).resolution(SUPERDEF_RESOLUTION)
			.videoWidth(720).videoHeight(1280)
			.videoFrameRate(24)
			.videoBitrate(2000*1000).maxVideoBitrate(2000*1000).minVideoBitrate(1200*1000)
			.build();
	
	/**
	 * The hardware flag matters only at DEFINITION_HIGH, where it selects OPTIONS_HIGH_HARDWARE;
	 * any value other than the three definition constants leaves cfg null, and null is returned.
	 */
	public static LivingParams getLivingParamsByDef(int definition, boolean isHardwareEnable){
		LivingParams cfg = null;
		switch(definition){
			case DEFINITION_LOW:
				cfg = OPTIONS_LOW.clone();
				break;
			case DEFINITION_MEDIUM:
				cfg = OPTIONS_MEDIUM.clone();
				break;
			case DEFINITION_HIGH:
				if (isHardwareEnable){
					cfg = OPTIONS_HIGH_HARDWARE.clone();
				} else{
					cfg = OPTIONS_HIGH.clone();
				}
				break;
		}
		
		return cfg;
	}
	
	/**
	 * Reuses old's hardware flag to pick the template and overwrites only the eight video fields
	 * below; other settings on old, such as camera type, are left as they were. For example,
	 * DEFINITION_LOW sets 368x640 at 24 fps with bitrate 800000, limited to between 200000 and
	 * 800000. An unknown definition leaves newParams null, and the first getter on it throws
	 * NullPointerException.
	 */
	public static LivingParams changeDefinition(LivingParams old, int definition) {
		LivingParams newParams = getLivingParamsByDef(definition, old.isEnableHardware());
		old.setDefinition(newParams.getDefinition());
		old.setResolution(newParams.getResolution());
		old.setVideoWidth(newParams.getVideoWidth());
		old.setVideoHeight(newParams.getVideoHeight());
		old.setVideoFrameRate(newParams.getVideoFrameRate());
		old.setVideoBitrate(newParams.getVideoBitrate());
		old.setMaxVideoBitrate(newParams.getMaxVideoBitrate());
		old.setMinVideoBitrate(newParams.getMinVideoBitrate());
		
		return old;
	}
}
