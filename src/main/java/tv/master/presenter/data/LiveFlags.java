/*
 * Holds an immutable pair of a boolean flag and a message, both set once in the constructor and
 * read only through getters.
 */
package tv.master.presenter.data;

public class LiveFlags {
    public static class ToggleResult {
        private boolean flag;
        private String message;

        public ToggleResult(boolean flag, String message) {
            this.flag = flag;
            this.message = message;
        }

        public boolean getFlag() {
            return flag;
        }

        public String getMessage() {
            return message;
        }
    }
}
