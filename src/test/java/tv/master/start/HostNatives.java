package tv.master.start;

import org.robolectric.annotation.Implements;

/**
 * The native libraries that a device ships with the app (yypushsvc, action_jni, MediaFrameCodec,
 * audiomedia) are not in the host. Shadowing the classes that load them and declare their native
 * methods lets the host instrument them: System.loadLibrary succeeds there, and each native call
 * returns (nothing, 0, false or null) unless a shadow method below answers it. The push library's
 * Java side, com.yy.pushsvc.jni.nativeHelper, is the tunnel's shadow, PushTunnel.
 */
public final class HostNatives {
    private HostNatives() {
    }

    /** Loads yypushsvc in onCreate. */
    @Implements(className = "com.yy.pushsvc.PushService")
    public static class PushServiceLoader {
    }

    /** The pose library of the training's action check. */
    @Implements(className = "tv.master.training.tf.ActionJni")
    public static class Action {
    }

    /** The broadcast's frame codec. */
    @Implements(className = "com.yy.hymedia.present.VideoLiveSession")
    public static class MediaFrameCodec {
    }

    /** The broadcast's audio library. */
    @Implements(className = "com.yy.hymedia.audio.YYAudio")
    public static class AudioMedia {
    }
}
