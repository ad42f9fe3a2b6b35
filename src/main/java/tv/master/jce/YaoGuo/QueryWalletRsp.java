/*
 * Returns a list of WalletItemInfo entries as tag 0 of a JCE struct. The static one-element list
 * serves readFrom as the template for the list and its element type, and the list read from the
 * stream replaces vWalletItemInfo.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

public final class QueryWalletRsp extends JceStruct implements Cloneable {
    static ArrayList<WalletItemInfo> cache_vWalletItemInfo = new ArrayList<>();

    static {
        // One default WalletItemInfo gives the template its element type.
        WalletItemInfo walletiteminfo = new WalletItemInfo();
        cache_vWalletItemInfo.add(walletiteminfo);
    }

    /**
     * Stays null unless it is set or read; a null list is skipped on write.
     */
    public ArrayList<WalletItemInfo> vWalletItemInfo = null;

    public String className() {
        return "YaoGuo.QueryWalletRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.QueryWalletRsp";
    }

    public QueryWalletRsp() {
    }

    public QueryWalletRsp(ArrayList<WalletItemInfo> vWalletItemInfo) {
        this.vWalletItemInfo = vWalletItemInfo;
    }

    public ArrayList<WalletItemInfo> getVWalletItemInfo() {
        return this.vWalletItemInfo;
    }

    public void setVWalletItemInfo(ArrayList<WalletItemInfo> vWalletItemInfo) {
        this.vWalletItemInfo = vWalletItemInfo;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        QueryWalletRsp querywalletrsp = (QueryWalletRsp) obj;
        // Compares the lists through JceUtil.equals; a null argument yields false.
        return com.duowan.taf.jce.JceUtil.equals((Object) vWalletItemInfo, (Object) querywalletrsp.vWalletItemInfo);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        // The clone shares the same list object, since Object.clone copies references.
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException clonenotsupportedexception) {
            assert false;
        }
        return obj;
    }

    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        // A null list writes nothing, so the message is empty on the wire.
        if (vWalletItemInfo != null) {
            _os.write(vWalletItemInfo, 0);
        }
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        // Tag 0 is optional; the result replaces the field rather than filling the existing list.
        vWalletItemInfo = (ArrayList<WalletItemInfo>) _is.read((Object) cache_vWalletItemInfo, 0, false);
    }

    public void display(StringBuilder stringbuilder, int i) {
        new com.duowan.taf.jce.JceDisplayer(stringbuilder, i).display(vWalletItemInfo, "vWalletItemInfo");
    }
}
