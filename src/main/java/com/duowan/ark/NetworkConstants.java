/*
 * Declares two shared Property2 options keyed by string names: network availability, created with
 * true, and network type, created with "none".
 */
package com.duowan.ark;

import com.duowan.ark.property.Property2;

public class NetworkConstants {

    public static final String networkAvailableKey = "networkAvailable";

    public static final Property2<Boolean> networkAvailableOption = new Property2<>(true, networkAvailableKey);

    public static final String networkTypeKey = "networkType";

    public static final Property2<String> networkTypeOption = new Property2<>("none", networkTypeKey);

}
