/*
 * Shows a barrage view on a test screen and adds one message per button tap. Each message carries
 * a name with the running tap count appended. The adapter inflates one row per message, sets its
 * vertical margins and avatar, and colours the name and the appended join text differently.
 */
package tv.master.live.multi_training.multi_join.action;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import tv.master.R;
import tv.master.ui.SimpleBarrageView;
import tv.master.util.DensityUtil;

public class TestActionBarrageActivity extends AppCompatActivity {

    SimpleBarrageView<BarrageViewHolder, BarrageMessage> barrageView;
    /**
     * Incremented after each tap, so messages are numbered 0, 1, 2 in order.
     */
    int clickCount = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_action_barrage);
        barrageView = (SimpleBarrageView) findViewById(R.id.v_barrage);
        barrageView.setAdapter(new BarrageAdapter());
        barrageView.start();

        findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BarrageMessage message = new BarrageMessage();
                message.text = "小明"+ clickCount;
                clickCount++;
                barrageView.addItem(message);
            }
        });
    }

    class BarrageMessage{
        String text;
    }

    class BarrageViewHolder extends SimpleBarrageView.ViewHolder {
        ImageView avatar;
        TextView content;
        public BarrageViewHolder(View itemView) {
            super(itemView);

            avatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            content = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }

    class BarrageAdapter extends SimpleBarrageView.Adapter<BarrageViewHolder, BarrageMessage>{

        @Override
        public BarrageViewHolder createHolder(ViewGroup parent) {
            // Inflated with no parent, so the XML root's layout attributes are not applied here.
            // bind casts getLayoutParams to MarginLayoutParams, which needs the row to have such
            // params by the time bind runs.
            return new BarrageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_multi_training_join_barrage, null,
                false));
        }

        @Override
        public void bind(BarrageViewHolder holder, BarrageMessage barrageMessage) {
            // Top and bottom margins are reset to 6 dp on every bind, converted to pixels for the
            // row's screen density.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            layoutParams.topMargin = layoutParams.bottomMargin = DensityUtil.dp2px(holder.itemView.getContext(), 6.0F);
            holder.itemView.setLayoutParams(layoutParams);

            holder.avatar.setImageResource(R.drawable.user_avatar_normal);

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(barrageMessage.text).append("加入训练");
            // The first span covers the name from index 0 to its length, and the second covers the
            // next four characters, exactly the four-character suffix appended above; changing
            // that suffix means changing the second span's end too.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, barrageMessage.text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#EA3C00")), barrageMessage.text.length(),
                barrageMessage.text.length()+4,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.content.setText(spannableStringBuilder);
        }
    }
}
