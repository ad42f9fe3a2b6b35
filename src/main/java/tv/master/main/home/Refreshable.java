/*
 * Reload contract; the home fragment forwards it to the visible page.
 */
package tv.master.main.home;

public interface Refreshable {
  void refresh();
}
