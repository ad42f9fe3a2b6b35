/*
 * Plain event objects for push-service results: a bind outcome with its group id, a received token
 * with its type and whether it came from a third-party channel, and a message body with its push
 * sequence id. PushReceiver posts the bind and message events on the EventBus.
 */
package tv.master.push.offlinepush;

import android.content.Context;

public class PushEvents {
    public static class BindResult {
        public String message;
        public boolean success;

        public BindResult(boolean success, String message) {
            this.success = success;
            this.message = message;
        }
    }

    public static class TokenInfo {
        public String tokenType;
        public byte[] token;
        public boolean thirdParty;
        public Context context;

        public TokenInfo(String type, byte[] data, boolean isThirdPartyToken, Context context) {
            this.tokenType = type;
            this.token = data;
            this.thirdParty = isThirdPartyToken;
            this.context = context;
        }
    }

    public static class MessageReceived {
        public long msgId;
        public String body;

        public MessageReceived(long msgId, String body) {
            this.msgId = msgId;
            this.body = body;
        }
    }
}
