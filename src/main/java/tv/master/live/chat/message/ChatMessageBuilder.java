package tv.master.live.chat.message;

/**
 * Builder of the chat messages that the emoji panel sends; the panel only creates it.
 */
public class ChatMessageBuilder {
}
