/*
 * Models the reply of the v2 getPaymentInfo call: a status plus a Data block holding the offered
 * packages, the balance, an order id, a sign and a time string.
 */
package tv.master.api.pay;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PaymentInfoV2 implements Serializable {

    /**
     * Package and Data are inner, non-static classes, so a plain Java instance of them needs an
     * enclosing PaymentInfoV2; pay_money is a double.
     */
    public class Package implements Serializable {

        public long nutlet;
        public double pay_money;
    }

    public class Data implements Serializable {

        /**
         * The JSON key is package, a Java keyword, so the list field is named data.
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
