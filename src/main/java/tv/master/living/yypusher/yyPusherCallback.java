package tv.master.living.yypusher;

/**
 * Results that yyStreamModule posts through ArkUtils.call.
 */
public class yyPusherCallback {

    // 推流开始成功
    public static class StartLiveSuccess {
    }

    // 推流开始失败：推流SDK未登录或未进入频道
    public static class StartLiveFail {
    }
}
