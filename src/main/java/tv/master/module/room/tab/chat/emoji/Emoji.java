/*
 * Plain holder for one emoji entry. fromResource copies its four arguments into the fields,
 * storing _match in del.
 */
package tv.master.module.room.tab.chat.emoji;

public class Emoji {
    public String value;
    public int resId;
    public boolean del;
    public int sort;

    public static Emoji fromResource(String _value, int _resId, boolean _match, int _sort) {
        Emoji emoji = new Emoji();
        emoji.value = _value;
        emoji.resId = _resId;
        emoji.del = _match;
        emoji.sort = _sort;
        return emoji;
    }
}
