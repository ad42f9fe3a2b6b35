/*
 * Carries a list of MultTrainingAction entries as a JCE response at tag 0. A static prototype list
 * holding one sample element, filled in by the static initializer, tells the reader which element
 * type to build when decoding. writeTo writes the list at tag 0 unconditionally, and readFrom
 * reads tag 0 as required. equals, clone and display each work on the whole list.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetMulTrainingActionListRsp extends JceStruct implements Cloneable {
    // Prototype list (with one sample element) handed to the reader when decoding actions.
    static ArrayList<MultTrainingAction> cache_actions = new ArrayList<>();
    public ArrayList<MultTrainingAction> actions = null;

    static {
        // The decoder uses the single sample element, not the list's size; the static initializer
        // adds it before any readFrom call can run.
        cache_actions.add(new MultTrainingAction());
    }

    public String className() {
        return "YaoGuo.GetMulTrainingActionListRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetMulTrainingActionListRsp";
    }

    public GetMulTrainingActionListRsp() {
    }

    public GetMulTrainingActionListRsp(ArrayList<MultTrainingAction> actions) {
        this.actions = actions;
    }

    public ArrayList<MultTrainingAction> getActions() {
        return this.actions;
    }

    public void setActions(ArrayList<MultTrainingAction> actions) {
        this.actions = actions;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // A non-null argument of another class makes this cast throw ClassCastException.
        GetMulTrainingActionListRsp t = (GetMulTrainingActionListRsp) o;
        return JceUtil.equals((Object) this.actions, (Object) t.actions);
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
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.actions, 0);
    }

    public void readFrom(JceInputStream _is) {
        // The true flag makes tag 0 mandatory in the input; the result is cast to a raw ArrayList.
        this.actions = (ArrayList) _is.read((Object) cache_actions, 0, true);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.actions, "actions");
    }
}
