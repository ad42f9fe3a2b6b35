package tv.master.main.mine.event;

/**
 * Events of the personal area, posted on the app's EventBus.
 */
public class PersonalEvent {

    /**
     * The user's real-name certification state changed.
     */
    public static class RealNameChanged {
    }
}
