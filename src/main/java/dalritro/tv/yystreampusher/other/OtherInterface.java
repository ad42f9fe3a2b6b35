/*
 * Plain event objects passed between modules: a foreground-change notice, a wrapped login-protocol
 * request, and a set of user ids to look up.
 */
package dalritro.tv.yystreampusher.other;

import com.yyproto.base.ProtoReq;

/**
 * 纯事件类，所有的其它接口包括配置项和接口请求
 *
 */
public class OtherInterface {
    /**
     * 前后台切换的时候请求这个通知前台模块
     */
    public static class NoticeForeGround {}

    /**
     * 登陆请求
     */
    public static class LoginRequest {
        public ProtoReq req;

        public LoginRequest(ProtoReq req) {
            this.req = req;
        }
    }

    /**
     * 用userId查询用户信息
     */
    public static class QueryUserInfo {
        /**
         * Keeps the caller's varargs array itself; calling with no ids gives an empty array.
         */
        public long[] uids;
        public QueryUserInfo(long... uids) {
            this.uids = uids;
        }
    }
}
