package dalritro.tv.yystreampusher.login;

/**
 * Requests to {@link yyLoginModule}, sent with ArkUtils.send.
 */
public class yyLoginInterface {
    /** Logs in to YY with a third party's token (account system, app, login type, token, biz id). */
    public static class ThirdPartyLogin {
        public final String thirdParty;
        public final String appId;
        public final String type;
        public final String token;
        public final String bizId;

        public ThirdPartyLogin(String thirdParty, String appId, String type, String token, String bizId) {
            this.thirdParty = thirdParty;
            this.appId = appId;
            this.type = type;
            this.token = token;
            this.bizId = bizId;
        }
    }

    /** Logs out of YY, which also leaves the live channel. */
    public static class LogOut {
    }
}
