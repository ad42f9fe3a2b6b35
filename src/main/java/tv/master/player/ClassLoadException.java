/*
 * Checked exception carrying only a message, raised when reflective player loading fails.
 */
package tv.master.player;

public class ClassLoadException extends Exception {

    public ClassLoadException(String s) {
        super(s);
    }
}
