// Plain stand-in for the pay server (pay.../apppay): gives payment info (the balance, the recharge
// packages of data.json and a new order id signed with its time), takes an order for an issued id
// and gives the address to pay it at, and answers every order unpaid unless a test's own call
// marks it paid with markPaid, which records the lesson or series that the order bought.
package tv.master.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/** JSON answers in the shape of tv.master.api.pay (status 200 is success). */
public final class PayStandIn {

    public static final int OK = 200;
    /** Any pay result other than OK: the order is not paid. */
    public static final int UNPAID = 100;
    public static final int NO_ORDER = 501;

    private final StubData data;
    private final WupApi api;
    private final AtomicLong nextOrder = new AtomicLong(1);
    /** Each order id issued, to its sign; then what was ordered under it. */
    private final Map<String, String> issued = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> orders = new ConcurrentHashMap<>();
    private final Set<String> paid = ConcurrentHashMap.newKeySet();

    PayStandIn(StubData data, WupApi api) {
        this.data = data;
        this.api = api;
    }

    /** Test hook: marks the order paid. Nothing else does. An order of goods (goodsType 0 a lesson,
     * 1 a series) records what it bought for its user. */
    public void markPaid(String orderId) {
        paid.add(orderId);
        Map<String, String> order = orders.get(orderId);
        if (order != null && order.get("goodsId") != null) {
            long uid = Long.parseLong(order.get("udb_uid"));
            int goodsId = Integer.parseInt(order.get("goodsId"));
            if ("1".equals(order.get("goodsType"))) {
                api.markSeriesPurchased(uid, goodsId);
            } else {
                api.markPurchased(uid, goodsId);
            }
        }
    }

    /** What was ordered under the id (uid, planId, payType, nutCount...), or null. */
    public Map<String, String> order(String orderId) {
        return orders.get(orderId);
    }

    /** Answers /apppay/[v2|v3|v4/]getPaymentInfo, postPayMoney and getPayResult. */
    public String answer(String baseUrl, String path, Map<String, String> params) {
        String call = path.substring(path.lastIndexOf('/') + 1);
        JsonObject rsp = new JsonObject();
        switch (call) {
            case "getPaymentInfo": {
                JsonObject d = new JsonObject();
                d.addProperty("balance", balance(params.get("udb_uid")));
                String orderId = "order-" + nextOrder.getAndIncrement();
                String time = String.valueOf(System.currentTimeMillis() / 1000);
                d.addProperty("orderId", orderId);
                d.addProperty("time", time);
                d.addProperty("sign", UdbStandIn.sha1Hex(orderId + ":" + time));
                issued.put(orderId, d.get("sign").getAsString());
                d.add("package", data.raw("payPackages"));
                rsp.addProperty("status", OK);
                rsp.add("data", d);
                break;
            }
            case "postPayMoney": {
                String orderId = params.get("orderId");
                if (orderId == null || !String.valueOf(params.get("sign")).equals(issued.get(orderId))) {
                    rsp.addProperty("status", NO_ORDER);
                    rsp.addProperty("msg", "no order");
                    break;
                }
                orders.put(orderId, params);
                JsonObject d = new JsonObject();
                d.addProperty("orderId", orderId);
                d.addProperty("payUrl", baseUrl + "/apppay/cashier?orderId=" + orderId);
                rsp.addProperty("status", OK);
                rsp.addProperty("msg", "");
                rsp.add("data", d);
                break;
            }
            case "getPayResult": {
                String orderId = params.get("orderId");
                rsp.addProperty("status", orderId != null && paid.contains(orderId) ? OK : UNPAID);
                break;
            }
            default:
                rsp.addProperty("status", NO_ORDER);
                rsp.addProperty("msg", "unknown pay call " + call);
        }
        return rsp.toString();
    }

    private long balance(String uid) {
        for (JsonElement e : data.raw("accounts").getAsJsonArray()) {
            if (e.getAsJsonObject().get("uid").getAsString().equals(uid)) {
                return e.getAsJsonObject().get("nuts").getAsLong();
            }
        }
        return 0;
    }
}
