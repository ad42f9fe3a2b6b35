/*
 * Shows hot words as a portrait bottom sheet, full width and 231 dp tall, in which an
 * ExpandableFlowLayout arranges one inflated TextView per word. Tapping a word dismisses the sheet
 * and sends that word as a chat message through ChatModule. The word list comes from ConfigModule,
 * and the bundled string array is used only when the config list is null.
 */
package tv.master.live.freewatch;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FixedDialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.duowan.ark.ArkModuleLocator;

import tv.master.R;
import tv.master.dialog.DialogBuilder;
import tv.master.global.ConfigModule;
import tv.master.global.filtertag.layouts.ExpandableFlowLayout;
import tv.master.live.chat.ChatModule;
import tv.master.util.DensityUtil;
import tv.master.utils.report.StatisticsEvent;

/**
 * 竖屏热词列表
 */
public class HotWordsPortDialog extends FixedDialogFragment {
    /**
     * Set before the adapter is created; the adapter reads it on every call.
     */
    private String[] hotWords;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        StatisticsEvent.LIVE_HOTWORDS_CLICK.report();
        View danmuListView = LayoutInflater
                .from(getContext()).inflate(R.layout.fragment_hot_words_list_port,
                        null, false);
        ExpandableFlowLayout flowLayout = (ExpandableFlowLayout) danmuListView.findViewById(R.id.flow_layout);
        ConfigModule configModule = ArkModuleLocator.getModule(ConfigModule.class);
        String[] hotWordsList = configModule.getHotWordsList();
        // An empty config array is kept as it is, which leaves the flow layout empty.
        hotWords = hotWordsList == null ? getResources().getStringArray(R.array.hot_word_list) : hotWordsList;
        // getView inflates a fresh view on every call and ignores convertView. Each view captures
        // its own word in a click listener. getItemId is 0 for every position, so item ids do not
        // tell words apart.
        BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return hotWords.length;
            }

            @Override
            public Object getItem(int position) {
                return hotWords[position];
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView textView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_hot_word_port, parent, false);
                final String word = hotWords[position];
                textView.setText(word);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The sheet closes before the message is sent, so the send runs after
                        // dismissal has been requested.
                        dismissAllowingStateLoss();
                        ChatModule.getInstance().sendMessage(word);
                    }
                });
                return textView;
            }
        };
        flowLayout.setAdapter(adapter);
        // Called right after attaching, so the flow layout receives a data-changed signal for the
        // full word list.
        adapter.notifyDataSetChanged();
        return new DialogBuilder(getContext())
                .setContentView(danmuListView)
                .setNoTitle(true)
                .setTransparentBackground(true)
                .setHeight(DensityUtil.dip2px(getContext(), 231.0F))
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setGravity(Gravity.BOTTOM)
                .setDimBackground(false)
                .setSlideAnimation(true).create();
    }
}
