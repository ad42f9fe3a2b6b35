/*
 * Response struct mapping each long key to a list of WalletItemInfo entries, carried under tag 0.
 * writeTo skips the map when it is null. readFrom reads it back as optional, building the keys and
 * list elements after the shapes in cache_mWalletItemInfo. equals compares the single map through
 * JceUtil.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class QueryBatchWalletRsp extends JceStruct implements Cloneable {
    public String className() {
        return "YaoGuo.QueryBatchWalletRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.QueryBatchWalletRsp";
    }

    /**
     * Shared prototype map. Its one entry, built in the static block, gives the reader a Long key
     * and an ArrayList-of-WalletItemInfo value.
     */
    static Map<Long, ArrayList<WalletItemInfo>> cache_mWalletItemInfo = new HashMap();
    public Map<Long, ArrayList<WalletItemInfo>> mWalletItemInfo = null;

    static {
        Long l = 0L;
        // The inner list holds one WalletItemInfo, so the element type of the nested level is
        // described as well as the outer key and value types.
        ArrayList arrayList = new ArrayList();
        WalletItemInfo walletItemInfo = new WalletItemInfo();
        arrayList.add(walletItemInfo);
        cache_mWalletItemInfo.put(l, arrayList);
    }

    public QueryBatchWalletRsp() {
    }

    public QueryBatchWalletRsp(Map<Long, ArrayList<WalletItemInfo>> mWalletItemInfo) {
        this.mWalletItemInfo = mWalletItemInfo;
    }

    public Map<Long, ArrayList<WalletItemInfo>> getMWalletItemInfo() {
        return this.mWalletItemInfo;
    }

    public void setMWalletItemInfo(Map<Long, ArrayList<WalletItemInfo>> mWalletItemInfo) {
        this.mWalletItemInfo = mWalletItemInfo;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        return JceUtil.equals(this.mWalletItemInfo, ((QueryBatchWalletRsp) obj).mWalletItemInfo);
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

    public void writeTo(JceOutputStream _os) {
        if (this.mWalletItemInfo != null) {
            _os.write(this.mWalletItemInfo, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Tag 0 matches writeTo. When tag 0 is absent, the missing map is accepted because
        // isRequire is false.
        this.mWalletItemInfo = (Map) _is.read((Object) cache_mWalletItemInfo, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.mWalletItemInfo, "mWalletItemInfo");
    }
}
