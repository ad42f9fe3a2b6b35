/*
 * Reply of the v3 getPaymentInfo call; its Data has the v2 balance, order id, sign and time, but
 * no package list.
 */
package tv.master.api.pay;

import java.io.Serializable;

public class PaymentInfoV3 implements Serializable {

    public class Data implements Serializable {

        public long balance;
        public String orderId;
        public String sign;
        public String time;
    }

    public int status;
    public Data data;
}
