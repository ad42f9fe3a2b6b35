/*
 * Holds a reply made of a result code, a title, a list of UserTraining records and a list of
 * Training records, and converts it to and from the JCE tagged binary form. writeTo assigns tags 0
 * to 3 in that order and skips any null reference field. readFrom reads the same four tags, using
 * the two static template lists to learn each list's element type. display renders all four fields
 * for logging.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Collection;

public final class GetUserLatelyTrainingRsp extends JceStruct implements Cloneable {
    // Prototype lists telling the decoder which element types to read.
    static ArrayList<UserTraining> cache_userTrainings = new ArrayList<>();
    /**
     * Unlike cache_userTrainings, this list is created in the static block below rather than at
     * its declaration. Because static initializers run in textual order, it is still filled before
     * any instance can be decoded.
     */
    static ArrayList<Training> cache_trainings;
    public int iRetCode = 0;
    /**
     * Starts as the empty string, so a freshly built reply writes tag 1, and only an explicit null
     * title drops it.
     */
    public String title = "";
    public ArrayList<UserTraining> userTrainings = null;
    public ArrayList<Training> trainings = null;

    static {
        // Each template list holds one default element, which marks the type the decoder builds
        // for every element of tag 2 and tag 3 respectively.
        UserTraining userTraining = new UserTraining();
        cache_userTrainings.add(userTraining);
        ArrayList<Training> list = new ArrayList<>();
        cache_trainings = list;
        Training training = new Training();
        cache_trainings.add(training);
    }

    public String className() {
        return "YaoGuo.GetUserLatelyTrainingRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetUserLatelyTrainingRsp";
    }

    public GetUserLatelyTrainingRsp() {
    }

    /**
     * Stores the given lists by reference without copying, so later changes the caller makes to
     * them show in this reply.
     */
    public GetUserLatelyTrainingRsp(int iRetCode, String title, ArrayList<UserTraining> userTrainings, ArrayList<Training> trainings) {
        this.iRetCode = iRetCode;
        this.title = title;
        this.userTrainings = userTrainings;
        this.trainings = trainings;
    }

    public int getIRetCode() {
        return this.iRetCode;
    }

    public void setIRetCode(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<UserTraining> getUserTrainings() {
        return this.userTrainings;
    }

    public void setUserTrainings(ArrayList<UserTraining> userTrainings) {
        this.userTrainings = userTrainings;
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
        GetUserLatelyTrainingRsp getUserLatelyTrainingRsp = (GetUserLatelyTrainingRsp) obj;
        if (!JceUtil.equals(this.iRetCode, getUserLatelyTrainingRsp.iRetCode) || !JceUtil.equals(this.title, getUserLatelyTrainingRsp.title) || !JceUtil.equals(this.userTrainings, getUserLatelyTrainingRsp.userTrainings) || !JceUtil.equals(this.trainings, getUserLatelyTrainingRsp.trainings)) {
            return false;
        }
        return true;
    }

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
        String value = this.title;
        // Each reference field is checked for null before writing, because a missing tag is how an
        // absent field is expressed. iRetCode at tag 0 is always written.
        if (value != null) {
            out.write(value, 1);
        }
        ArrayList<UserTraining> userList = this.userTrainings;
        if (userList != null) {
            out.write((Collection) userList, 2);
        }
        ArrayList<Training> trainingList = this.trainings;
        if (trainingList != null) {
            out.write((Collection) trainingList, 3);
        }
    }

    /**
     * Reads in tag order from 0 to 3. Every tag is marked optional, so a reply holding only
     * iRetCode still reads without a required-field failure.
     */
    public void readFrom(JceInputStream in) {
        this.iRetCode = in.read(this.iRetCode, 0, false);
        this.title = in.readString(1, false);
        this.userTrainings = (ArrayList) in.read((Object) cache_userTrainings, 2, false);
        this.trainings = (ArrayList) in.read((Object) cache_trainings, 3, false);
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer formatter = new JceDisplayer(builder, level);
        formatter.display(this.iRetCode, "iRetCode");
        formatter.display(this.title, "title");
        formatter.display((Collection) this.userTrainings, "userTrainings");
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
