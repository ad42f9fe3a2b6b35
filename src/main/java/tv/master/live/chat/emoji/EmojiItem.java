/*
 * Holds one cell of the emoji grid, either an emoji or the delete key, with its text, image id and
 * position index.
 */
package tv.master.live.chat.emoji;

/**
 * 表情列表中的元素：表情或删除键
 *
 */
public class EmojiItem {

    /**
     * 表情对应的文字
     */
    public String text;

    /**
     * 表情、表情删除的图片id
     */
    public int resId;

    /**
     * 是表情还是删除键
     */
    public boolean isEmoji;

    /**
     * 索引
     */
    public int index;

    /**
     * Factory that fills all four public fields in one call.
     */
    public static EmojiItem create(String text, int resId, boolean isEmoji, int index) {
        EmojiItem item = new EmojiItem();
        item.text = text;
        item.resId = resId;
        item.isEmoji = isEmoji;
        item.index = index;
        return item;
    }
}
