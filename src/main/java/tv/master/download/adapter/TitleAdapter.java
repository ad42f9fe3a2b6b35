/*
 * Binds section headers. TYPE_SUMMARY rows get the in-progress icon and title, and
 * TYPE_RECORD_SUMMARY rows get the finished icon and a title formatted with the item's count. Top
 * margin and top padding are chosen per variant and applied at the end of every bind, because one
 * recycled holder may show either kind.
 */
package tv.master.download.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import tv.master.R;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.download.DownloadItem;

public class TitleAdapter extends BaseDelegateAdapter<List<DownloadItem>> {
    private LayoutInflater mInflater;

    public TitleAdapter(@NonNull LayoutInflater inflater) {
        mInflater = inflater;
    }

    @Override
    protected boolean isForViewType(@NonNull List<DownloadItem> items, int position) {
        int type = items.get(position).getType();
        return type == DownloadItem.TYPE_SUMMARY || type == DownloadItem.TYPE_RECORD_SUMMARY;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        return new TitleViewHolder(mInflater.inflate(R.layout.item_download_manager_title, parent, false));
    }

    @Override
    protected void onBindViewHolder2(@NonNull List<DownloadItem> data, int position, @NonNull RecyclerView.ViewHolder holder,
                                @NonNull List<Object> payloads) {
        DownloadItem item = data.get(position);
        TitleViewHolder titleHolder = (TitleViewHolder)holder;
        // Both values start at zero, so a value chosen for the other variant on an earlier bind
        // never carries over.
        int topMargin = 0;
        int paddingTop = 0;

        if (item.getType() == DownloadItem.TYPE_SUMMARY) {
            // 下载中标题
            titleHolder.iconView.setImageResource(R.drawable.ic_download_manager_downloading_title);
            titleHolder.titleView.setText(R.string.downloading_title);
            paddingTop = titleHolder.titleView.getContext().getResources().getDimensionPixelSize(R.dimen.downloaded_title_downloading_padding_top);
        } else {
            // 下载完成标题
            titleHolder.iconView.setImageResource(R.drawable.ic_download_manager_downloaded_title);
            titleHolder.titleView.setText(titleHolder.titleView.getContext().getString(R.string.downloaded_title, item.getCount()));

            // A finished header at the very top of the list gets no top margin; lower in the list
            // it is spaced from the rows above by the dimension resource.
            if (position != 0) {
                topMargin = titleHolder.titleView.getContext().getResources().getDimensionPixelSize(R.dimen.downloaded_title_margin_top);
            }

            paddingTop = titleHolder.titleView.getContext().getResources().getDimensionPixelSize(R.dimen.downloaded_title_downloaded_padding_top);
        }

        // The margin is written on every bind, including 0 for in-progress headers, because the
        // layout params stay attached to the reused view.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)titleHolder.itemView.getLayoutParams();
        layoutParams.topMargin = topMargin;
        titleHolder.itemView.setLayoutParams(layoutParams);
        // Left padding is kept, top padding takes the variant's value, and right and bottom
        // padding are always set to 0.
        titleHolder.itemView.setPadding(titleHolder.itemView.getPaddingLeft(), paddingTop, 0, 0);
    }
}
