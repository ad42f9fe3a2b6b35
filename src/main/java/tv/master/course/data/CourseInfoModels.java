/*
 * Mutable public value holders for course data that only store what their constructors receive: a
 * single index, a course entry with id, sort order, title and description, and a record with type,
 * name, count, timestamp and score.
 */
package tv.master.course.data;

public class CourseInfoModels {
    public static class IndexHolder {
        public int index;

        public IndexHolder(int index) {
            this.index = index;
        }
    }

    public static class ItemInfo {
        public int courseId;
        public int sortOrder;
        public String title;
        public String description;

        public ItemInfo(int courseId, int sortOrder, String title, String description) {
            this.courseId = courseId;
            this.sortOrder = sortOrder;
            this.title = title;
            this.description = description;
        }
    }

    public static class RecordInfo {
        public int type;
        public String name;
        public long timestamp;
        public int count;
        public float score;

        /**
         * Takes count before timestamp, the reverse of the field order, so callers passing
         * arguments by position must follow this signature.
         */
        public RecordInfo(int type, String name, int count, long timestamp, float score) {
            this.type = type;
            this.name = name;
            this.timestamp = timestamp;
            this.count = count;
            this.score = score;
        }
    }
}
