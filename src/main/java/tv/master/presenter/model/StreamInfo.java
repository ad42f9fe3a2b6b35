/*
 * Plain mutable holder for a stream key, URL and bitrate; version starts at 1 in both
 * constructors.
 */
package tv.master.presenter.model;

public class StreamInfo {
    public StreamInfo() {
    }

    public StreamInfo(String streamKey, String url, int bitrate) {
        this.streamKey = streamKey;
        this.url = url;
        this.bitrate = bitrate;
    }

    public int version = 1;

    public String streamKey;

    public String url;

    public int bitrate;
}
