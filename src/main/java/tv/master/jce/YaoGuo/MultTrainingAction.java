/*
 * Holds one training action's settings (an id, a name, prompt texts, several integer durations and
 * image and audio URLs) and moves them to and from the JCE tagged binary format. writeTo emits
 * each field under a fixed tag from 0 to 16, and readFrom reads the same tags back in the same
 * ascending order. Those two methods and any peer decoder must therefore agree on every tag
 * number. All fields are public and mutable, and no state is shared between instances. equals
 * compares all seventeen fields, while clone gives a shallow copy.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class MultTrainingAction extends JceStruct implements Cloneable {
    /**
     * Fields default to 0 and the empty string, so a freshly built instance writes every tag; only
     * strings later set to null are left out of the output.
     */
    public int actionId = 0;
    public String name = "";
    public int nameDuration = 0;
    public int duration = 0;
    public String enterPrompt = "";
    public int enterDuration = 0;
    public int keepDuration = 0;
    public String quitPrompt = "";
    public int quitDuration = 0;
    public String imgUrl = "";
    public int restDuration = 0;
    public String diagramImgUrl = "";
    public String actionImgUrl = "";
    public String nameAudioUrl = "";
    public String enterAudioUrl = "";
    public String keepAudioUrl = "";
    public String quitAudioUrl = "";

    /**
     * Struct name handed to the JCE library, given as module and struct; fullClassName below
     * returns the Java class path instead.
     */
    public String className() {
        return "YaoGuo.MultTrainingAction";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.MultTrainingAction";
    }

    public MultTrainingAction() {
    }

    /**
     * Stores each argument as given, with no checks; passing null for any string means writeTo
     * skips that string's tag.
     */
    public MultTrainingAction(int actionId, String name, int nameDuration, int duration, String enterPrompt, int enterDuration, int keepDuration, String quitPrompt, int quitDuration, String imgUrl, int restDuration, String diagramImgUrl, String actionImgUrl, String nameAudioUrl, String enterAudioUrl, String keepAudioUrl, String quitAudioUrl) {
        this.actionId = actionId;
        this.name = name;
        this.nameDuration = nameDuration;
        this.duration = duration;
        this.enterPrompt = enterPrompt;
        this.enterDuration = enterDuration;
        this.keepDuration = keepDuration;
        this.quitPrompt = quitPrompt;
        this.quitDuration = quitDuration;
        this.imgUrl = imgUrl;
        this.restDuration = restDuration;
        this.diagramImgUrl = diagramImgUrl;
        this.actionImgUrl = actionImgUrl;
        this.nameAudioUrl = nameAudioUrl;
        this.enterAudioUrl = enterAudioUrl;
        this.keepAudioUrl = keepAudioUrl;
        this.quitAudioUrl = quitAudioUrl;
    }

    public int getActionId() {
        return this.actionId;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNameDuration() {
        return this.nameDuration;
    }

    public void setNameDuration(int nameDuration) {
        this.nameDuration = nameDuration;
    }

    public int getDuration() {
        return this.duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getEnterPrompt() {
        return this.enterPrompt;
    }

    public void setEnterPrompt(String enterPrompt) {
        this.enterPrompt = enterPrompt;
    }

    public int getEnterDuration() {
        return this.enterDuration;
    }

    public void setEnterDuration(int enterDuration) {
        this.enterDuration = enterDuration;
    }

    public int getKeepDuration() {
        return this.keepDuration;
    }

    public void setKeepDuration(int keepDuration) {
        this.keepDuration = keepDuration;
    }

    public String getQuitPrompt() {
        return this.quitPrompt;
    }

    public void setQuitPrompt(String quitPrompt) {
        this.quitPrompt = quitPrompt;
    }

    public int getQuitDuration() {
        return this.quitDuration;
    }

    public void setQuitDuration(int quitDuration) {
        this.quitDuration = quitDuration;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getRestDuration() {
        return this.restDuration;
    }

    public void setRestDuration(int restDuration) {
        this.restDuration = restDuration;
    }

    public String getDiagramImgUrl() {
        return this.diagramImgUrl;
    }

    public void setDiagramImgUrl(String diagramImgUrl) {
        this.diagramImgUrl = diagramImgUrl;
    }

    public String getActionImgUrl() {
        return this.actionImgUrl;
    }

    public void setActionImgUrl(String actionImgUrl) {
        this.actionImgUrl = actionImgUrl;
    }

    public String getNameAudioUrl() {
        return this.nameAudioUrl;
    }

    public void setNameAudioUrl(String nameAudioUrl) {
        this.nameAudioUrl = nameAudioUrl;
    }

    public String getEnterAudioUrl() {
        return this.enterAudioUrl;
    }

    public void setEnterAudioUrl(String enterAudioUrl) {
        this.enterAudioUrl = enterAudioUrl;
    }

    public String getKeepAudioUrl() {
        return this.keepAudioUrl;
    }

    public void setKeepAudioUrl(String keepAudioUrl) {
        this.keepAudioUrl = keepAudioUrl;
    }

    public String getQuitAudioUrl() {
        return this.quitAudioUrl;
    }

    public void setQuitAudioUrl(String quitAudioUrl) {
        this.quitAudioUrl = quitAudioUrl;
    }

    @Override
    public boolean equals(Object o) {
        // A null argument is unequal; any other argument is cast straight to this type before the
        // fields are compared.
        if (o == null) {
            return false;
        }
        MultTrainingAction t = (MultTrainingAction) o;
        // The explicit casts select the Object overload of JceUtil.equals for strings, while ints
        // use the primitive overload; the first field that differs ends the check with false.
        if (!JceUtil.equals(this.actionId, t.actionId) || !JceUtil.equals((Object) this.name, (Object) t.name) || !JceUtil.equals(this.nameDuration, t.nameDuration) || !JceUtil.equals(this.duration, t.duration) || !JceUtil.equals((Object) this.enterPrompt, (Object) t.enterPrompt) || !JceUtil.equals(this.enterDuration, t.enterDuration) || !JceUtil.equals(this.keepDuration, t.keepDuration) || !JceUtil.equals((Object) this.quitPrompt, (Object) t.quitPrompt) || !JceUtil.equals(this.quitDuration, t.quitDuration) || !JceUtil.equals((Object) this.imgUrl, (Object) t.imgUrl) || !JceUtil.equals(this.restDuration, t.restDuration) || !JceUtil.equals((Object) this.diagramImgUrl, (Object) t.diagramImgUrl) || !JceUtil.equals((Object) this.actionImgUrl, (Object) t.actionImgUrl) || !JceUtil.equals((Object) this.nameAudioUrl, (Object) t.nameAudioUrl) || !JceUtil.equals((Object) this.enterAudioUrl, (Object) t.enterAudioUrl) || !JceUtil.equals((Object) this.keepAudioUrl, (Object) t.keepAudioUrl) || !JceUtil.equals((Object) this.quitAudioUrl, (Object) t.quitAudioUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each call builds an exception, prints its stack trace and returns 0, so every instance
        // hashes to the same value whatever its fields hold.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies the field values one to one, so the copy shares the same string
            // objects; since the class implements Cloneable, the catch branch is not expected to
            // run.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Ints are written unconditionally, so tags 0, 2, 3, 5, 6, 8 and 10 are always present in
        // the output.
        _os.write(this.actionId, 0);
        String nameValue = this.name;
        // A null string is not written at all, so its tag is simply absent; for example, with name
        // null the output goes from tag 0 straight to tag 2.
        if (nameValue != null) {
            _os.write(nameValue, 1);
        }
        _os.write(this.nameDuration, 2);
        _os.write(this.duration, 3);
        String enterPromptValue = this.enterPrompt;
        if (enterPromptValue != null) {
            _os.write(enterPromptValue, 4);
        }
        _os.write(this.enterDuration, 5);
        _os.write(this.keepDuration, 6);
        String quitPromptValue = this.quitPrompt;
        if (quitPromptValue != null) {
            _os.write(quitPromptValue, 7);
        }
        _os.write(this.quitDuration, 8);
        String imgUrlValue = this.imgUrl;
        if (imgUrlValue != null) {
            _os.write(imgUrlValue, 9);
        }
        // Tags 11 to 16 are all strings, each written only when it is non-null.
        _os.write(this.restDuration, 10);
        String diagramImgUrlValue = this.diagramImgUrl;
        if (diagramImgUrlValue != null) {
            _os.write(diagramImgUrlValue, 11);
        }
        String actionImgUrlValue = this.actionImgUrl;
        if (actionImgUrlValue != null) {
            _os.write(actionImgUrlValue, 12);
        }
        String nameAudioUrlValue = this.nameAudioUrl;
        if (nameAudioUrlValue != null) {
            _os.write(nameAudioUrlValue, 13);
        }
        String enterAudioUrlValue = this.enterAudioUrl;
        if (enterAudioUrlValue != null) {
            _os.write(enterAudioUrlValue, 14);
        }
        String keepAudioUrlValue = this.keepAudioUrl;
        if (keepAudioUrlValue != null) {
            _os.write(keepAudioUrlValue, 15);
        }
        String quitAudioUrlValue = this.quitAudioUrl;
        if (quitAudioUrlValue != null) {
            _os.write(quitAudioUrlValue, 16);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every read here is optional; for the int fields the current value is passed as the
        // fallback, so a missing tag leaves that field as it was before the call.
        this.actionId = _is.read(this.actionId, 0, false);
        // Strings are read without a fallback argument, so what a missing string tag yields is
        // decided by readString rather than by the field's earlier value.
        this.name = _is.readString(1, false);
        this.nameDuration = _is.read(this.nameDuration, 2, false);
        this.duration = _is.read(this.duration, 3, false);
        this.enterPrompt = _is.readString(4, false);
        this.enterDuration = _is.read(this.enterDuration, 5, false);
        this.keepDuration = _is.read(this.keepDuration, 6, false);
        this.quitPrompt = _is.readString(7, false);
        this.quitDuration = _is.read(this.quitDuration, 8, false);
        this.imgUrl = _is.readString(9, false);
        this.restDuration = _is.read(this.restDuration, 10, false);
        this.diagramImgUrl = _is.readString(11, false);
        this.actionImgUrl = _is.readString(12, false);
        this.nameAudioUrl = _is.readString(13, false);
        this.enterAudioUrl = _is.readString(14, false);
        this.keepAudioUrl = _is.readString(15, false);
        this.quitAudioUrl = _is.readString(16, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints each field with its name through one JceDisplayer at the given indent level, in
        // the same order as the tags.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.actionId, "actionId");
        _ds.display(this.name, "name");
        _ds.display(this.nameDuration, "nameDuration");
        _ds.display(this.duration, "duration");
        _ds.display(this.enterPrompt, "enterPrompt");
        _ds.display(this.enterDuration, "enterDuration");
        _ds.display(this.keepDuration, "keepDuration");
        _ds.display(this.quitPrompt, "quitPrompt");
        _ds.display(this.quitDuration, "quitDuration");
        _ds.display(this.imgUrl, "imgUrl");
        _ds.display(this.restDuration, "restDuration");
        _ds.display(this.diagramImgUrl, "diagramImgUrl");
        _ds.display(this.actionImgUrl, "actionImgUrl");
        _ds.display(this.nameAudioUrl, "nameAudioUrl");
        _ds.display(this.enterAudioUrl, "enterAudioUrl");
        _ds.display(this.keepAudioUrl, "keepAudioUrl");
        _ds.display(this.quitAudioUrl, "quitAudioUrl");
    }
}
