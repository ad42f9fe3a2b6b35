/*
 * Assembles a user feedback report as a two-level JSON object: appId and sign at the top, and the
 * remaining report fields nested under "data". The Builder seeds some fields from Build and, when
 * given a Context, from the device id and network type through DeviceUtil; setters chain and may
 * override any of them. build() copies the current values into fresh JSON objects and wraps the
 * result in a FeedbackPayload whose only state is that object.
 */
package tv.master.feedback;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackPayload {

    /**
     * Set only through the private constructor, so every instance comes from Builder.build().
     */
    private JSONObject json = null;

    private FeedbackPayload(JSONObject json) {
        this.json = json;
    }

    /**
     * Returns the held object itself, so changes made by a caller show up in later toString()
     * calls.
     */
    public JSONObject getJson() {
        return json;
    }

    @Override
    public String toString() {
        // Falls back to "" rather than the string "null" when no object is held.
        return json == null ? "" : json.toString();
    }

    public static class Builder {
        private String appId;
        /**
         * Every field except appId starts as a non-null default, so build() emits all keys even if
         * no setter is called; reportType defaults to "UFB".
         */
        private String sign = "";
        private String reportType = "UFB";
        private String productVer = "";
        private String uid = "";
        private String phoneType = "";
        private String osVer = "";
        private String guid = "";
        private String networkState = "";
        private String marketChannel = "";
        private String serviceProvider = "";
        private String feedback = "";

        /**
         * Only the brand, model and OS label are filled here; guid and networkState stay "" unless
         * the Context constructor or a setter fills them.
         */
        public Builder(String appId) {
            this.appId = appId;
            productVer = Build.BRAND;
            phoneType = Build.MODEL;
            // The label comes from DeviceUtil's table, so an API level outside that table leaves
            // osVer as "".
            osVer = DeviceUtil.getSdkVersionName(android.os.Build.VERSION.SDK_INT);
        }

        public Builder(Context context, String appId) {
            this(appId);
            // With a null Context the device id and network lookups are skipped, leaving the
            // result identical to Builder(appId).
            if (context != null) {
                guid = DeviceUtil.getDeviceId(context);
                networkState = DeviceUtil.getNetworkType(context);
            }
        }

        public String getAppId() {
            return appId;
        }

        public String getSign() {
            return sign;
        }

        public Builder setSign(String sign) {
            this.sign = sign;
            return this;
        }

        public String getReportType() {
            return reportType;
        }

        public Builder setReportType(String reportType) {
            this.reportType = reportType;
            return this;
        }

        public String getProductVer() {
            return productVer;
        }

        public Builder setProductVer(String productVer) {
            this.productVer = productVer;
            return this;
        }

        public String getUid() {
            return uid;
        }

        public Builder setUid(String uid) {
            this.uid = uid;
            return this;
        }

        public String getPhoneType() {
            return phoneType;
        }

        public Builder setPhoneType(String phoneType) {
            this.phoneType = phoneType;
            return this;
        }

        public String getOsVer() {
            return osVer;
        }

        public Builder setOsVer(String osVer) {
            this.osVer = osVer;
            return this;
        }

        public String getGuid() {
            return guid;
        }

        public Builder setGuid(String guid) {
            this.guid = guid;
            return this;
        }

        public String getNetworkState() {
            return networkState;
        }

        public Builder setNetworkState(String networkState) {
            this.networkState = networkState;
            return this;
        }

        public String getMarketChannel() {
            return marketChannel;
        }

        public Builder setMarketChannel(String marketChannel) {
            this.marketChannel = marketChannel;
            return this;
        }

        public String getServiceProvider() {
            return serviceProvider;
        }

        public Builder setServiceProvider(String serviceProvider) {
            this.serviceProvider = serviceProvider;
            return this;
        }

        public String getFeedback() {
            return feedback;
        }

        public Builder setFeedback(String feedback) {
            this.feedback = feedback;
            return this;
        }

        /**
         * Builds new JSON objects on each call, so calling it twice gives two separate payloads
         * with the same content. org.json's put drops a key whose value is null, so a null appId
         * or a setter given null leaves that key out rather than writing null.
         */
        public FeedbackPayload build() throws JSONException {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("appId", appId);
            jsonObject.put("sign", sign);

            JSONObject data = new JSONObject();
            data.put("reportType", reportType);
            data.put("productVer", productVer);
            data.put("uid", uid);
            data.put("phoneType", phoneType);
            data.put("osVer", osVer);
            data.put("guid", guid);
            data.put("networkState", networkState);
            data.put("marketChannel", marketChannel);
            data.put("serviceProvider", serviceProvider);
            data.put("feedback", feedback);

            // The nested object is attached after it is fully filled; the result looks like
            // {"appId":..,"sign":..,"data":{"reportType":"UFB",..}}.
            jsonObject.put("data", data);
            return new FeedbackPayload(jsonObject);
        }

    }

}
