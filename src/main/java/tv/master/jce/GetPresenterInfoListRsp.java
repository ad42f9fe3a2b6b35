/*
 * Carries one page of presenter results: a list of PresenterInfo under tag 0 and an int end flag
 * under tag 1. writeTo writes the list only when it is non-null, while the flag is always written.
 * readFrom takes the element type from the static cache_vInfo, a one-element list built on first
 * use and shared by every instance. equals compares both fields through JceUtil.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetPresenterInfoListRsp extends JceStruct implements Cloneable {
    public ArrayList<PresenterInfo> vInfo;
    public int iEndFlag;

    /**
     * Leaves vInfo null, so a new response writes only tag 1 until a list is set.
     */
    public GetPresenterInfoListRsp() {
        this.vInfo = null;
        this.iEndFlag = 0;
        setVInfo(this.vInfo);
        setIEndFlag(this.iEndFlag);
    }

    public GetPresenterInfoListRsp(ArrayList<PresenterInfo> infoList, int endFlag) {
        this.vInfo = null;
        this.iEndFlag = 0;
        setVInfo(infoList);
        setIEndFlag(endFlag);
    }

    public ArrayList<PresenterInfo> getVInfo() {
        return this.vInfo;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up in this
     * response.
     */
    public void setVInfo(ArrayList<PresenterInfo> infoList) {
        this.vInfo = infoList;
    }

    public int getIEndFlag() {
        return this.iEndFlag;
    }

    public void setIEndFlag(int endFlag) {
        this.iEndFlag = endFlag;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        GetPresenterInfoListRsp getPresenterInfoListRsp = (GetPresenterInfoListRsp) object;
        if (!(JceUtil.equals(this.vInfo, getPresenterInfoListRsp.vInfo) && JceUtil.equals(this.iEndFlag, getPresenterInfoListRsp.iEndFlag))) {
            return false;
        }
        return true;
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
        } catch (CloneNotSupportedException unused) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null list leaves out tag 0, while an empty list is still written under tag 0.
        if (this.vInfo != null) {
            jceOutputStream.write(this.vInfo, 0);
        }
        jceOutputStream.write(this.iEndFlag, 1);
    }

    static ArrayList<PresenterInfo> cache_vInfo;

    public void readFrom(JceInputStream jceInputStream) {
        // The single PresenterInfo added here gives the stream a sample element to take the list's
        // element type from; the list is built once and then reused.
        if (cache_vInfo == null) {
            cache_vInfo = new ArrayList<>();
            cache_vInfo.add(new PresenterInfo());
        }
        // vInfo is replaced with whatever the stream returns for tag 0 rather than being filled in
        // place.
        this.vInfo = (ArrayList) jceInputStream.read(cache_vInfo, 0, false);
        // The current iEndFlag is passed as the value kept when tag 1 is missing.
        this.iEndFlag = jceInputStream.read(this.iEndFlag, 1, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vInfo, "vInfo");
        jceDisplayer.display(this.iEndFlag, "iEndFlag");
    }

    public String fullClassName() {
        return "tv.master.jce.GetPresenterInfoListRsp";
    }

    public String className() {
        return "YaoGuo.GetPresenterInfoListRsp";
    }
}
