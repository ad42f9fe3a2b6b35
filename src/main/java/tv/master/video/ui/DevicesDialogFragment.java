/*
 * Lists renderer devices in a RecyclerView shown as a dialog, docked on the right in landscape or
 * at the bottom in portrait. The hosting activity must be a DevicesActivity, because the adapter
 * and holders cast to it and read its device list on every count, bind and click. A header row
 * sits at position 0 and a footer row at the end, so device i appears at adapter position i + 1.
 * The header's refresh button asks the activity to rescan and shows a searching hint for a while.
 * Picking a device passes it to selectDevice and closes the dialog, and the footer opens
 * MulticastGuideActivity.
 */
package tv.master.video.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import io.reactivex.functions.Consumer;
import io.reactivex.Maybe;

import java.util.concurrent.TimeUnit;

import tv.master.R;
import tv.master.dialog.DialogBuilder;
import tv.master.dlna.activity.DevicesActivity;
import tv.master.dlna.activity.MulticastGuideActivity;
import tv.master.dlna.model.RendererDevice;
import tv.master.util.DensityUtil;

public class DevicesDialogFragment extends DialogFragment {

    /**
     * Both fields are assigned in onCreateDialog and stay null until then.
     */
    RecyclerView deviceList;
    DeviceAdapter adapter;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

        // The inflated layout root is the RecyclerView itself, and it is used directly as the
        // dialog content.
        deviceList = (RecyclerView) LayoutInflater.from(getContext()).inflate(R.layout.fragment_devices_list, null);
        deviceList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new DeviceAdapter();
        deviceList.setAdapter(adapter);

        // Landscape gives a 290dp-wide, full-height panel on the right; portrait gives a
        // full-width panel that wraps its content at the bottom.
        final Dialog dialog = new DialogBuilder(getContext()).setContentView(deviceList)
                .setGravity(landscape ? Gravity.RIGHT : Gravity.BOTTOM)
                .setSlideAnimation(true)
                .setWidth(landscape ? DensityUtil.dp2px(getContext(), 290.0F) : ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(landscape ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT)
                .setDimBackground(false)
                .setNoFrame(true)
                .setNoTitle(true)
                .setTransparentBackground(true)
                .create();

        // In landscape the dialog window gets its own fullscreen flag and system UI flags, so the
        // bars stay hidden while it is shown.
        if (landscape) {
            dialog.getWindow()
                    .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialog.getWindow().getDecorView().setSystemUiVisibility(DensityUtil.getHideSystemUiFlags());
            // restore the hidden system bars whenever they become visible again
            dialog.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
                    new View.OnSystemUiVisibilityChangeListener() {
                        @Override
                        public void onSystemUiVisibilityChange(int visibility) {
                            // A value of 0 means no hide flags are active, so the flags are
                            // reapplied only when the bars have come back.
                            if (visibility == 0) {
                                dialog.getWindow()
                                        .getDecorView()
                                        .setSystemUiVisibility(DensityUtil.getHideSystemUiFlags());
                            }
                        }
                    });
        }

        return dialog;
    }

    /**
     * Does nothing before onCreateDialog has made the adapter; after that it rebinds every row,
     * header and footer included, against the activity's current list.
     */
    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    // view types: 0 header, 1 device, 2 footer
    class DeviceAdapter extends RecyclerView.Adapter {

        /**
         * getItemViewType only returns 0, 1 or 2, so the null fallback is never reached in
         * practice.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            RecyclerView.ViewHolder viewHolder = null;
            if (viewType == 0) {
                viewHolder = new HeaderHolder(inflater.inflate(R.layout.item_devices_list_header,
                        parent,
                        false));
            } else if (viewType == 1) {
                viewHolder = new DeviceHolder(inflater.inflate(R.layout.item_devices_list,
                        parent,
                        false));
            } else if (viewType == 2) {
                viewHolder = new FooterHolder(inflater.inflate(R.layout.item_devices_list_footer,
                        parent,
                        false));
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Only device rows are bound here; the header and footer rows set themselves up in
            // their holders.
            int viewType = getItemViewType(position);
            if (viewType == 1) {
                // Subtracting 1 skips the header: adapter position 1 maps to device index 0.
                RendererDevice device =
                        ((DevicesActivity) getActivity()).getDevices().get(position - 1);
                DeviceHolder dh = (DeviceHolder) holder;
                dh.nameView.setText(device.getDevice().getDetails().getFriendlyName());
            }
        }

        @Override
        public int getItemCount() {
            // The 2 extra rows are the header and the footer, so an empty device list still shows
            // 2 rows.
            return ((DevicesActivity) getActivity()).getDevices().size() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            // With 3 devices the count is 5: position 0 is the header, position 4 is the footer,
            // and positions 1–3 are devices. With no devices, position 1 is the footer.
            if (position == 0) {
                return 0;
            } else if (position == getItemCount() - 1) {
                return 2;
            } else {
                return 1;
            }
        }
    }

    class FooterHolder extends RecyclerView.ViewHolder {

        FooterHolder(final View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getContext(), MulticastGuideActivity.class));
                }
            });
        }
    }

    class DeviceHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        DeviceHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.txt_device_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is NO_POSITION while the row is being removed or rebound, and
                    // looking it up then could pick the wrong device.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Same header offset as in onBindViewHolder; the device is looked up at click
                    // time, so it reflects the current list.
                    RendererDevice device =
                            ((DevicesActivity) getActivity()).getDevices().get(position - 1);
                    ((DevicesActivity) getActivity()).selectDevice(device);
                    dismissAllowingStateLoss();
                }
            });
        }
    }

    class HeaderHolder extends RecyclerView.ViewHolder {
        View refreshButton;

        View searchingView;

        HeaderHolder(final View itemView) {
            super(itemView);
            // Making the header row clickable makes it consume taps on its background.
            itemView.setClickable(true);
            refreshButton = itemView.findViewById(R.id.img_refresh);
            searchingView = itemView.findViewById(R.id.txt_searching);
            // The hint starts hidden, and the refresh button is visible until a refresh begins.
            searchingView.setVisibility(View.INVISIBLE);
            // The timer subscribes right away, so doOnSubscribe swaps the button for the hint at
            // once on the click's thread. When the timer fires, observeOn moves the event to the
            // main thread before doOnEvent swaps them back.
            refreshButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((DevicesActivity) getActivity()).refreshDevices();
                    // show the searching hint for 10 seconds
                    Maybe.timer(10L, TimeUnit.SECONDS)
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
                                @Override
                                public void accept(io.reactivex.disposables.Disposable disposable) throws Exception {
                                    refreshButton.setVisibility(View.INVISIBLE);
                                    searchingView.setVisibility(View.VISIBLE);
                                }
                            })
                            .doOnEvent(new io.reactivex.functions.BiConsumer<Long, Throwable>() {
                                @Override
                                public void accept(Long aLong, Throwable throwable) throws Exception {
                                    refreshButton.setVisibility(View.VISIBLE);
                                    searchingView.setVisibility(View.INVISIBLE);
                                }
                            })
                            .subscribe();
                }
            });
        }
    }
}
