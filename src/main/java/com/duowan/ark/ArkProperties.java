/*
 * Exposes NetworkConstants.networkAvailableOption, the network availability property, under
 * another name.
 */
package com.duowan.ark;

import com.duowan.ark.property.Property2;

/**
 * 全局属性，见 {@link NetworkConstants}
 */
public class ArkProperties {
    public static final Property2<Boolean> networkAvailable = NetworkConstants.networkAvailableOption;
}
