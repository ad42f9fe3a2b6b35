/*
 * Response struct describing a training action's status: an int status, five strings (a key, a
 * name and three URLs), an int livingTrainingId and a long remainingTime, carried through JCE at
 * tags 0 to 7. writeTo always emits the numeric tags and emits each string tag only when its field
 * is non-null. readFrom reads all eight tags without requiring any. The strings start non-null, so
 * a freshly built object writes every tag. equals compares all eight fields, and display prints
 * them in tag order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetLivingTrainingStatusRsp extends JceStruct implements Cloneable{
    public int status = 0;
    /**
     * Non-null initial value, so a default-built object still writes tag 1; the same holds for the
     * other string fields.
     */
    public String actionKey = "";
    public String actionName = "";
    public int livingTrainingId = 0;
    public long remainingTime = 0;
    public String actionJsonUrl = "";
    public String actionImgUrl = "";
    public String coverUrl = "";
    public GetLivingTrainingStatusRsp() {
    }
    /**
     * Arguments are stored as given; passing null for any string means that string's tag is left
     * out on write.
     */
    public GetLivingTrainingStatusRsp(int status, String actionKey, String actionName, int livingTrainingId, long remainingTime, String actionJsonUrl, String actionImgUrl, String coverUrl) {
        this.status = status;
        this.actionKey = actionKey;
        this.actionName = actionName;
        this.livingTrainingId = livingTrainingId;
        this.remainingTime = remainingTime;
        this.actionJsonUrl = actionJsonUrl;
        this.actionImgUrl = actionImgUrl;
        this.coverUrl = coverUrl;
    }
    public String className() {
        return "YaoGuo.GetLivingTrainingStatusRsp";
    }
    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetLivingTrainingStatusRsp";
    }
    public int getStatus() {
        return status;
    }
    public void setStatus(int status) {
        this.status = status;
    }
    public String getActionKey() {
        return actionKey;
    }
    public void setActionKey(String actionKey) {
        this.actionKey = actionKey;
    }
    public String getActionName() {
        return actionName;
    }
    public void setActionName(String actionName) {
        this.actionName = actionName;
    }
    public int getLivingTrainingId() {
        return livingTrainingId;
    }
    public void setLivingTrainingId(int livingTrainingId) {
        this.livingTrainingId = livingTrainingId;
    }
    public long getRemainingTime() {
        return remainingTime;
    }
    public void setRemainingTime(long remainingTime) {
        this.remainingTime = remainingTime;
    }
    public String getActionJsonUrl() {
        return actionJsonUrl;
    }
    public void setActionJsonUrl(String actionJsonUrl) {
        this.actionJsonUrl = actionJsonUrl;
    }
    public String getActionImgUrl() {
        return actionImgUrl;
    }
    public void setActionImgUrl(String actionImgUrl) {
        this.actionImgUrl = actionImgUrl;
    }
    public String getCoverUrl() {
        return coverUrl;
    }
    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetLivingTrainingStatusRsp tmp = (GetLivingTrainingStatusRsp) o;
        // The strings are cast to Object so that JceUtil's object overload compares them; the
        // numeric fields use the primitive overloads.
        return JceUtil.equals(this.status, tmp.status) && JceUtil.equals((Object) this.actionKey, (Object) tmp.actionKey) && JceUtil.equals((Object) this.actionName, (Object) tmp.actionName) && JceUtil.equals(this.livingTrainingId, tmp.livingTrainingId) && JceUtil.equals(this.remainingTime, tmp.remainingTime) && JceUtil.equals((Object) this.actionJsonUrl, (Object) tmp.actionJsonUrl) && JceUtil.equals((Object) this.actionImgUrl, (Object) tmp.actionImgUrl) && JceUtil.equals((Object) this.coverUrl, (Object) tmp.coverUrl);
    }
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }
    @Override
    public void writeTo(JceOutputStream _os) {
        // status, livingTrainingId and remainingTime are primitives and are always written, even
        // when 0.
        _os.write(status, 0);
        // Each string is guarded on its own, so a null actionName drops only tag 2 while tag 1 and
        // tags 3 onward are still written.
        if (this.actionKey != null) {
            _os.write(actionKey, 1);
        }
        if (this.actionName != null) {
            _os.write(actionName, 2);
        }
        _os.write(livingTrainingId, 3);
        _os.write(remainingTime, 4);
        if (this.actionJsonUrl != null) {
            _os.write(actionJsonUrl, 5);
        }
        if (this.actionImgUrl != null) {
            _os.write(actionImgUrl, 6);
        }
        if (this.coverUrl != null) {
            _os.write(coverUrl, 7);
        }
    }
    @Override
    public void readFrom(JceInputStream _is) {
        this.status = _is.read(this.status, 0, false);
        // Unlike the numeric reads, readString is not given the current field value, so a missing
        // string tag cannot fall back to the field's existing text.
        this.actionKey = _is.readString(1, false);
        this.actionName = _is.readString(2, false);
        // Numeric reads reuse the current value as the default. On a fresh object, a stream
        // holding only tag 0 = 2 gives status 2, livingTrainingId 0 and remainingTime 0.
        this.livingTrainingId = _is.read(this.livingTrainingId, 3, false);
        this.remainingTime = _is.read(this.remainingTime, 4, false);
        this.actionJsonUrl = _is.readString(5, false);
        this.actionImgUrl = _is.readString(6, false);
        this.coverUrl = _is.readString(7, false);
    }
    @Override
    public void display(StringBuilder _os, int _level) {
        // Fields are printed in the same 0-to-7 order in which they are encoded.
        JceDisplayer _ds = new JceDisplayer(_os,_level);
        _ds.display(status, "status");
        _ds.display(actionKey, "actionKey");
        _ds.display(actionName, "actionName");
        _ds.display(livingTrainingId, "livingTrainingId");
        _ds.display(remainingTime, "remainingTime");
        _ds.display(actionJsonUrl, "actionJsonUrl");
        _ds.display(actionImgUrl, "actionImgUrl");
        _ds.display(coverUrl, "coverUrl");
    }

}
