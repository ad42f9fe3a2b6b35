/*
 * Holder classes used as event objects. Four of them carry no data. Five wrap one public field
 * that their constructor sets: a line model, a CDN line, an alpha, a barrage size or a barrage
 * position. LiveRoomInfoEvent carries a description and a room info.
 */
package tv.master.live.event;

import tv.master.jce.YaoGuo.CdnLineInfo;
import tv.master.jce.YaoGuo.LiveRoomInfo;
import tv.master.video.model.LineModel;

public class LiveSettingEvents {


    public static class ResetEvent {

    }

    /**
     * Dismiss 事件
     */
    public static class DismissEvent {

    }

    /**
     * Refresh 事件
     */
    public static class RefreshEvent {

    }

    /**
     * Line model event
     */
    public static class LineModelEvent {
        public LineModel line;

        public LineModelEvent(LineModel line) {
            this.line = line;
        }

    }

    /**
     * Line event
     */
    public static class CdnLineEvent {
        public CdnLineInfo line;

        public CdnLineEvent(CdnLineInfo line) {
            this.line = line;
        }

    }

    /**
     * Has no constructor, so both fields start out null until whoever creates the event assigns
     * them.
     */
    public static class LiveRoomInfoEvent {
        public String description;
        public LiveRoomInfo roomInfo;

    }


    /**
     * report事件
     */
    public static class ReportEvent {
    }

    public static class AlphaChangeEvent {
        /**
         * The value is a boxed Float, so it may hold null, and the constructor stores whatever it
         * is given without checking.
         */
        public Float alpha;

        public AlphaChangeEvent(Float alpha) {
            this.alpha = alpha;
        }
    }

    public static class BarrageSizeEvent {
        public Integer size;

        public BarrageSizeEvent(Integer size) {
            this.size = size;
        }
    }


    public static class BarragePositionEvent {
        public Integer position;

        public BarragePositionEvent(Integer position) {
            this.position = position;
        }
    }
}
