/*
 * Holds one mutable static flag that starts false and that any code can change.
 */
package tv.master.main.discover.player;

public class TrackingConfig {
  public static boolean enabled = false;
}
