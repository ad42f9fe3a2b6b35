package tv.master.live.adapter;

/**
 * Click on a chat item: the same callback as {@link ChatItemClickListener}, under the name that
 * the presenter's chat view uses.
 */
public interface ItemClickListener<T> extends ChatItemClickListener<T> {
}
