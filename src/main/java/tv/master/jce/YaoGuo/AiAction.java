/*
 * Describes one action by a numeric id, a key string and two URL strings, serialized with JCE
 * under tags 0 to 3. Every tag is required on read, so a payload missing any of them fails to
 * decode rather than falling back to a default; writeTo always writes all four. Tag numbers follow
 * the constructor's parameter order, not the order the fields are declared in.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class AiAction extends JceStruct implements Cloneable {
    public int actionId = 0;
    /**
     * String fields start non-null, which matters because writeTo passes them to the stream with
     * no null check.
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
     * Parameter order matches the wire tags: actionId 0, actionKey 1, jsonUrl 2, imgUrl 3, so
     * jsonUrl comes before imgUrl here even though imgUrl is declared first.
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
        // Two actions are equal only when the id, the key and both URLs all match.
        if (JceUtil.equals(this.actionId, aiAction.actionId) && JceUtil.equals((Object) this.actionKey, (Object) aiAction.actionKey) && JceUtil.equals((Object) this.jsonUrl, (Object) aiAction.jsonUrl) && JceUtil.equals((Object) this.imgUrl, (Object) aiAction.imgUrl)) {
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

    /**
     * Writes in ascending tag order 0 to 3, matching readFrom; changing a tag number here without
     * changing it there breaks decoding of existing data.
     */
    public void writeTo(JceOutputStream output) {
        output.write(this.actionId, 0);
        output.write(this.actionKey, 1);
        output.write(this.jsonUrl, 2);
        output.write(this.imgUrl, 3);
    }

    public void readFrom(JceInputStream input) {
        // The true flag on every read marks the tag as required, so a missing one makes decoding
        // fail instead of keeping the current value.
        this.actionId = input.read(this.actionId, 0, true);
        this.actionKey = input.readString(1, true);
        this.jsonUrl = input.readString(2, true);
        this.imgUrl = input.readString(3, true);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer printer = new JceDisplayer(sb, level);
        printer.display(this.actionId, "actionId");
        printer.display(this.actionKey, "actionKey");
        printer.display(this.jsonUrl, "jsonUrl");
        printer.display(this.imgUrl, "imgUrl");
    }
}
