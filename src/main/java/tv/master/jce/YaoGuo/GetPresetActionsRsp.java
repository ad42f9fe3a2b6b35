/*
 * Response struct holding a list of LivingTrainingAction entries under tag 0. writeTo emits the
 * list only when it is non-null. readFrom decodes tag 0 using cache_actions, whose one sample
 * element, added in the static block, fixes the element type. equals compares the lists through
 * JceUtil, and hashCode returns 0 for every instance.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Collection;

public final class GetPresetActionsRsp extends JceStruct implements Cloneable {
    // Sample value that tells the reader which element type to decode
    static ArrayList<LivingTrainingAction> cache_actions = new ArrayList<>();
    public ArrayList<LivingTrainingAction> actions;

    static {
        // One default-constructed action is placed in the sample list, which is used only in
        // readFrom's stream call.
        LivingTrainingAction action = new LivingTrainingAction();
        cache_actions.add(action);
    }

    public GetPresetActionsRsp() {
        this.actions = null;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up in this struct.
     */
    public GetPresetActionsRsp(ArrayList<LivingTrainingAction> actions) {
        this.actions = null;
        this.actions = actions;
    }

    public String className() {
        return "YaoGuo.GetPresetActionsRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetPresetActionsRsp";
    }

    public ArrayList<LivingTrainingAction> getActions() {
        return this.actions;
    }

    public void setActions(ArrayList<LivingTrainingAction> actions) {
        this.actions = actions;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        return JceUtil.equals((Object) this.actions, (Object) ((GetPresetActionsRsp) o).actions);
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

    /**
     * A null list writes nothing at all, so the encoding of an empty struct has no tags.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.actions != null) {
            _os.write((Collection) this.actions, 0);
        }
    }

    /**
     * Unchecked cast of what the stream returns for tag 0, which is not required.
     */
    public void readFrom(JceInputStream _is) {
        this.actions = (ArrayList) _is.read((Object) cache_actions, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.actions, "actions");
    }
}
