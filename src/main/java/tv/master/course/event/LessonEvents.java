package tv.master.course.event;

/**
 * Events about a lesson that other screens follow.
 */
public final class LessonEvents {

    private LessonEvents() {
    }

    /**
     * The user joined the lesson lessonId (its live room opened); the lesson detail reloads.
     */
    public static class JoinLessonEvent {
        public final int lessonId;

        public JoinLessonEvent(int lessonId) {
            this.lessonId = lessonId;
        }
    }
}
