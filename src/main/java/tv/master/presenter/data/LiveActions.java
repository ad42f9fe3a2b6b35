/*
 * Groups small payload classes inside an interface, so each is implicitly public and static and
 * can be created without an outer instance. Between them they carry text, a mutable visibility
 * flag, a bundle with or without an index, or a code with its message, and one carries no data at
 * all.
 */
package tv.master.presenter.data;

import android.os.Bundle;

import tv.master.presenter.utils.helper.LiveConstants;

public interface LiveActions {
    class TextPayload {
        String text;

        public TextPayload(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    class VisibilityFlag {
        private boolean visible;

        public VisibilityFlag(boolean visible) {
            this.visible = visible;
        }

        public boolean isVisible() {
            return visible;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }
    }

    /**
     * Has no fields, so an instance conveys nothing but its type.
     */
    class EmptyMarker {}

    class IndexedBundle {
        public int index;
        public Bundle bundle;

        public IndexedBundle(int index, Bundle bundle) {
            this.index = index;
            this.bundle = bundle;
        }
    }
    class BundleHolder {
        public Bundle bundle;

        public BundleHolder(Bundle bundle) {
            this.bundle = bundle;
        }
    }

    class CodeResult {
        public int code;
        public String msg;

        /**
         * Copies the code and message out of the constant through the two-argument constructor, so
         * the result holds plain values; a null constant throws.
         */
        public CodeResult(LiveConstants.Code c) {
            this(c.getCode(), c.getMsg());
        }

        public CodeResult(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }
}
