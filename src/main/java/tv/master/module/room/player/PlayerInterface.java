/*
 * Groups the player's state values and the event payload classes that other code posts and
 * receives. Most payloads carry at most one value, set in the constructor, and have public mutable
 * fields. For example, the landscape line-switch dialog posts SwitchStreamBtnClick through
 * ArkUtils.send with the chosen line.
 */
package tv.master.module.room.player;

import tv.master.jce.CdnLineInfo;
import tv.master.jce.LiveRoomInfo;

public class PlayerInterface {
    /**
     * States reported through PlayerStateChanged.
     */
    public enum PlayState {
        Stopped,
        Playing,
        Loading,
        Error,
        NetworkError,
        Prepared
    }

    public static class ExitLiveRoomClick {
    }
    public static class ReturnBtnClick {

    }
    public static class  RetryJoinRoomClick{

    }
    /**
     * When built with the one-argument constructor, arg0 keeps its default of 0.
     */
    public static class PlayerStateChanged {
        public PlayState state;
        public int arg0;

        public PlayerStateChanged(PlayState state) {
            this.state = state;
        }

        public PlayerStateChanged(PlayState state, int arg0) {
            this.state = state;
            this.arg0 = arg0;
        }
    }

    /**
     * Has no constructor, so both fields stay null until assigned by the sender.
     */
    public static class ShareBtnClick {
        public String liveRomeUser;
        public LiveRoomInfo info;
    }

    public static class FullSceneClick {
        public boolean isFullScene;

        public FullSceneClick(boolean isFullScene) {
            this.isFullScene = isFullScene;
        }
    }

    /**
     * Carries the CDN line the user picked in the line-switch dialog.
     */
    public static class SwitchStreamBtnClick {
        public CdnLineInfo info;
        public SwitchStreamBtnClick(CdnLineInfo info) {
            this.info = info;
        }
    }

    public static class ReportLiveRoom {
    }
    public static class OpenBarrage{
        public boolean isOpen;

        public OpenBarrage(boolean isOpen) {
            this.isOpen = isOpen;
        }
    }

    /**
     * The value is a boxed Float, so a receiver can get null if the sender passes it.
     */
    public static class BarrageAlphaChanged {
        public Float alpha;

        public BarrageAlphaChanged(Float alpha) {
            this.alpha = alpha;
        }
    }

    /**
     * The value is a boxed Integer and may be null.
     */
    public static class BarrageSizeChanged {
        public Integer size;

        public BarrageSizeChanged(Integer size) {
            this.size = size;
        }
    }

    /**
     * The value is a boxed Integer and may be null.
     */
    public static class BarragePosChanged {
        public Integer pos;

        public BarragePosChanged(Integer pos) {
            this.pos = pos;
        }
    }
}
