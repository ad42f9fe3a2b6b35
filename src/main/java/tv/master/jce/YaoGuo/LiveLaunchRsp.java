/*
 * Holds a response made of the sGuid string, the iTime and eAccess ints, a list of LiveProxyValue
 * entries and five more strings, and serializes them to and from the tagged Jce form at tags 0
 * through 8. writeTo always writes the two int fields, and writes the list and each string only
 * when it is non-null. readFrom decodes every tag as optional, and the static list template tells
 * the stream the entry type at tag 2. The field order in readFrom, writeTo, equals and display
 * follows the tag numbers, so a new field needs a new tag in all four places.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class LiveLaunchRsp extends JceStruct implements Cloneable {
    /**
     * These static templates are shared by every instance and are built once in the static
     * initializer below.
     */
    static ArrayList<LiveProxyValue> cache_vProxyList;
    static int cache_eAccess;
    public String sGuid = "";
    public int iTime = 0;
    public ArrayList<LiveProxyValue> vProxyList = null;
    public int eAccess = 0;
    public String sCountryCode = "";
    public String sCountry = "";
    public String sProvince = "";
    public String sCity = "";
    public String sUserIp = "";

    static {
        cache_vProxyList = new ArrayList();
        // The one placeholder element is what shows the stream the entry type of the list read at
        // tag 2.
        cache_vProxyList.add(new LiveProxyValue());
        cache_eAccess = 0;
    }

    public LiveLaunchRsp() {
    }

    public LiveLaunchRsp(String sGuid, int iTime, ArrayList<LiveProxyValue> vProxyList, int eAccess,
            String sCountryCode, String sCountry, String sProvince, String sCity, String sUserIp) {
        this.sGuid = sGuid;
        this.iTime = iTime;
        this.vProxyList = vProxyList;
        this.eAccess = eAccess;
        this.sCountryCode = sCountryCode;
        this.sCountry = sCountry;
        this.sProvince = sProvince;
        this.sCity = sCity;
        this.sUserIp = sUserIp;
    }

    public String className() {
        return "YaoGuo.LiveLaunchRsp";
    }

    public String getSGuid() {
        return this.sGuid;
    }

    public void setSGuid(String sGuid) {
        this.sGuid = sGuid;
    }

    public int getITime() {
        return this.iTime;
    }

    public void setITime(int iTime) {
        this.iTime = iTime;
    }

    public ArrayList<LiveProxyValue> getVProxyList() {
        return this.vProxyList;
    }

    public void setVProxyList(ArrayList<LiveProxyValue> vProxyList) {
        this.vProxyList = vProxyList;
    }

    public int getEAccess() {
        return this.eAccess;
    }

    public void setEAccess(int eAccess) {
        this.eAccess = eAccess;
    }

    public String getSCountryCode() {
        return this.sCountryCode;
    }

    public void setSCountryCode(String sCountryCode) {
        this.sCountryCode = sCountryCode;
    }

    public String getSCountry() {
        return this.sCountry;
    }

    public void setSCountry(String sCountry) {
        this.sCountry = sCountry;
    }

    public String getSProvince() {
        return this.sProvince;
    }

    public void setSProvince(String sProvince) {
        this.sProvince = sProvince;
    }

    public String getSCity() {
        return this.sCity;
    }

    public void setSCity(String sCity) {
        this.sCity = sCity;
    }

    public String getSUserIp() {
        return this.sUserIp;
    }

    public void setSUserIp(String sUserIp) {
        this.sUserIp = sUserIp;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        LiveLaunchRsp liveLaunchRsp = (LiveLaunchRsp) obj;
        // The nine fields are compared in tag order, with the ints and the objects both going
        // through JceUtil.equals, and the result is true only when every pair matches.
        if (JceUtil.equals((Object) this.sGuid, (Object) liveLaunchRsp.sGuid) && JceUtil.equals(this.iTime, liveLaunchRsp.iTime) && JceUtil.equals((Object) this.vProxyList, (Object) liveLaunchRsp.vProxyList) && JceUtil.equals(this.eAccess, liveLaunchRsp.eAccess) && JceUtil.equals((Object) this.sCountryCode, (Object) liveLaunchRsp.sCountryCode) && JceUtil.equals((Object) this.sCountry, (Object) liveLaunchRsp.sCountry) && JceUtil.equals((Object) this.sProvince, (Object) liveLaunchRsp.sProvince) && JceUtil.equals((Object) this.sCity, (Object) liveLaunchRsp.sCity) && JceUtil.equals((Object) this.sUserIp, (Object) liveLaunchRsp.sUserIp)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.LiveLaunchRsp";
    }

    @Override
    public int hashCode() {
        // Every call prints a stack trace and returns 0, so all instances collide in hash-based
        // collections but stay consistent with equals.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object copy = null;
        try {
            // Object.clone copies the fields shallowly, so the clone shares the same proxy list
            // object, and adding to or removing from the list in one copy shows in the other.
            copy = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return copy;
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.sGuid = inputStream.readString(0, false);
        // For an int field, the current value is passed as the fallback, so when tag 1 is missing
        // iTime keeps what it held, which is 0 on a freshly built instance.
        this.iTime = inputStream.read(this.iTime, 1, false);
        // The list is decoded from tag 2 using the static template's element type. The raw
        // ArrayList cast is what assigns the result to the typed field.
        this.vProxyList = (ArrayList) inputStream.read((Object) cache_vProxyList, 2, false);
        // Like iTime, eAccess keeps its current value when tag 3 is absent from the input.
        this.eAccess = inputStream.read(this.eAccess, 3, false);
        this.sCountryCode = inputStream.readString(4, false);
        this.sCountry = inputStream.readString(5, false);
        this.sProvince = inputStream.readString(6, false);
        this.sCity = inputStream.readString(7, false);
        this.sUserIp = inputStream.readString(8, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (this.sGuid != null) {
            outputStream.write(this.sGuid, 0);
        }
        // An int cannot be null, so tags 1 and 3 are written on every call, and data produced here
        // always contains them even when their value is 0.
        outputStream.write(this.iTime, 1);
        // A null list is omitted, while an empty list is still written at tag 2, so a reader can
        // tell the two apart.
        if (this.vProxyList != null) {
            outputStream.write(this.vProxyList, 2);
        }
        outputStream.write(this.eAccess, 3);
        if (this.sCountryCode != null) {
            outputStream.write(this.sCountryCode, 4);
        }
        if (this.sCountry != null) {
            outputStream.write(this.sCountry, 5);
        }
        if (this.sProvince != null) {
            outputStream.write(this.sProvince, 6);
        }
        if (this.sCity != null) {
            outputStream.write(this.sCity, 7);
        }
        if (this.sUserIp != null) {
            outputStream.write(this.sUserIp, 8);
        }
    }

    @Override
    public void display(StringBuilder builder, int indent) {
        // The fields are printed with their names, in tag order, at the given indent.
        JceDisplayer formatter = new JceDisplayer(builder, indent);
        formatter.display(this.sGuid, "sGuid");
        formatter.display(this.iTime, "iTime");
        formatter.display(this.vProxyList, "vProxyList");
        formatter.display(this.eAccess, "eAccess");
        formatter.display(this.sCountryCode, "sCountryCode");
        formatter.display(this.sCountry, "sCountry");
        formatter.display(this.sProvince, "sProvince");
        formatter.display(this.sCity, "sCity");
        formatter.display(this.sUserIp, "sUserIp");
    }
}
