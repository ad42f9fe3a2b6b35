/*
 * Wraps the parameter set returned by a certification step together with session data. The nested
 * Params class holds a status code and message, a certification token and URL, app and order ids,
 * and the three zmxy values. Both classes are Serializable beans with a plain getter and setter
 * per field, so the whole response can be serialized in one piece.
 */
package tv.master.api.udb;

import java.io.Serializable;

public class GetParamsResponse  implements Serializable {

    /**
     * Holds a single Params object, which stays null until setParam is called.
     */
    private Params param;
    private String sessionData;

    public Params getParam() {
        return param;
    }

    public void setParam(Params param) {
        this.param = param;
    }

    public String getSessionData() {
        return sessionData;
    }

    public void setSessionData(String sessionData) {
        this.sessionData = sessionData;
    }

    /**
     * Static nested, so a Params can be created without an outer response. It is Serializable as
     * well, because a serializable response contains it.
     */
    public static class Params  implements Serializable {

        /**
         * The status code is kept as a String, not a number, so callers must compare it with
         * equals rather than ==.
         */
        private String statusCode;      //芝麻分返回状态码
        private String statusMsg; //芝麻分返回状态描述
        private String certifyToken;
        /**
         * This appId is a separate field from zmxyAppId; each one is stored and read on its own.
         */
        private String appId;
        private String certifyUrl;
        private String appOrderId;
        private String zmxyAppId;       //app id
        private String zmxyBizNo;       //芝麻测试编号
        private String zmxyMerchantNo;  //芝麻商户号

        public String getStatusCode() {
            return statusCode;
        }

        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
        }

        public String getStatusMsg() {
            return statusMsg;
        }

        public void setStatusMsg(String statusMsg) {
            this.statusMsg = statusMsg;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getAppOrderId() {
            return appOrderId;
        }

        public void setAppOrderId(String appOrderId) {
            this.appOrderId = appOrderId;
        }

        public String getCertifyToken() {
            return certifyToken;
        }

        public void setCertifyToken(String certifyToken) {
            this.certifyToken = certifyToken;
        }

        public String getCertifyUrl() {
            return certifyUrl;
        }

        public void setCertifyUrl(String certifyUrl) {
            this.certifyUrl = certifyUrl;
        }

        //芝麻信息认证需要下面3个参数
        public String getZmxyAppId() {
            return zmxyAppId;
        }

        public void setZmxyAppId(String zmxyAppId) {
            this.zmxyAppId = zmxyAppId;
        }

        public String getZmxyBizNo() {
            return zmxyBizNo;
        }

        public void setZmxyBizNo(String zmxyBizNo) {
            this.zmxyBizNo = zmxyBizNo;
        }

        public String getZmxyMerchantNo() {
            return zmxyMerchantNo;
        }

        public void setZmxyMerchantNo(String zmxyMerchantNo) {
            this.zmxyMerchantNo = zmxyMerchantNo;
        }
    }
}
