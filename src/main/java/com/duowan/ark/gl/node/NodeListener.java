/*
 * Owner callbacks for nodes attaching or detaching, plus an enabled flag.
 */
package com.duowan.ark.gl.node;

public interface NodeListener {

    void onAttached(DrawableNode child) throws RuntimeException;

    void setEnabled(boolean enabled);

    void onDetached(DrawableNode child) throws RuntimeException;

    boolean isEnabled();

}
