/*
 * Event holder classes: three carry no data, and UserEvent pairs a name with a boxed id that may
 * be null.
 */
package tv.master.live.event;

public class PanelEvents {

    public static class ResetEvent {
    }

    public static class OpenEvent {
    }

    /**
     * 展示面板事件
     */
    public static class ShowEvent {
    }

    public static class UserEvent {
        public String name;
        public Long id;

        public UserEvent(String name, Long id) {
            this.name = name;
            this.id = id;
        }

    }
}
