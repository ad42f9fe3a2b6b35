/*
 * Event objects for the chat tab. SendMessage carries text for ChatModule to send,
 * SendMessageResultEvent carries the server's reply, and MessagePushEvent carries one message for
 * the chat list to show.
 */
package tv.master.module.room.tab.chat;

import tv.master.jce.MessageNotice;
import tv.master.jce.SendMessageRsp;

public class ChatInterface {
    /** 发送消息 */
    public static class SendMessage {
        private String msg;

        public SendMessage(String msg){
            this.msg = msg;
        }

        public String getMessage(){
            return msg;
        }
    }

    /** 消息发送结果 */
    public static class SendMessageResultEvent {
        private SendMessageRsp mRspCode;

        public SendMessageResultEvent(SendMessageRsp code){
            mRspCode = code;
        }

        public SendMessageRsp getRsp(){
            return mRspCode;
        }
    }

    /**
     * ChatModule sends this both for other users' pushed messages and for the notice inside a send
     * reply.
     */
    public static class MessagePushEvent {
        private MessageNotice mMessageNotice;

        public MessagePushEvent(MessageNotice code){
            mMessageNotice = code;
        }

        public MessageNotice getMessageNotice(){
            return mMessageNotice;
        }
    }
}
