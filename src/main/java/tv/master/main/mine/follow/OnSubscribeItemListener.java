/*
 * Row callbacks for notice-toggle and delete taps, with item and position.
 */
package tv.master.main.mine.follow;

public interface OnSubscribeItemListener <T> {
    void onPushFlagClick(T data, int position);
    void onDeleteClick(T data, int position);
}
