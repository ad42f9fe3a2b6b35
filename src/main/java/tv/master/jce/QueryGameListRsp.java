/*
 * Holds a list of GameInfo records and moves it through Jce encoding at tag 0. writeTo writes the
 * list only when it is non-null; readFrom decodes it back as an optional field using a static
 * one-element list as the type template, and display prints it under the name vGameInfo.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class QueryGameListRsp extends JceStruct implements Cloneable {

    /**
     * Null until set; the setter stores the caller's list itself, so later changes to that list
     * show here.
     */
    public ArrayList<GameInfo> vGameInfo = null;

    public String className() {
        return "YaoGuo.QueryGameListRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.QueryGameListRsp";
    }

    public QueryGameListRsp() {
        setVGameInfo(this.vGameInfo);
    }

    public QueryGameListRsp(ArrayList<GameInfo> vGameInfo) {
        setVGameInfo(vGameInfo);
    }

    public ArrayList<GameInfo> getVGameInfo() {
        return this.vGameInfo;
    }

    public void setVGameInfo(ArrayList<GameInfo> vGameInfo) {
        this.vGameInfo = vGameInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.vGameInfo, ((QueryGameListRsp) o).vGameInfo);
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
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.vGameInfo != null) {
            _os.write(this.vGameInfo, 0);
        }
    }

    /**
     * After the first readFrom it holds a single blank GameInfo, from which the decoder learns the
     * element type; it is shared by all instances.
     */
    static ArrayList<GameInfo> cache_vGameInfo;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_vGameInfo == null) {
            cache_vGameInfo = new ArrayList<>();
            cache_vGameInfo.add(new GameInfo());
        }
        // The raw ArrayList cast bridges the untyped return of read; the decoded list replaces
        // whatever vGameInfo held.
        setVGameInfo((ArrayList) _is.read(cache_vGameInfo, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.vGameInfo, "vGameInfo");
    }
}
