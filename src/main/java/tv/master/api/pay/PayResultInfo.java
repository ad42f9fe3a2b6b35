/*
 * Reply to the getPayResult calls in PaymentService, carrying only an int status.
 */
package tv.master.api.pay;

import java.io.Serializable;

public class PayResultInfo implements Serializable {

    public int status;

}
