/*
 * Request that sends a UserId, a map from integer ids to integers, and an integer flag, as Jce
 * tags 0, 1 and 2. writeTo omits tId or the map when either is null but always writes the flag.
 * readFrom decodes each tag as optional and relies on the two static defaults as type templates:
 * defaultTId for the nested struct and defaultDiscoveryIdMap for the map's key and value types.
 * writeTo writes neither of them.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class CollectDiscoveryReq extends JceStruct implements Cloneable {
    static UserId defaultTId = new UserId();
    /**
     * A raw HashMap, filled once by the static block below when the class is initialised, before
     * any decode can read it.
     */
    static Map<Integer, Integer> defaultDiscoveryIdMap = new HashMap();
    public Map<Integer, Integer> discoveryIdMap = null;
    /**
     * Sent as a plain int under tag 2, and written even when it is 0.
     */
    public int isCollect = 0;
    public UserId tId = null;

    static {
        // sample entry that tells the decoder the key and value types
        defaultDiscoveryIdMap.put(0, 0);
    }

    public String className() {
        return "YaoGuo.CollectDiscoveryReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.CollectDiscoveryReq";
    }

    public CollectDiscoveryReq() {
    }

    public CollectDiscoveryReq(UserId tId, Map<Integer, Integer> discoveryIdMap, int isCollect) {
        this.tId = tId;
        // The map is stored by reference, so any change the caller makes to it later shows up when
        // this request is written.
        this.discoveryIdMap = discoveryIdMap;
        this.isCollect = isCollect;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public Map<Integer, Integer> getDiscoveryIdMap() {
        return this.discoveryIdMap;
    }

    public void setDiscoveryIdMap(Map<Integer, Integer> discoveryIdMap) {
        this.discoveryIdMap = discoveryIdMap;
    }

    public int getIsCollect() {
        return this.isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        CollectDiscoveryReq otherObj = (CollectDiscoveryReq) o;
        // tId, the map and isCollect must all match, with map equality left to JceUtil.equals. o
        // must be a CollectDiscoveryReq or the cast throws.
        if (JceUtil.equals(this.tId, otherObj.tId) && JceUtil.equals(this.discoveryIdMap, otherObj.discoveryIdMap) && JceUtil.equals(this.isCollect, otherObj.isCollect)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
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

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        if (this.discoveryIdMap != null) {
            // A non-null empty map is still written under tag 1, while a null map is skipped.
            _os.write((Map) this.discoveryIdMap, 1);
        }
        _os.write(this.isCollect, 2);
    }

    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read((JceStruct) defaultTId, 0, false);
        // The template decides the decoded key and value types, and the returned object is
        // assigned to the typed field through an unchecked cast.
        this.discoveryIdMap = (Map) _is.read((Object) defaultDiscoveryIdMap, 1, false);
        this.isCollect = _is.read(this.isCollect, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display((Map) this.discoveryIdMap, "discoveryIdMap");
        _ds.display(this.isCollect, "isCollect");
    }
}
