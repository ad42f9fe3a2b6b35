/*
 * Carries evaluation configuration as two lists: EvaluationQuestion entries at JCE tag 0 and
 * AiAction entries at tag 1. Both lists start null and each is written only when set, so for a
 * default object writeTo emits nothing. readFrom decodes each tag against its own static
 * one-element template list, built in the static block.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetEvaluationConfigRsp extends JceStruct implements Cloneable {
    static ArrayList<AiAction> defaultActions;
    static ArrayList<EvaluationQuestion> defaultQuestions;
    public ArrayList<EvaluationQuestion> questions = null;
    public ArrayList<AiAction> actions = null;

    static {
        // Each template holds one element of its list's type so the reader knows how to decode
        // entries. Two templates are needed because the tags carry different element types.
        ArrayList<EvaluationQuestion> arrayList = new ArrayList<>();
        defaultQuestions = arrayList;
        arrayList.add(new EvaluationQuestion());
        ArrayList<AiAction> arrayList2 = new ArrayList<>();
        defaultActions = arrayList2;
        arrayList2.add(new AiAction());
    }

    public String className() {
        return "YaoGuo.GetEvaluationConfigRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetEvaluationConfigRsp";
    }

    public GetEvaluationConfigRsp() {
    }

    /**
     * Both lists are stored by reference; later changes the caller makes to them show up in this
     * object.
     */
    public GetEvaluationConfigRsp(ArrayList<EvaluationQuestion> questions, ArrayList<AiAction> actions) {
        this.questions = questions;
        this.actions = actions;
    }

    public ArrayList<EvaluationQuestion> getQuestions() {
        return this.questions;
    }

    public void setQuestions(ArrayList<EvaluationQuestion> questions) {
        this.questions = questions;
    }

    public ArrayList<AiAction> getActions() {
        return this.actions;
    }

    public void setActions(ArrayList<AiAction> actions) {
        this.actions = actions;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetEvaluationConfigRsp t = (GetEvaluationConfigRsp) o;
        return JceUtil.equals((Object) this.questions, (Object) t.questions) && JceUtil.equals((Object) this.actions, (Object) t.actions);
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
        // Each list is checked for null on its own. With only actions set, the output carries just
        // tag 1.
        if (this.questions != null) {
            _os.write(this.questions, 0);
        }
        if (this.actions != null) {
            _os.write(this.actions, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads follow tag order 0 then 1, matching writeTo, and each decoded list is cast to a
        // raw ArrayList.
        this.questions = (ArrayList) _is.read((Object) defaultQuestions, 0, false);
        this.actions = (ArrayList) _is.read((Object) defaultActions, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.questions, "questions");
        _ds.display(this.actions, "actions");
    }
}
