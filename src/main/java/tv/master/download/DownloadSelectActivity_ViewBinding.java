/*
 * Connects DownloadSelectActivity's annotated view fields and its footer click handler to views
 * found in a layout, and clears them again on unbind. The constructors look up each view by id and
 * store it on the activity. They also attach a debouncing click listener that calls
 * clickBottomBtn. unbind reverses this once and throws on any later call.
 */
package tv.master.download;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.master.R;

public class DownloadSelectActivity_ViewBinding implements Unbinder {

    private DownloadSelectActivity target;
    /**
     * Kept so that unbind can remove the click listener attached to it.
     */
    private View clickView;

    @UiThread
    public DownloadSelectActivity_ViewBinding(
            DownloadSelectActivity target) {
        // Uses the window's decor view as the root for finding the views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DownloadSelectActivity_ViewBinding(
            final DownloadSelectActivity target,
            View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source,
                R.id.rv_download_select, "field 'recyclerView'", RecyclerView.class);
        // findRequiredView throws when the id is not found, naming the field and method in the
        // message.
        View view = Utils.findRequiredView(source,
                R.id.ll_downloaded_btn, "field 'layout_downloaded_btn' and method 'clickBottomBtn'");
        target.layout_downloaded_btn = view;
        clickView = view;
        // DebouncingOnClickListener drops rapid repeated clicks before forwarding to
        // clickBottomBtn.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBottomBtn();
            }
        });
        target.tv_downloadedCount = Utils.findRequiredViewAsType(source,
                R.id.tv_download_select_downloaded_count, "field 'tv_downloadedCount'",
                TextView.class);
        target.tv_freeSpace = Utils.findRequiredViewAsType(source,
                R.id.tv_download_select_downloaded_freespace, "field 'tv_freeSpace'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {

        DownloadSelectActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.layout_downloaded_btn = null;
        target.tv_downloadedCount = null;
        target.tv_freeSpace = null;

        // Removing the listener stops the view from keeping the activity reachable through the
        // anonymous listener.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
