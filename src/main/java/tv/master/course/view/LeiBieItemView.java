/*
 * Inflates a clickable row with a title and a detail text, and routes taps on its inner row layout
 * to one stored listener.
 */
package tv.master.course.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tv.master.R;

public class LeiBieItemView extends LinearLayout implements View.OnClickListener {

    private TextView titleView;
    private TextView paiXiDetailView;
    private RelativeLayout paiXiLayout;
    private OnClickListener clickListener;

    public LeiBieItemView(Context context) {
        this(context, null);
    }


    public LeiBieItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.item_create_lesson_paixi, this, true);
        paiXiLayout = (RelativeLayout) findViewById(R.id.pai_xi_layout);
        paiXiDetailView = (TextView) findViewById(R.id.pai_xi_detail);
        titleView = (TextView) findViewById(R.id.tv_paixi_title);
        // Only the inner layout listens for clicks; the outer view gets no click listener of its
        // own.
        paiXiLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == paiXiLayout) {
            if (clickListener != null) {
                // The stored listener receives the inner layout, not this view, as the clicked
                // view.
                clickListener.onClick(paiXiLayout);
            }
        }

    }

    public void setTvTitleText(String title) {
        titleView.setText(title);
    }

    public void setTvTagText(String tag) {
        paiXiDetailView.setText(tag);
    }

    /**
     * This overload goes to TextView.setText(int), which treats the value as a string resource id,
     * not a number to display.
     */
    public  void setTvTagText(int tag) {
        paiXiDetailView.setText(tag);
    }
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // Stores the listener instead of calling super, so a listener set on this view fires only
        // for taps on the inner layout.
        clickListener = l;
    }


}
