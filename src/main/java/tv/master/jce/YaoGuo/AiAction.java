package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Four fields, numbered 0 to 3 in writeTo and readFrom. readFrom passes true for every one of
 * them.
 */
public final class AiAction extends JceStruct implements Cloneable {
    public int actionId = 0;
    /**
     * String fields start as empty strings rather than null. A default-constructed instance
     * therefore has a value for each field that writeTo passes on without a null check.
     */
    public String actionKey = "";
    public String imgUrl = "";
    public String jsonUrl = "";

    public String className() {
        return "YaoGuo.AiAction";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.AiAction";
    }

    public AiAction() {
    }

    /**
     * Parameter order follows the field numbers, jsonUrl 2 then imgUrl 3, not the declaration
     * order. Both are String, so swapping the two URL arguments still compiles.
     */
    public AiAction(int actionId, String actionKey, String jsonUrl, String imgUrl) {
        this.actionId = actionId;
        this.actionKey = actionKey;
        this.jsonUrl = jsonUrl;
        this.imgUrl = imgUrl;
    }

    public int getActionId() {
        return this.actionId;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public String getActionKey() {
        return this.actionKey;
    }

    public void setActionKey(String actionKey) {
        this.actionKey = actionKey;
    }

    public String getJsonUrl() {
        return this.jsonUrl;
    }

    public void setJsonUrl(String jsonUrl) {
        this.jsonUrl = jsonUrl;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        AiAction aiAction = (AiAction) obj;
        if (e.a(this.actionId, aiAction.actionId) && e.a((Object) this.actionKey, (Object) aiAction.actionKey) && e.a((Object) this.jsonUrl, (Object) aiAction.jsonUrl) && e.a((Object) this.imgUrl, (Object) aiAction.imgUrl)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
            return obj;
        }
    }

    public void writeTo(d output) {
        output.a(this.actionId, 0);
        output.c(this.actionKey, 1);
        output.c(this.jsonUrl, 2);
        output.c(this.imgUrl, 3);
    }

    public void readFrom(c input) {
        this.actionId = input.a(this.actionId, 0, true);
        this.actionKey = input.a(1, true);
        this.jsonUrl = input.a(2, true);
        this.imgUrl = input.a(3, true);
    }

    public void display(StringBuilder sb, int level) {
        b printer = new b(sb, level);
        printer.a(this.actionId, "actionId");
        printer.a(this.actionKey, "actionKey");
        printer.a(this.jsonUrl, "jsonUrl");
        printer.a(this.imgUrl, "imgUrl");
    }
}
