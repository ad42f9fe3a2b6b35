/*
 * Encodes a request made of uid, a list of GiftReceivedItem entries, ts and sign, using TAF JCE
 * tags 0 to 3. The gifts list is the only container field. writeTo writes the whole list when it
 * is non-null, and readFrom decodes it against a static sample list, cache_gifts. uid and ts are
 * always written, while gifts and sign are left out when null. Getters, setters, equals and
 * display share the same public fields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GainPlatformGiftReq extends JceStruct implements Cloneable {

    public long uid = 0L;

    /**
     * Null by default, unlike sign, so a request built with the no-argument constructor encodes no
     * tag 1 until a list is set.
     */
    public ArrayList<GiftReceivedItem> gifts = null;

    public long ts = 0L;

    public String sign = "";

    public GainPlatformGiftReq() {
    }

    public GainPlatformGiftReq(long uid, ArrayList<GiftReceivedItem> gifts, long ts, String sign) {
        this.uid = uid;
        this.gifts = gifts;
        this.ts = ts;
        this.sign = sign;
    }

    public String className() {
        return "YaoGuo.GainPlatformGiftReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GainPlatformGiftReq";
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * Returns the field itself, so changes made to the returned list show up in the next writeTo.
     */
    public ArrayList<GiftReceivedItem> getGifts() {
        return this.gifts;
    }

    public void setGifts(ArrayList<GiftReceivedItem> gifts) {
        this.gifts = gifts;
    }

    public long getTs() {
        return this.ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public String getSign() {
        return this.sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        GainPlatformGiftReq t = (GainPlatformGiftReq) o;
        // The gifts lists are compared through JceUtil.equals together with the three scalar
        // fields; all four must match.
        return (com.duowan.taf.jce.JceUtil.equals(this.uid, t.uid)) && (com.duowan.taf.jce.JceUtil.equals(this.gifts, t.gifts)) && (com.duowan.taf.jce.JceUtil.equals(this.ts, t.ts)) && (com.duowan.taf.jce.JceUtil.equals(this.sign, t.sign));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies fields shallowly, so the clone shares the same gifts list and
            // its items with this request.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        _os.write(this.uid, 0);
        // When gifts is null, tag 1 is absent from the output rather than encoded as an empty
        // list.
        if (null != this.gifts) {
            _os.write(this.gifts, 1);
        }
        _os.write(this.ts, 2);
        if (null != this.sign) {
            _os.write(this.sign, 3);
        }
    }

    /**
     * The static block below adds one GiftReceivedItem, so the sample list carries an element
     * instance alongside the list type when tag 1 is decoded.
     */
    static ArrayList<GiftReceivedItem> cache_gifts = new ArrayList<GiftReceivedItem>();
    static {
        GiftReceivedItem item = new GiftReceivedItem();
        cache_gifts.add(item);
    }

    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        this.uid = _is.read(this.uid, 0, false);
        // The decoded list replaces the whole field; it is not merged into any list that is
        // already present.
        this.gifts = (ArrayList<GiftReceivedItem>) _is.read((Object) cache_gifts, 1, false);
        this.ts = _is.read(this.ts, 2, false);
        this.sign = _is.readString(3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.gifts, "gifts");
        _ds.display(this.ts, "ts");
        _ds.display(this.sign, "sign");
    }

}
