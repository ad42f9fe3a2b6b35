package tv.master.module.room.tab.chat.model;

/**
 * ItemType 数据结构
 */
public class ItemType {
    /**
     * Item 聊天数据
     */
    public static final int ITEM_CHAT = 0;

    /**
     * Item 关注
     */
    public static final int ITEM_SUBSCRIBE = 1;


    /**
     * Item 消息类型
     */
    public static final int ITEM_MESSAGE = 2;


    /**
     * Item 主播聊天数据
     */
    public static final int ITEM_CHAT_ANCHOR = 3;

}
