package tv.master.live.events.room;

/**
 * The mobile live room closes because its lesson has ended.
 */
public class CloseLiveEvent {
}
