/*
 * Holds a reply carrying a result code and a list of Training entries, and converts it to and from
 * the JCE tagged binary form. writeTo puts iRetCode at tag 0 and the list at tag 1. readFrom reads
 * the same tags back, using the static cache_trainings list as the element-type template. display
 * renders both fields as text for logging.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Collection;

public final class GetTrainingListRsp extends JceStruct implements Cloneable {
    // Prototype list telling the decoder which element type to read.
    static ArrayList<Training> cache_trainings = new ArrayList<>();
    /**
     * Defaults to 0, and writeTo always emits it, so even a default reply carries tag 0.
     */
    public int iRetCode = 0;
    /**
     * Null means no list, and writeTo then omits tag 1 entirely instead of writing an empty
     * collection.
     */
    public ArrayList<Training> trainings = null;

    static {
        // One default Training tells the decoder which type to build for each element of tag 1, so
        // the template list must keep this entry and should not be changed at runtime.
        Training training = new Training();
        cache_trainings.add(training);
    }

    public String className() {
        return "YaoGuo.GetTrainingListRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetTrainingListRsp";
    }

    public GetTrainingListRsp() {
    }

    public GetTrainingListRsp(int iRetCode, ArrayList<Training> trainings) {
        this.iRetCode = iRetCode;
        this.trainings = trainings;
    }

    public int getIRetCode() {
        return this.iRetCode;
    }

    public void setIRetCode(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    public ArrayList<Training> getTrainings() {
        return this.trainings;
    }

    public void setTrainings(ArrayList<Training> trainings) {
        this.trainings = trainings;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        GetTrainingListRsp getTrainingListRsp = (GetTrainingListRsp) obj;
        if (!JceUtil.equals(this.iRetCode, getTrainingListRsp.iRetCode) || !JceUtil.equals(this.trainings, getTrainingListRsp.trainings)) {
            return false;
        }
        return true;
    }

    /**
     * Object.clone copies fields shallowly, so the copy shares the same trainings list, and a
     * change made through one object shows in the other.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream out) {
        out.write(this.iRetCode, 0);
        ArrayList<Training> list = this.trainings;
        if (list != null) {
            out.write((Collection) list, 1);
        }
    }

    public void readFrom(JceInputStream in) {
        // Tag numbers here must match writeTo. The current value is passed in as the default, and
        // false marks each tag optional.
        this.iRetCode = in.read(this.iRetCode, 0, false);
        this.trainings = (ArrayList) in.read((Object) cache_trainings, 1, false);
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer formatter = new JceDisplayer(builder, level);
        formatter.display(this.iRetCode, "iRetCode");
        formatter.display((Collection) this.trainings, "trainings");
    }

    // No key fields are defined for this struct, so no hash is available.
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
