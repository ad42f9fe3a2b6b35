/*
 * Shows hot words as a vertical list in a 173 dp panel on the left edge, full height and full
 * screen, for landscape playback. Tapping a word dismisses the panel and hands the word to the
 * LiveRoomPresenter's setCurrentUrl. onAttach takes that presenter from the host LiveActivity and
 * throws for any other host. onCreateDialog fills the shared hotWords array before HotWordAdapter
 * is attached, and the adapter and its view holders read that array.
 */
package tv.master.live.freewatch;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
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

import com.duowan.ark.ArkModuleLocator;

import tv.master.R;
import tv.master.dialog.DialogBuilder;
import tv.master.global.ConfigModule;
import tv.master.live.LiveActivity;
import tv.master.live.LiveRoomPresenter;
import tv.master.util.DensityUtil;
import tv.master.utils.report.StatisticsEvent;

/**
 * 支持横屏
 */
public class HotWordsLandDialog extends DialogFragment {
    private RecyclerView mRecyclerView;
    /**
     * Taken from LiveActivity.getLessonController() in onAttach, which runs before onCreateDialog,
     * so the click handler can use it without a null check.
     */
    private LiveRoomPresenter liveActivityCallback;
    /**
     * Filled once in onCreateDialog. Item count, binding and clicks all index into this same
     * array, so positions stay consistent.
     */
    private String[] hotWords;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Reported every time the dialog is built, including when the fragment is recreated.
        StatisticsEvent.LIVE_HOTWORDS_CLICK.report();
        ConfigModule configModule = ArkModuleLocator.getModule(ConfigModule.class);
        String[] hotWordsList = configModule.getHotWordsList();
        // Only a null config list falls back to the bundled array. An empty config array is used
        // as it is and yields an empty list.
        hotWords = hotWordsList == null ? getResources().getStringArray(R.array.hot_word_list) : hotWordsList;

        // The layout's root view is cast directly, so fragment_hot_word_list_land must have a
        // RecyclerView as its root.
        mRecyclerView = (RecyclerView) LayoutInflater
                .from(getContext()).inflate(R.layout.fragment_hot_word_list_land, null, false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(new HotWordAdapter());
        Dialog danmuListDialog = new DialogBuilder(getContext())
                .setContentView(mRecyclerView)
                .setTransparentBackground(true)
                .setNoTitle(true)
                .setWidth(DensityUtil.dip2px(getContext(), 173.0F))
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setGravity(Gravity.LEFT)
                .setDimBackground(false)
                .setSlideAnimation(true).create();
        // FLAG_FULLSCREEN is set on the dialog's own window, because a dialog window does not
        // inherit the activity's fullscreen state.
        danmuListDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 隐藏状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            View decorView = danmuListDialog.getWindow().getDecorView();
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        return danmuListDialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast on attach, since the click handler needs the presenter and has no fallback.
        if (context instanceof LiveActivity) {
            liveActivityCallback = ((LiveActivity) context).getLessonController();
        } else {
            throw new RuntimeException(context.toString()
                    + " must LiveActivity");
        }
    }

    class HotWordAdapter extends RecyclerView.Adapter<HotWordViewHolder>{
        @Override
        public HotWordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new HotWordViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_list_danmu_land, parent, false));
        }

        @Override
        public void onBindViewHolder(HotWordViewHolder holder, int position) {
            holder.textView.setText(hotWords[position]);
        }

        @Override
        public int getItemCount() {
            return hotWords.length;
        }
    }

    class HotWordViewHolder extends RecyclerView.ViewHolder{
        TextView textView;
        HotWordViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.txt_danmu);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns NO_POSITION while the item is being removed or
                    // laid out again; such taps are ignored so hotWords is not indexed with -1.
                    int pos = getAdapterPosition();
                    if(pos != RecyclerView.NO_POSITION){
                        // Dismisses first, then passes the word to the presenter.
                        dismissAllowingStateLoss();
                        liveActivityCallback.setCurrentUrl(hotWords[pos]);
                    }
                }
            });
        }
    }
}
