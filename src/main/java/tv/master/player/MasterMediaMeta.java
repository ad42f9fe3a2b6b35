package tv.master.player;

/**
 * Stream metadata that a player reports along with its MTMediaInfo.
 */
public class MasterMediaMeta {
}
