/*
 * List item describing one room, with public fields and matching setters.
 */
package tv.master.main.mine.model;

public class RoomItem extends BaseItem{

    public String title;

    public String cover;

    public String notice;

    public long roomId;

    public boolean hidden;

    /**
     * Each new RoomItem carries viewType 5 from construction; hidden starts false and the strings
     * stay null until set.
     */
    public RoomItem() {
        this.viewType = 5;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
}
