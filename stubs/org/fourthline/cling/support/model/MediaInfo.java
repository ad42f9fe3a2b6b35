// Stand-in for Cling 2 support (org.fourthline.cling.support; not served by a registry): the answer of GetMediaInfo.
package org.fourthline.cling.support.model;

/**
 * Only current URI, metadata, duration; Cling adds next URI, track count, mediums.
 */
public class MediaInfo {

    private final String currentURI;
    private final String currentURIMetaData;
    private final String mediaDuration;

    public MediaInfo() {
        this("", "", "00:00:00");
    }

    public MediaInfo(String currentURI, String currentURIMetaData, String mediaDuration) {
        this.currentURI = currentURI;
        this.currentURIMetaData = currentURIMetaData;
        this.mediaDuration = mediaDuration;
    }

    public String getCurrentURI() {
        return currentURI;
    }

    public String getCurrentURIMetaData() {
        return currentURIMetaData;
    }

    public String getMediaDuration() {
        return mediaDuration;
    }
}
