/*
 * Wraps one mutable int in a public field so it can be passed around and changed by reference.
 */
package tv.master.presenter.data;

public class IntHolders {

    public static class IntHolder {
        public int value;

        public IntHolder(int value) {
            this.value = value;
        }
    }
}
