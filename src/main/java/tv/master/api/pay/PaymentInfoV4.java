/*
 * Reply of the v4 getPaymentInfo call, whose packages carry an id, a nut amount, an int money
 * value and a list of gifts, each with id, name, icon and count.
 */
package tv.master.api.pay;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PaymentInfoV4 implements Serializable {

    /**
     * The nested classes here are static, unlike in PaymentInfoV2, so they can be built without an
     * outer instance.
     */
    public static class Gift implements Serializable {

        public int id;
        public String name;
        public String icon;
        public int count;
    }

    public static class Package implements Serializable {

        public int id;
        public long nut;
        public int money;
        public List<Gift> gifts;
    }

    public static class Data implements Serializable {

        /**
         * Mapped from the JSON key package, which Java cannot use as a field name.
         */
        @SerializedName("package")
        public List<Package> data;
        public long balance;
        public String orderId;
        public String sign;
        public String time;
    }

    public int status;
    public Data data;
}
