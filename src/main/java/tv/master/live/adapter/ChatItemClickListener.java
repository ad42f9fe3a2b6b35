/*
 * Callback that receives a clicked chat item together with its adapter position.
 */
package tv.master.live.adapter;

public interface ChatItemClickListener<T> {
    void onItemClick(T data, int position);
}
