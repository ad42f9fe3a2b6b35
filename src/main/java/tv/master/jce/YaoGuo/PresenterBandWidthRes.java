/*
 * Carries a list of BandWidthMsg entries, encoded as JCE tag 0. The list stays null until it is
 * set or decoded, and writeTo skips it while it is null. readFrom relies on the static template
 * list at the end of the class to decode each element as BandWidthMsg.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

public final class PresenterBandWidthRes extends JceStruct implements Cloneable {
    static ArrayList<BandWidthMsg> cache_msg_list;
    public ArrayList<BandWidthMsg> msg_list = null;

    public PresenterBandWidthRes() {
    }

    public PresenterBandWidthRes(ArrayList<BandWidthMsg> msgList) {
        this.msg_list = msgList;
    }

    public String className() {
        return "YaoGuo.PresenterBandWidthRes";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.PresenterBandWidthRes";
    }

    public ArrayList<BandWidthMsg> getMsg_list() {
        return this.msg_list;
    }

    public void setMsg_list(ArrayList<BandWidthMsg> msgList) {
        this.msg_list = msgList;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Prints only the message list, under the label msg_list.
        new com.duowan.taf.jce.JceDisplayer(sb, level).display(this.msg_list, "msg_list");
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        return com.duowan.taf.jce.JceUtil.equals((Object) this.msg_list, (Object) ((PresenterBandWidthRes) obj).msg_list);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream input) {
        // Tag 0 is optional; the decoded list replaces msg_list, with cache_msg_list serving as
        // the element template.
        this.msg_list = (ArrayList) input.read((Object) cache_msg_list, 0, false);
    }

    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream output) {
        // A null list is omitted, so the encoded struct then contains no tags.
        if (this.msg_list != null) {
            output.write(this.msg_list, 0);
        }
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ignored) {
            assert false;
            return null;
        }
    }

    // Template list used to tell the decoder the element type of msg_list
    static {
        cache_msg_list = new ArrayList<>();
        cache_msg_list.add(new BandWidthMsg());
    }
}
