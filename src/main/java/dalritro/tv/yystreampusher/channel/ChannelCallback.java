package dalritro.tv.yystreampusher.channel;

/**
 * Events of the live channel, sent by {@link yyChannelModule}.
 */
public class ChannelCallback {
    /** The pusher is inside the live channel: media may flow. */
    public static class JoinChannelSuccess {
    }

    /** The pusher could not join, or has left, the live channel. */
    public static class JoinChannelFailed {
    }
}
