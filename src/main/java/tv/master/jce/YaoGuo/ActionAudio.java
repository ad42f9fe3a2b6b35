/*
 * Describes an audio clip by name with a duration and a start time, packed as a JCE struct with
 * tags 0, 1 and 2 in that order. writeTo skips a null name but always writes both longs. readFrom
 * reads the same tags as optional, falling back to the current field values for the longs. equals
 * compares all three fields, and display prints them with their names at the given indent level.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class ActionAudio extends JceStruct implements Cloneable {
    public String audioName;
    public long duration;
    public long startTime;

    public String className() {
        return "YaoGuo.ActionAudio";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.ActionAudio";
    }

    public ActionAudio() {
        this.audioName = "";
        this.duration = 0L;
        this.startTime = 0L;
    }

    /**
     * Field defaults are assigned and then replaced by the arguments, so new ActionAudio("a",
     * 3000L, 500L) ends with exactly those three values.
     */
    public ActionAudio(String audioName, long duration, long startTime) {
        this.audioName = "";
        this.duration = 0L;
        this.startTime = 0L;
        this.audioName = audioName;
        this.duration = duration;
        this.startTime = startTime;
    }

    public String getAudioName() {
        return this.audioName;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public long getDuration() {
        return this.duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public boolean equals(Object other) {
        boolean result = false;
        if(other == null) {
            return false;
        } else {
            ActionAudio audio = (ActionAudio)other;
            // All three fields must match; the two longs go through the long overload of
            // JceUtil.equals and the name through the Object overload.
            if(JceUtil.equals((Object)this.audioName, (Object)audio.audioName) && JceUtil.equals(this.duration, audio.duration) && JceUtil.equals(this.startTime, audio.startTime)) {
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

    /**
     * The tag numbers here are the wire contract: a reader expecting audioName at 0 and duration
     * at 1 breaks if these are reordered.
     */
    public void writeTo(JceOutputStream out) {
        if(this.audioName != null) {
            out.write(this.audioName, 0);
        }

        out.write(this.duration, 1);
        out.write(this.startTime, 2);
    }

    public void readFrom(JceInputStream in) {
        this.audioName = in.readString(0, false);
        // When tag 1 or 2 is absent, the value already held (0 for a new instance) is passed in as
        // the default and survives.
        this.duration = in.read(this.duration, 1, false);
        this.startTime = in.read(this.startTime, 2, false);
    }

    public void display(StringBuilder builder, int level) {
        // Fields are printed in tag order, matching writeTo.
        JceDisplayer formatter = new JceDisplayer(builder, level);
        formatter.display(this.audioName, "audioName");
        formatter.display(this.duration, "duration");
        formatter.display(this.startTime, "startTime");
    }
}
