/*
 * Holds one chat row's type, nick and styled content; reset clears nick and content but keeps
 * itemType.
 */
package tv.master.module.room.tab.chat.model;

import android.text.SpannableString;

/**
 * Item 数据结构
 */
public class ItemModel{


    
    /**Item 数据类型***/
    public int itemType;

    public String nick;

    /**聊天内容***/
    public SpannableString content;

    /**
     * 重置Model数据
     */
    public void reset(){
        content = null;
        nick = "";
    }
}
