package tv.master.live.event;

/**
 * The free watch of a live room, posted by its video.
 */
public class FreeWatchEvents {

    /**
     * The free time is used up: the room leaves the live and offers to join the lesson.
     */
    public static class LiveEnded {
    }

    /**
     * The user asked to join (buy) the lesson from the video.
     */
    public static class JoinLessonRequest {
    }
}
