/*
 * Pairs a url string with a media string and converts them to and from a Jce stream under tags 0
 * and 1. Both tags are always written and both are required on reading, so writeTo and readFrom
 * must keep url at tag 0 and media at tag 1. ReplayStreamResp embeds this type as its optional tag
 * 2.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;

public final class ReplayStreamUrl extends JceStruct implements Cloneable {
    public String media = "";
    public String url = "";

    public String className() {
        return "YaoGuo.ReplayStreamUrl";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.ReplayStreamUrl";
    }

    public ReplayStreamUrl() {
    }

    /**
     * Takes url before media, matching tag order rather than field declaration order.
     */
    public ReplayStreamUrl(String url, String media) {
        this.url = url;
        this.media = media;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMedia() {
        return this.media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        ReplayStreamUrl replayStreamUrl = (ReplayStreamUrl) obj;
        if (com.duowan.taf.jce.JceUtil.equals((Object) this.url, (Object) replayStreamUrl.url) && com.duowan.taf.jce.JceUtil.equals((Object) this.media, (Object) replayStreamUrl.media)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * Both strings are written without a null check, so they must be set before encoding.
     */
    public void writeTo(JceOutputStream out) {
        out.write(this.url, 0);
        out.write(this.media, 1);
    }

    /**
     * Both tags are required, so a stream missing either url or media fails to read.
     */
    public void readFrom(JceInputStream in) {
        this.url = in.readString(0, true);
        this.media = in.readString(1, true);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer formatter = new JceDisplayer(sb, level);
        formatter.display(this.url, "url");
        formatter.display(this.media, "media");
    }
}
