package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Response with four fields numbered 0 to 3: iRetCode, title, userTrainings and trainings. writeTo
 * and readFrom must keep these numbers in step, and the constructor takes them in the same order.
 */
public final class GetUserLatelyTrainingRsp extends JceStruct implements Cloneable {
    // Prototype lists telling the decoder which element types to read.
    static ArrayList<UserTraining> cache_userTrainings = new ArrayList<>();
    /**
     * Assigned in the static block below rather than here. Class initialisation completes before
     * any instance can call readFrom, so it is set by the time readFrom uses it.
     */
    static ArrayList<Training> cache_trainings;
    public int iRetCode = 0;
    public String title = "";
    public ArrayList<UserTraining> userTrainings = null;
    public ArrayList<Training> trainings = null;

    static {
        UserTraining userTraining = new UserTraining();
        cache_userTrainings.add(userTraining);
        // The two prototype lists are kept separate because they declare different element types
        // for fields 2 and 3.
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
        if (!e.a(this.iRetCode, getUserLatelyTrainingRsp.iRetCode) || !e.a(this.title, getUserLatelyTrainingRsp.title) || !e.a(this.userTrainings, getUserLatelyTrainingRsp.userTrainings) || !e.a(this.trainings, getUserLatelyTrainingRsp.trainings)) {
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

    public void writeTo(d out) {
        out.a(this.iRetCode, 0);
        String value = this.title;
        // title can become null through the constructor or setTitle. Field 1 is then left out, and
        // the same applies to fields 2 and 3 below.
        if (value != null) {
            out.c(value, 1);
        }
        ArrayList<UserTraining> userList = this.userTrainings;
        if (userList != null) {
            out.a((Collection) userList, 2);
        }
        ArrayList<Training> trainingList = this.trainings;
        if (trainingList != null) {
            out.a((Collection) trainingList, 3);
        }
    }

    public void readFrom(c in) {
        this.iRetCode = in.a(this.iRetCode, 0, false);
        this.title = in.a(1, false);
        this.userTrainings = (ArrayList) in.a((Object) cache_userTrainings, 2, false);
        this.trainings = (ArrayList) in.a((Object) cache_trainings, 3, false);
    }

    public void display(StringBuilder builder, int level) {
        b formatter = new b(builder, level);
        formatter.a(this.iRetCode, "iRetCode");
        formatter.a(this.title, "title");
        formatter.a((Collection) this.userTrainings, "userTrainings");
        formatter.a((Collection) this.trainings, "trainings");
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
