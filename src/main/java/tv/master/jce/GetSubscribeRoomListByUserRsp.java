/*
 * Holds one page of a user's subscribed-room results and moves it to and from the JCE tagged
 * binary format. Callers fill the five fields through a constructor or the setters, and writeTo
 * then emits them under tags 0 to 4. readFrom decodes the same tags back into the fields, using a
 * class-wide prototype list to tell the stream which element type the list holds. equals compares
 * all five fields, and display prints them in tag order.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetSubscribeRoomListByUserRsp extends JceStruct implements Cloneable {
    /**
     * Prototype list shared by every instance and built on the first readFrom with one
     * SubscribeRoomInfo element, so the stream knows what type to decode each list element as; it
     * serves as a type sample passed to the read.
     */
    static ArrayList<SubscribeRoomInfo> cache_vSubscribeRoomInfo;
    /**
     * Null means there is no list, and writeTo then leaves tag 0 out entirely.
     */
    public ArrayList<SubscribeRoomInfo> vSubscribeRoomInfo = null;
    public int iEndFlag = 0;
    public int iPageIdx = 0;
    public int iPageSize = 0;
    public int iTotRecordSize = 0;

    public String className() {
        return "YaoGuo.GetSubscribeRoomListByUserRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.GetSubscribeRoomListByUserRsp";
    }

    /**
     * Passes each field's own default back through its setter, so a new instance starts with a
     * null list and all four counters at 0.
     */
    public GetSubscribeRoomListByUserRsp() {
        setVSubscribeRoomInfo(this.vSubscribeRoomInfo);
        setIEndFlag(this.iEndFlag);
        setIPageIdx(this.iPageIdx);
        setIPageSize(this.iPageSize);
        setITotRecordSize(this.iTotRecordSize);
    }

    public GetSubscribeRoomListByUserRsp(ArrayList<SubscribeRoomInfo> vSubscribeRoomInfo, int iEndFlag, int iPageIdx, int iPageSize, int iTotRecordSize) {
        setVSubscribeRoomInfo(vSubscribeRoomInfo);
        setIEndFlag(iEndFlag);
        setIPageIdx(iPageIdx);
        setIPageSize(iPageSize);
        setITotRecordSize(iTotRecordSize);
    }

    public ArrayList<SubscribeRoomInfo> getVSubscribeRoomInfo() {
        return this.vSubscribeRoomInfo;
    }

    public void setVSubscribeRoomInfo(ArrayList<SubscribeRoomInfo> vSubscribeRoomInfo) {
        this.vSubscribeRoomInfo = vSubscribeRoomInfo;
    }

    public int getIEndFlag() {
        return this.iEndFlag;
    }

    public void setIEndFlag(int iEndFlag) {
        this.iEndFlag = iEndFlag;
    }

    public int getIPageIdx() {
        return this.iPageIdx;
    }

    public void setIPageIdx(int iPageIdx) {
        this.iPageIdx = iPageIdx;
    }

    public int getIPageSize() {
        return this.iPageSize;
    }

    public void setIPageSize(int iPageSize) {
        this.iPageSize = iPageSize;
    }

    public int getITotRecordSize() {
        return this.iTotRecordSize;
    }

    public void setITotRecordSize(int iTotRecordSize) {
        this.iTotRecordSize = iTotRecordSize;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetSubscribeRoomListByUserRsp t = (GetSubscribeRoomListByUserRsp) o;
        if (JceUtil.equals(this.vSubscribeRoomInfo, t.vSubscribeRoomInfo) && JceUtil.equals(this.iEndFlag, t.iEndFlag) && JceUtil.equals(this.iPageIdx, t.iPageIdx) && JceUtil.equals(this.iPageSize, t.iPageSize) && JceUtil.equals(this.iTotRecordSize, t.iTotRecordSize)) {
            return true;
        }
        return false;
    }

    /**
     * Every call builds, catches and prints an exception, then returns 0, so all instances share
     * one hash value whatever their fields hold.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * Tags must stay the same and in the same ascending order as in readFrom. The list is skipped
     * when null while the four ints are always written, so a default instance writes only tags 1
     * to 4, each with value 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.vSubscribeRoomInfo != null) {
            _os.write(this.vSubscribeRoomInfo, 0);
        }
        _os.write(this.iEndFlag, 1);
        _os.write(this.iPageIdx, 2);
        _os.write(this.iPageSize, 3);
        _os.write(this.iTotRecordSize, 4);
    }

    /**
     * Each read is optional (false). For the int fields the current value is passed as the
     * default, so a tag missing from the input leaves that field unchanged.
     */
    public void readFrom(JceInputStream _is) {
        // The template list is created only once, on the first decode, and then reused by every
        // instance.
        if (cache_vSubscribeRoomInfo == null) {
            cache_vSubscribeRoomInfo = new ArrayList<>();
            cache_vSubscribeRoomInfo.add(new SubscribeRoomInfo());
        }
        setVSubscribeRoomInfo((ArrayList) _is.read(cache_vSubscribeRoomInfo, 0, false));
        setIEndFlag(_is.read(this.iEndFlag, 1, false));
        setIPageIdx(_is.read(this.iPageIdx, 2, false));
        setIPageSize(_is.read(this.iPageSize, 3, false));
        setITotRecordSize(_is.read(this.iTotRecordSize, 4, false));
    }

    /**
     * Writes each field with its name at indent level _level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vSubscribeRoomInfo, "vSubscribeRoomInfo");
        _ds.display(this.iEndFlag, "iEndFlag");
        _ds.display(this.iPageIdx, "iPageIdx");
        _ds.display(this.iPageSize, "iPageSize");
        _ds.display(this.iTotRecordSize, "iTotRecordSize");
    }
}
