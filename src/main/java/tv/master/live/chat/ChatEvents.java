/*
 * Defines the value objects that the chat code posts through EventDispatcher. A send result, a
 * received chat notice and a gift broadcast each wrap one server packet, and DisplayFlags holds
 * two independent display booleans.
 */
package tv.master.live.chat;

import tv.master.jce.YaoGuo.MessageNotice;
import tv.master.jce.YaoGuo.SendGiftBroadcastPacket;
import tv.master.jce.YaoGuo.SendMessageRsp;

public class ChatEvents {

    public static class DisplayFlags {
        private boolean highlighted;
        private boolean pinned;

        public DisplayFlags() {
        }

        /**
         * Setters return this so flags can be chained; e.g. new
         * DisplayFlags().setPinned(true).isEmphasized() is true.
         */
        public DisplayFlags setHighlighted(boolean highlighted) {
            this.highlighted = highlighted;
            return this;
        }

        public DisplayFlags setPinned(boolean pinned) {
            this.pinned = pinned;
            return this;
        }

        public boolean isHighlighted() {
            return highlighted;
        }

        public boolean isPinned() {
            return pinned;
        }

        /**
         * True when either flag is set; both start as false.
         */
        public boolean isEmphasized() {
            return highlighted || pinned;
        }
    }


    /**
     * The wrapped response is null when the send request failed, so listeners must check
     * getResponse() before using it.
     */
    public static class SendResultEvent {
        private SendMessageRsp response;

        public SendResultEvent(SendMessageRsp response) {
            this.response = response;
        }

        public SendMessageRsp getResponse() {
            return response;
        }
    }

    public static class MessageNoticeEvent {
        private MessageNotice notice;

        public MessageNoticeEvent(MessageNotice notice) {
            this.notice = notice;
        }

        public MessageNotice getNotice() {
            return notice;
        }
    }





    public static class GiftBroadcastEvent {
        private SendGiftBroadcastPacket packet;

        public GiftBroadcastEvent(SendGiftBroadcastPacket packet) {
            this.packet = packet;
        }

        public SendGiftBroadcastPacket getPacket() {
            return packet;
        }
    }

}
