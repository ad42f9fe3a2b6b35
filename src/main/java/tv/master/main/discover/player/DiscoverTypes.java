/*
 * Two nested classes with no fields or methods; only their type identity tells them apart.
 */
package tv.master.main.discover.player;

public class DiscoverTypes {
  public static class EmptyTag {}

  public static class ItemTag {}
}
