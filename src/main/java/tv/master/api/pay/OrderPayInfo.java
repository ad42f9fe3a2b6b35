/*
 * Reply to each postPayMoney call in PaymentService: a status code, a message, and an untyped data
 * payload.
 */
package tv.master.api.pay;

import java.io.Serializable;

public class OrderPayInfo implements Serializable {

    public int status;
    public String msg;
    public Object data;

}
