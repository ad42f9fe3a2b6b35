// Stand-in for the live-statistics SDK's SdkConfig (outside code, not served by any registry):
// the settings LiveStatistics.init hands to StatisticsCore.
package com.dallevex.statistics.model;

public class SdkConfig {
    public final String appKey;
    public final String channel;
    public final String version;
    public final String product;

    public SdkConfig(String appKey, String channel, String version, String product) {
        this.appKey = appKey;
        this.channel = channel;
        this.version = version;
        this.product = product;
    }
}
