package com.duowan.ark;

/**
 * 框架配置，见 {@link Config2} 与 {@link ArkModuleLocator#debug}
 */
public class ArkConfig {
    public static final String timeout = Config2.timeout;
    public static final String SIGN_KEY = Config2.SIGN_KEY;
    public static boolean debug = ArkModuleLocator.debug;
}
