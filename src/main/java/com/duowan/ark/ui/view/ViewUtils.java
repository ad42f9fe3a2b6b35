/*
 * Static helpers for inflating layouts, for measuring a view's position relative to the window's
 * visible frame, and for showing, hiding or toggling the soft keyboard through InputMethodManager.
 */
package com.duowan.ark.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

public class ViewUtils {

    public static View inflate(Context context, int layoutId) {
        return inflate(context, layoutId, null);
    }

    public static View inflate(Context context, int layoutId, ViewGroup root) {
        // Attaches to root only when a root is given.
        return inflate(context, layoutId, root, root != null);
    }

    public static View inflate(Context context, int layoutId, ViewGroup root, boolean attachToRoot) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Fails with an AssertionError instead of a NullPointerException when the context offers
        // no inflater.
        if (inflater == null) throw new AssertionError("LayoutInflater not found.");

        return inflater.inflate(layoutId, root, attachToRoot);
    }

    /**
     * location needs at least two elements. The y value is shifted by the top of the visible
     * display frame, e.g. a window y of 300 with a frame top of 75 gives 225.
     */
    public static void getLocationInContent(Activity activity, View v, int[] location) {
        v.getLocationInWindow(location);
        Rect decoRect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(decoRect);
        location[1] -= decoRect.top;
    }
    
    public static void showKeyboard(View view) {
    	InputMethodManager inputManager = (InputMethodManager) view.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
    	// SHOW_FORCED keeps the keyboard open until it is hidden explicitly.
    	inputManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    public static void toggleKeyboard(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // Hides the keyboard if it is showing and shows it forcibly otherwise.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
    }
    
    public static void hideKeyboard(View v) {
        InputMethodManager inputMethodManager = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so the view must be attached to a window.
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
    
    public static void showKeyboardIfActive(Context context, View v) {
        InputMethodManager inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Shows the keyboard only when v is the view the input method is currently serving.
        if (inputMethodManager.isActive(v)) {
            inputMethodManager.showSoftInput(v, 0);
        }
    }
}
