/*
 * Shows one page-state view at a time, either loading, a configurable common state, empty or
 * network error, inside this RelativeLayout, centred by default. Each show method first removes
 * all current children and then inflates or builds its own view. A StateConfig, filled through its
 * Builder, carries optional overrides where -1, 0 or null mean keep the layout's own value, and
 * colors, sizes and icons are resource ids resolved through the application's resources.
 * hideLoading and hideEmptyView each remove one view found by id or tag.
 */
package tv.master.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.StringUtils;

import tv.master.common.R;

public class RelativeLayoutPageStateView extends RelativeLayout{

    /**
     * Invoked with the retry view when it is clicked in showCommonState.
     */
    public interface ClickCallback{
        void onClick(View view);
    }

    /**
     * Holder of overrides; fields are public, so they may also be set directly without the
     * Builder. Resource ids use -1 and size ids use 0 to mean unset.
     */
    public static class StateConfig {
        public int iconRes = -1;
        public String text;
        public int textColor = -1;
        public int background = -1;
        public int textSize = 0;
        public int retryBackground = -1;
        public int retryTextSize = 0;
        /**
         * Retry is hidden unless this is View.VISIBLE, and every other retry setting is applied
         * only in that case.
         */
        public int retryVisibility = View.GONE;
        public String retryText;
        public int retryTextColor = -1;
        /**
         * Padding in pixels in left, top, right, bottom order, the order setPadding takes.
         */
        public int[] retryPadding = null;
        /**
         * RelativeLayout params for the whole common state view; when null, showCommonState
         * centres it at wrap-content size.
         */
        public LayoutParams layoutParams;
        public LinearLayout.LayoutParams retryLayoutParams;
        public ClickCallback retryClickListener = null;

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Fills a single StateConfig and returns that same instance from build, so repeated build
         * calls give one object and later setter calls still change it.
         */
        public static class Builder {
            private StateConfig config = new StateConfig();

            private Builder() {
            }

            public StateConfig build() {
                return config;
            }

            public Builder setIcon(int icon) {
                config.iconRes = icon;
                return this;
            }

            public Builder setText(String text) {
                config.text = text;
                return this;
            }

            public Builder setBackground(int bg) {
                config.background = bg;
                return this;
            }

            public Builder setTextColor(int color) {
                config.textColor = color;
                return this;
            }

            public Builder setTextSize(int textSize) {
                config.textSize = textSize;
                return this;
            }

            public Builder setRetryBackground(int retryBg) {
                config.retryBackground = retryBg;
                return this;
            }

            public Builder setRetryTextSize(int retryTextSize) {
                config.retryTextSize = retryTextSize;
                return this;
            }

            public Builder setRetryVisibility(int visibility) {
                config.retryVisibility = visibility;
                return this;
            }

            public Builder setRetryText(String retryText) {
                config.retryText = retryText;
                return this;
            }

            public Builder setRetryTextColor(int retryTextColor) {
                config.retryTextColor = retryTextColor;
                return this;
            }

            public Builder setRetryPadding(int[] retryPadding) {
                config.retryPadding = retryPadding;
                return this;
            }

            public Builder setClickListener(ClickCallback callback) {
                config.retryClickListener = callback;
                return this;
            }

            /**
             * Two overloads share this name: this RelativeLayout one sets the state view's params,
             * the LinearLayout one below sets the retry button's params.
             */
            public Builder setLayoutParams(LayoutParams layoutParams) {
                config.layoutParams = layoutParams;
                return this;
            }

            public Builder setLayoutParams(LinearLayout.LayoutParams layoutParams) {
                config.retryLayoutParams = layoutParams;
                return this;
            }
        }
    }

    public RelativeLayoutPageStateView(Context context) {
        super(context);
    }

    public RelativeLayoutPageStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativeLayoutPageStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Skips removeAllViews when there is nothing to remove.
     */
    public void clearViews(){
        if(getChildCount() > 0){
            this.removeAllViews();
        }
    }

    /**
     * Uses clearViews, so any previous state view is replaced rather than stacked.
     */
    public void showLoading(StateConfig stateConfig){
        clearViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without a parent, so the layout root's own params are not kept and the
        // match-parent centred params below are used instead.
        View rootView = inflater.inflate(R.layout.pulltorefresh_loading, null);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(rootView, lp);
        // With a config the tip text is always replaced, even by null; without one the layout's
        // own text stays.
        if (stateConfig != null) {
            TextView loadingText = (TextView) rootView.findViewById(R.id.loading_tip_tv);
            loadingText.setText(stateConfig.text);
            // textColor holds a color resource id, resolved through the application's resources,
            // not a color value.
            if (stateConfig.textColor != -1)
                loadingText.setTextColor(BaseApp.app.getResources().getColor(stateConfig.textColor));
        }
    }

    public void showCommonState(final StateConfig stateConfig)
    {
        // Clears unconditionally, unlike the other show methods that go through clearViews.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View state = inflater.inflate(R.layout.common_state_view, null);

        LayoutParams lp = null;
        if (stateConfig != null) {

            if (stateConfig.layoutParams != null)
            {
                lp = stateConfig.layoutParams;
            }

            // Each field is applied only when it differs from its unset value, so the inflated
            // layout supplies the rest.
            if (stateConfig.iconRes != -1)
                ((ImageView) state.findViewById(R.id.img_state_icon)).setImageResource(stateConfig.iconRes);
            if (stateConfig.background != -1)
                state.setBackgroundResource(stateConfig.background);
            // Size and color are applied only together with non-empty text; empty text leaves the
            // layout's tip untouched.
            if (!StringUtils.isNullOrEmpty(stateConfig.text)) {
                TextView text = (TextView) state.findViewById(R.id.text_tip);
                text.setText(stateConfig.text);
                // textSize is a dimension resource id; getDimension returns pixels, hence the PX
                // unit.
                if (stateConfig.textSize != 0)
                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, BaseApp.app.getResources().getDimension(stateConfig.textSize));
                if (stateConfig.textColor != -1) {
                    text.setTextColor(BaseApp.app.getResources()
                            .getColor(stateConfig.textColor));
                }
            }

            TextView retryText = (TextView) state.findViewById(R.id.btn_retry);
            // Retry text, params, size, background, color, padding and listener are applied only
            // when the retry view is visible.
            if (stateConfig.retryVisibility == View.VISIBLE)
            {
                retryText.setText(stateConfig.retryText);

                if (stateConfig.retryLayoutParams != null)
                {
                    retryText.setLayoutParams(stateConfig.retryLayoutParams);
                }

                if (stateConfig.retryTextSize != 0)
                    retryText.setTextSize(TypedValue.COMPLEX_UNIT_PX, BaseApp.app.getResources().getDimension(stateConfig.retryTextSize));

                if (stateConfig.retryBackground != -1)
                {
                    retryText.setBackgroundResource(stateConfig.retryBackground);
                }
                // Read as a color state list, so the resource may vary the color with pressed or
                // other states.
                if (stateConfig.retryTextColor != -1)
                {
                    retryText.setTextColor(BaseApp.app.getResources()
                                    .getColorStateList(stateConfig.retryTextColor));
                }

                if (stateConfig.retryPadding != null && stateConfig.retryPadding.length > 0)
                {
                    retryText.setPadding(
                            stateConfig.retryPadding[0],
                            stateConfig.retryPadding[1],
                            stateConfig.retryPadding[2],
                            stateConfig.retryPadding[3]
                    );
                }

                if(stateConfig.retryClickListener != null){
                    // The listener forwards to the config's callback at click time, so the retry
                    // view keeps the config referenced.
                    retryText.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            stateConfig.retryClickListener.onClick(view);
                        }
                    });
                }
            }
            // Applied for any non-null config, so GONE or INVISIBLE also take effect.
            retryText.setVisibility(stateConfig.retryVisibility);
        }

        // Reached when there was no config or it had no custom params.
        if (lp == null)
        {
            lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(CENTER_IN_PARENT, TRUE);
        }
        addView(state, lp);
    }

    public void showEmpty(StateConfig stateConfig){
        clearViews();
        TextView itemView = new TextView(getContext());
        // Tag lets hideEmptyView find this view later.
        itemView.setTag("EmptyView");
        // Without config text the view shows only its icon.
        if(stateConfig != null && !StringUtils.isNullOrEmpty(stateConfig.text))
            itemView.setText(stateConfig.text);
        // Falls back to the gray99 color when no color is configured.
        if(stateConfig != null && stateConfig.textColor != -1)
            itemView.setTextColor(BaseApp.app.getResources().getColor(stateConfig.textColor));
        else
            itemView.setTextColor(BaseApp.app.getResources().getColor(R.color.gray99));
        itemView.setGravity(Gravity.CENTER);
        Drawable topDrawable;
        if(stateConfig != null && stateConfig.iconRes != -1)
            topDrawable =  BaseApp.app.getResources().getDrawable(stateConfig.iconRes);
        else
            topDrawable = BaseApp.app.getResources().getDrawable(R.drawable.icon_live_type_default);
        // setCompoundDrawables draws with the drawable's own bounds rather than its intrinsic
        // size, so the bounds are set to its minimum width and height first.
        topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
        itemView.setCompoundDrawables(null, topDrawable, null, null);
        // Gap between icon and text comes from the dp10 dimension, truncated to whole pixels.
        itemView.setCompoundDrawablePadding((int) BaseApp.app.getResources().getDimension(R.dimen.dp10));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(itemView, lp);
    }

    public void showNetworkError(StateConfig stateConfig){
        clearViews();
        TextView itemView = new TextView(getContext());
        itemView.setTag("NetworkErrorView");
        // Falls back to the no_network string when the config has no text.
        if(stateConfig != null && !StringUtils.isNullOrEmpty(stateConfig.text))
            itemView.setText(stateConfig.text);
        else
            itemView.setText(BaseApp.app.getResources().getString(R.string.no_network));
        if(stateConfig != null && stateConfig.textColor != -1)
            itemView.setTextColor(BaseApp.app.getResources().getColor(stateConfig.textColor));
        else
            itemView.setTextColor(BaseApp.app.getResources().getColor(R.color.gray99));
        itemView.setGravity(Gravity.CENTER);
        // The default icon is used here whatever iconRes holds.
        Drawable topDrawable = BaseApp.app.getResources().getDrawable(R.drawable.icon_live_type_default);
        topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
        itemView.setCompoundDrawables(null, topDrawable, null, null);
        itemView.setCompoundDrawablePadding((int) BaseApp.app.getResources().getDimension(R.dimen.dp10));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(itemView, lp);
    }

    public void hideLoading(){
        // Looks the loading view up by id among this view and its descendants, and removes it only
        // when it is attached.
        View loadingView = findViewById(R.id.llayout_loading);
        if(loadingView != null && loadingView.getParent() != null)
            removeView(loadingView);
    }

    public void hideEmptyView(){
        // Finds only the view tagged by showEmpty; any other state view stays in place.
        View emptyView = findViewWithTag("EmptyView");
        if(emptyView != null)
            removeView(emptyView);
    }
}
