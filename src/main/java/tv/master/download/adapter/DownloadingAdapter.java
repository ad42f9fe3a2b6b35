/*
 * Binds list rows whose type is TYPE_HEADER as an in-progress download summary.
 * onCreateViewHolder2 inflates the row layout and passes the listener to DownloadingViewHolder.
 * onBindViewHolder2 then fills that holder from the item at the given position. The cover image
 * and the select view are reset only on full binds, while the title, progress bar, percentage and
 * sizes are rewritten on every bind.
 */
package tv.master.download.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tv.master.R;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.download.DownloadAdapter;
import tv.master.download.DownloadItem;
import tv.master.ui.GlideImageLoader;
import tv.master.util.FileUtil;

public class DownloadingAdapter extends BaseDelegateAdapter<List<DownloadItem>> {
    private LayoutInflater mInflater;
    private DownloadAdapter.Listener mCallback;

    public DownloadingAdapter(LayoutInflater inflater, DownloadAdapter.Listener callback) {
        mInflater = inflater;
        mCallback = callback;
    }

    @Override
    protected boolean isForViewType(@NonNull List<DownloadItem> items, int position) {
        return items.get(position).getType() == DownloadItem.TYPE_HEADER;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        return new DownloadingViewHolder(mInflater.inflate(R.layout.item_download_manager_downloading, parent, false),
                mCallback);
    }

    @Override
    protected void onBindViewHolder2(@NonNull List<DownloadItem> data, int position, @NonNull RecyclerView.ViewHolder holder,
                                @NonNull List<Object> payloads) {
        DownloadItem item = data.get(position);
        DownloadingViewHolder downloadingHolder = (DownloadingViewHolder)holder;
        // a progress-only update keeps the cover and selection state
        if (payloads.size() <= 0 || payloads.get(0) != DownloadAdapter.PAYLOAD_PROGRESS) {
            downloadingHolder.selectView.setVisibility(View.GONE);
            GlideImageLoader.displayImageCropped(item.getFileName(), downloadingHolder.coverView);
        }
        // The title is built from a format string that takes getTaskCount as its argument.
        downloadingHolder.titleView.setText(downloadingHolder.titleView.getContext()
                .getString(R.string.downloading_item_content, item.getTaskCount()));

        // Progress is treated as a fraction and truncated toward zero; for example, 0.456 becomes
        // 45.
        int progressPercent = (int) (item.getProgress() * 100.0F);
        downloadingHolder.progressBar.setProgress(progressPercent);
        downloadingHolder.percentView.setText("已下载" + progressPercent + "%");

        // Both sizes get the same "M" suffix and are shown as downloaded/total, for example
        // "1.5M/10M" if formatSize returns those figures.
        String totalSizeStr = FileUtil.formatSize(item.getTotalSize()) + "M";
        String downloadedSizeStr = FileUtil.formatSize(item.getDownloadedSize()) + "M";
        downloadingHolder.sizeView.setText(downloadedSizeStr + "/" + totalSizeStr);
    }
}
