/*
 * Carries a page of TrainingAction results together with a total count as a JCE struct. writeTo
 * emits the list under tag 0 when it is present and always emits the count under tag 1. readFrom
 * decodes the list using the one-element prototype list built in the static block. equals compares
 * the list and the count, and display prints both.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class ActionSearchRsp extends JceStruct implements Cloneable {
    /**
     * Shared by every instance and only used as a type template; it holds a single empty
     * TrainingAction and is not the result list of any response.
     */
    static ArrayList<TrainingAction> cache_vTrainingActions;
    public ArrayList<TrainingAction> vTrainingActions;
    /**
     * Sent as its own field rather than computed from the list, so nothing in this class ties it
     * to vTrainingActions.size().
     */
    public int iAllCount;

    public String className() {
        return "YaoGuo.ActionSearchRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.ActionSearchRsp";
    }

    public ActionSearchRsp() {
        // A default-built response has a null list, which writeTo skips, so only the count reaches
        // the stream.
        this.vTrainingActions = null;
        this.iAllCount = 0;
    }

    public ActionSearchRsp(ArrayList<TrainingAction> vTrainingActions, int iAllCount) {
        this.vTrainingActions = null;
        this.iAllCount = 0;
        this.vTrainingActions = vTrainingActions;
        this.iAllCount = iAllCount;
    }

    public ArrayList<TrainingAction> getVTrainingActions() {
        return this.vTrainingActions;
    }

    public void setVTrainingActions(ArrayList<TrainingAction> vTrainingActions) {
        this.vTrainingActions = vTrainingActions;
    }

    public int getIAllCount() {
        return this.iAllCount;
    }

    public void setIAllCount(int iAllCount) {
        this.iAllCount = iAllCount;
    }

    public boolean equals(Object other) {
        boolean result = false;
        if(other == null) {
            return false;
        } else {
            ActionSearchRsp rsp = (ActionSearchRsp)other;
            if(JceUtil.equals((Object)this.vTrainingActions, (Object)rsp.vTrainingActions) && JceUtil.equals(this.iAllCount, rsp.iAllCount)) {
                result = true;
            }

            return result;
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * The copy shares the same ArrayList with the original, so adding to the list through one
     * shows up in the other.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
            return copy;
        } catch (CloneNotSupportedException ex) {
            assert false;

            return copy;
        }
    }

    public void writeTo(JceOutputStream out) {
        if(this.vTrainingActions != null) {
            out.write(this.vTrainingActions, 0);
        }

        out.write(this.iAllCount, 1);
    }

    public void readFrom(JceInputStream in) {
        // The raw ArrayList cast is unchecked; the element type comes from the prototype list, not
        // from the generic parameter.
        this.vTrainingActions = (ArrayList) in.read((Object)cache_vTrainingActions, 0, false);
        this.iAllCount = in.read(this.iAllCount, 1, false);
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer formatter = new JceDisplayer(builder, level);
        formatter.display(this.vTrainingActions, "vTrainingActions");
        formatter.display(this.iAllCount, "iAllCount");
    }

    static {
        // Prototype list telling the reader the element type to decode
        cache_vTrainingActions = new ArrayList();
        // One element is enough to mark the element type for the reader.
        TrainingAction action = new TrainingAction();
        cache_vTrainingActions.add(action);
    }
}
