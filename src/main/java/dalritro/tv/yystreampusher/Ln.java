package dalritro.tv.yystreampusher;

import android.os.Handler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Access to the pusher's media parts. {@link #mediaVideo()} hands out the one video channel on
 * which the media modules register their message handlers and read the running counters.
 * The native media engine is not part of this build: no message reaches the handlers and every
 * counter reads 0.
 */
public class Ln {
    private static final MediaVideo MEDIA_VIDEO = new MediaVideo();

    public static MediaVideo mediaVideo() {
        return MEDIA_VIDEO;
    }

    public static class MediaVideo {
        private final List<Handler> handlers = new CopyOnWriteArrayList<>();

        public void addMsgHandler(Handler handler) {
            if (handler != null && !handlers.contains(handler)) {
                handlers.add(handler);
            }
        }

        public void removeMsgHandler(Handler handler) {
            handlers.remove(handler);
        }

        /** The running counter under key (100: uplink bytes); 0 with no media engine. */
        public int getRunningData(int key) {
            return 0;
        }
    }
}
