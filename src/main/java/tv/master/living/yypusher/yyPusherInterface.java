package tv.master.living.yypusher;

/**
 * Requests handled by yyStreamModule's slots.
 */
public class yyPusherInterface {

    // 开始推流
    public static class StartLive {
    }

    // 停止推流
    public static class StopLive {
    }
}
