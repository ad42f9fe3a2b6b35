/*
 * Declares an empty class with no fields or methods.
 */
package tv.master.utils;

public class PermissionUtil {
}
