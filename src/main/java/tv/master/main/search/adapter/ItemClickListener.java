/*
 * Callback through which delegates report a tapped item and a type code.
 */
package tv.master.main.search.adapter;

public interface ItemClickListener<T>  {
    void onItemClicked(T item, int type);
}
