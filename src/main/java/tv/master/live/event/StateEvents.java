/*
 * Event holder classes: ClearEvent and RefreshEvent carry no data, while ToggleEvent reports both
 * an enabled flag and a selected flag.
 */
package tv.master.live.event;

public class StateEvents {


    public static class ClearEvent {
    }

    public static class RefreshEvent {

    }

    public static class ToggleEvent {
        public boolean enabled;
        public boolean selected;

        public ToggleEvent(boolean enabled, boolean selected) {
            this.enabled = enabled;
            this.selected = selected;
        }
    }

}
