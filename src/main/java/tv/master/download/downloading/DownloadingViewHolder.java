/*
 * Holds the widgets of one downloading row and forwards its two kinds of click to the adapter's
 * listener. Both handlers read the row's DownloadingDataWrapper from the item view's tag, so a row
 * whose tag was never set ignores clicks. The select icon also needs a Boolean tag holding its
 * current checked state, and it reports the negation as the new state.
 */
package tv.master.download.downloading;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import tv.master.R;

class DownloadingViewHolder extends RecyclerView.ViewHolder {
	public ImageView selectIcon;
	public ImageView coverImage;
	public TextView titleText;
	public TextView subtitleText;
	public TextView statusText;
	public TextView speedText;
	public TextView sizeText;
	public ProgressBar progressBar;

	public DownloadingViewHolder(final View itemView, final DownloadingAdapter.OnItemActionListener listener) {
		super(itemView);
		selectIcon = (ImageView) itemView.findViewById(R.id.iv_select);
		coverImage = (ImageView) itemView.findViewById(R.id.iv_cover);
		titleText = (TextView) itemView.findViewById(R.id.tv_title);
		subtitleText = (TextView) itemView.findViewById(R.id.tv_subtitle);
		statusText = (TextView) itemView.findViewById(R.id.tv_downloading_status);
		speedText = (TextView) itemView.findViewById(R.id.tv_downloading_speed);
		sizeText = (TextView) itemView.findViewById(R.id.tv_downloading_size);
		progressBar = (ProgressBar) itemView.findViewById(R.id.pb_downloading);

		itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null && view.getTag() != null) {
					// getLayoutPosition is read at click time, so the reported position is the
					// row's current place in the layout.
					listener.onItemClick(getLayoutPosition(), (DownloadingDataWrapper) view.getTag());
				}
			}
		});

		selectIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null && itemView.getTag() != null && selectIcon.getTag() != null) {
					DownloadingDataWrapper wrapper = (DownloadingDataWrapper) itemView.getTag();
					// The icon's tag holds the current state, and the listener receives the
					// flipped value: a tag of false reports checked = true. The tag itself is not
					// changed here.
					boolean checked = !(Boolean) selectIcon.getTag();
					listener.onItemCheckChanged(getLayoutPosition(), checked, wrapper);
				}
			}
		});
	}
}
