/*
 * Empty public class in the course event package; it declares no members.
 */
package tv.master.course.event;

public class LessonConstants {
}
