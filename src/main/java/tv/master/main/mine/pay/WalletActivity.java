/*
 * Runs the recharge screen: a grid of recharge packages plus a free-amount entry, two pay-type
 * buttons and the current balance. On create it builds a WalletPresenter with itself as the
 * PayView and calls loadWallet; the presenter answers through showPackages or showErrorCode. After
 * recharge calls createOrder, the presenter reports through onOrderCreated, onPaySuccess,
 * onQuerySuccess, onPayCancelled, showMessage, showError and onSessionEnd. The paying flag ties
 * these together: it is set once an order exists, cleared by each ending callback, and while it is
 * set onResume asks the presenter to re-check the payment. The balance text is read from
 * TvProperties.USER_WALLET_BALANCE.
 */
package tv.master.main.mine.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.property.change.ValueChange;
import com.duowan.ark.signal.Subscribe;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.api.pay.PaymentInfoV4;
import tv.master.biz.TvProperties;
import tv.master.common.ToastUtils;
import tv.master.common.base.BaseThemeActivity;
import tv.master.dialog.DialogBuilder;
import tv.master.live.gift.GiftManager;
import tv.master.main.mine.pay.wallet.PayPresenter;
import tv.master.main.mine.pay.wallet.PayView;
import tv.master.main.mine.pay.wallet.WalletPresenter;
import tv.master.prefs.ServerUrls;
import tv.master.user.UserNavigator;
import tv.master.util.DensityUtil;
import tv.master.utils.report.StatisticsEvent;

public class WalletActivity extends BaseThemeActivity implements View.OnClickListener, PayView {
    private View rechargeButton;
    private View wxButton;
    private View zfbButton;
    private ScrollView scrollView;
    private TextView giftView;
    private TextView walletCountView;
    /**
     * Compared by reference against list entries in getView; for the free-amount entry, its nut
     * field is overwritten as the user types.
     */
    private PaymentInfoV4.Package selectedPackage;
    /**
     * Backs the grid; after a successful load, the last entry is the synthetic free-amount
     * package.
     */
    private List<PaymentInfoV4.Package> packages = new ArrayList<>();
    /**
     * The item view currently highlighted, kept so that focusing the amount field can unhighlight
     * it.
     */
    private View selectedView;
    /**
     * True only when every real package offers gifts; decides which hint the free-amount field
     * shows on focus.
     */
    private boolean showGiftHint;
    private PayPresenter presenter;
    private WalletAdapter adapter;
    private TextView payHistoryView;
    /**
     * Sentinel id marking the free-amount package added by addOtherPackage; it is also sent as the
     * plan id when that package is recharged.
     */
    private final int otherPackageId = -10000;
    /**
     * Set by onOrderCreated and cleared by the ending callbacks; gates resumeCheck in onResume and
     * the progress dialog in onPaySuccess.
     */
    private boolean paying = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ADJUST_RESIZE lets the window shrink when the keyboard opens, keeping the free-amount
        // field usable inside the scroll view.
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_wallet);
        super.onCreate(savedInstanceState);
        presenter = new WalletPresenter(this);
        initViews();
        // The loading state stays until showPackages or handleOrderError calls resetLoading.
        showLoadingState();

        presenter.loadWallet();
    }

    private void initViews() {
        setmTitle("我的账户");

        payHistoryView = (TextView) findViewById(R.id.pay_his);
        payHistoryView.setOnClickListener(this);
        rechargeButton = findViewById(R.id.wallet_recharge);
        rechargeButton.setOnClickListener(this);
        wxButton = findViewById(R.id.pay_type_wx);
        wxButton.setOnClickListener(this);
        zfbButton = findViewById(R.id.pay_type_zfb);
        zfbButton.setOnClickListener(this);
        scrollView = (ScrollView) findViewById(R.id.sv_content);
        giftView = (TextView) findViewById(R.id.tv_gift);
        walletCountView = (TextView) findViewById(R.id.user_wallet_count);
        // Starts from the stored balance; showPackages and onWalletBalanceChanged refresh it
        // later.
        walletCountView.setText(String.valueOf(TvProperties.USER_WALLET_BALANCE.get()));
        GridView gridView = (GridView) findViewById(R.id.nut_type_list);
        adapter = new WalletAdapter();
        gridView.setAdapter(adapter);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // An order exists but no ending callback has arrived yet, so returning to the screen asks
        // the presenter to check the payment again.
        if (paying) {
            presenter.resumeCheck();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.equals(rechargeButton)) {
            recharge();
        } else if (v.equals(payHistoryView)) {
            UserNavigator.openWebPageWithCookie((Activity) getContext(), "账户明细", ServerUrls.consumeDetailUrl);
            StatisticsEvent.MY_ACCOUNT_DETAIL.report();
        } else if (v.equals(zfbButton)) {
            zfbButton.setSelected(true);
            wxButton.setSelected(false);
            presenter.setPayType(PayType.ZFB);
        } else if (v.equals(wxButton)) {
            zfbButton.setSelected(false);
            wxButton.setSelected(true);
            // The Weixin pay type is set only when UMShareAPI reports the app installed; otherwise
            // the button still turns selected, a toast is shown and the presenter keeps whatever
            // pay type it had.
            boolean isInstalMessenger = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN);
            if (isInstalMessenger) {
                presenter.setPayType(PayType.WEIXIN);
            } else {
                ToastUtils.showMessage("未安装微信客户端");
            }
        }
    }

    /**
     * Checks run in order: pay type, then package, then, for the free-amount package, a nonzero
     * amount of at least 10. Example: typing 5 stops at the second toast, while 25 passes and
     * sends createOrder("-10000", "25"); a listed package with id 3 and nut 60 sends ("3", "60").
     */
    private void recharge() {
        if (TextUtils.isEmpty(presenter.getPayType())) {
            ToastUtils.showMessage("请选择充值类型");
            return;
        }

        if (selectedPackage == null) {
            ToastUtils.showMessage("请选择充值金额");
            return;
        }

        if (selectedPackage.id == otherPackageId) {
            if (selectedPackage.nut == 0) {
                ToastUtils.showMessage("请输入充值金额");
                return;
            } else if (selectedPackage.nut < 10) {
                ToastUtils.showMessage("充值金额必须大于10");
                return;
            }
        }

        // The button stays disabled through the whole payment until showError or onSessionEnd
        // re-enables it, which blocks a second order from a double tap.
        rechargeButton.setEnabled(false);
        rechargeButton.setClickable(false);
        showProgress("获取支付信息中...", false);

        presenter.createOrder(String.valueOf(selectedPackage.id), String.valueOf(selectedPackage.nut));
    }

    @Override
    public void onOrderCreated() {
        // The progress dialog closes here but the button stays disabled; later callbacks decide
        // the outcome.
        paying = true;
        dismissProgress();
    }

    @Override
    public void showError(int errorCode, String message) {
        // Resets the payment flag and button, shows the error code and reloads the wallet so
        // packages and balance come from the server again.
        dismissProgress();
        paying = false;
        rechargeButton.setEnabled(true);
        rechargeButton.setClickable(true);
        ToastUtils.showMessage(BaseApp.app.getString(R.string.recharge_fail) + "(" + errorCode + ")");
        presenter.loadWallet();
    }


    private void showGifts(List<PaymentInfoV4.Gift> gifts) {
        if (gifts != null && gifts.size() > 0) {
            giftView.setText(buildGiftText(gifts));
            giftView.setVisibility(View.VISIBLE);
        } else {
            giftView.setText("");
            giftView.setVisibility(View.GONE);
        }
    }

    /**
     * Starts with the 额外赠送: prefix and appends name*count for each gift, with a comma separator
     * except after the last. Each piece is colored, and the bold span starts after the name,
     * covering the star, count and separator. Example: gifts A×2 and B×1 give 额外赠送:A*2, B*1, with
     * "*2, " and "*1" bold.
     */
    private SpannableStringBuilder buildGiftText(List<PaymentInfoV4.Gift> gifts) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(new SpannableString("额外赠送:"));
        for (int i = 0; i < gifts.size(); i++) {
            SpannableString str = new SpannableString(gifts.get(i).name + "*" + gifts.get(i).count + (i == gifts.size() - 1 ? "" : ", "));
            str.setSpan(new ForegroundColorSpan(Color.parseColor("#EC7044")), 0, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            str.setSpan(new StyleSpan(Typeface.BOLD), gifts.get(i).name.length(), str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            sb.append(str);
        }
        return sb;
    }

    @Override
    public void showPackages(List<PaymentInfoV4.Package> packages) {
        // A null list reports -16 and an empty list -18; on the first load the activity's packages
        // list is still empty, so handleOrderError finishes the activity.
        if (packages == null) {
            handleOrderError(-16);
        } else if (packages.size() == 0) {
            handleOrderError(-18);
        } else {
            this.packages.clear();
            this.packages.addAll(packages);

            // The free-amount entry is appended after the server packages, so it renders last in
            // the grid.
            addOtherPackage();
            walletCountView.setText(String.valueOf(TvProperties.USER_WALLET_BALANCE.get()));
            resetLoading();
            updateGiftHint();
        }
    }

    /**
     * The free-amount entry is skipped by id, and a null entry or any real package without gifts
     * turns the hint off. Example: three packages with gifts, gifts and none give false.
     */
    private void updateGiftHint() {
        if (packages.size() != 0) {
            showGiftHint = true;
            for (PaymentInfoV4.Package aPackage : packages) {
                if (aPackage == null) {
                    showGiftHint = false;
                    break;
                }
                if (aPackage.id != otherPackageId && (aPackage.gifts == null || aPackage.gifts.size() == 0)) {
                    showGiftHint = false;
                    break;
                }
            }
        } else {
            showGiftHint = false;
        }
    }

    private void addOtherPackage() {
        // Only the id is set; the other fields keep Package's defaults until the text watcher
        // writes nut.
        PaymentInfoV4.Package pkg = new PaymentInfoV4.Package();
        pkg.id = otherPackageId;
        packages.add(pkg);
    }

    @Override
    public void showErrorCode(int errorCode) {
        handleOrderError(errorCode);
    }

    /**
     * With nothing loaded there is nothing to show, so the activity closes; otherwise the list is
     * cleared and the grid is redrawn empty.
     */
    private void handleOrderError(int errorCode) {
        ToastUtils.showMessage(BaseApp.app.getString(R.string.order_info_fail) + "(" + errorCode + ")");
        if (packages == null || packages.size() == 0) {
            finish();
        } else {
            dismissProgress();
            packages.clear();
            resetLoading();
        }
    }

    private void resetLoading() {
        // Clears the gift line, ends both loading indicators and redraws the grid from packages.
        showGifts(null);
        hideLoading();
        dismissProgress();
        adapter.notifyDataSetChanged();
    }

    /**
     * Reads the activity's packages list directly, so every change to that list must be followed
     * by notifyDataSetChanged.
     */
    class WalletAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return packages.size();
        }

        @Override
        public Object getItem(int position) {
            return packages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new view is inflated on each call without reusing convertView, so the selection
            // state comes only from selectedPackage.
            final PaymentInfoV4.Package pkg = packages.get(position);
            View convert;
            if (pkg.id == otherPackageId) {
                convert = buildOtherItem(pkg);
            } else {
                convert = LayoutInflater.from(getContext()).inflate(R.layout.wallet_list_item, null);
                TextView textView = (TextView) convert.findViewById(R.id.nuts_item_count);
                View imgGive = convert.findViewById(R.id.img_give);
                SpannableStringBuilder sb = new SpannableStringBuilder();
                SpannableString spannableString = new SpannableString(pkg.nut + " 果仁");
                // The last three characters, the space and 果仁, shrink to 60%; for example, nut 60
                // renders "60 果仁" with the number at full size.
                spannableString.setSpan(new RelativeSizeSpan(0.6f), spannableString.length() - 3, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.append(spannableString);
                DecimalFormat format = new DecimalFormat("0.0");
                // money is divided by 100 and shown with one decimal: money 600 gives 6.0元, and
                // money 650 gives 6.5元.
                SpannableString spannableString1 = new SpannableString("\n" + format.format(pkg.money / 100f) + "元");
                spannableString1.setSpan(new AbsoluteSizeSpan(12, true), 0, spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.append(spannableString1);
                textView.setText(sb);
                View ll = convert.findViewById(R.id.nuts_item_ll);
                // Matched by reference, so the highlight follows the exact object chosen, and
                // selectedView records it for the amount field's focus handler.
                if (selectedPackage == pkg) {
                    ll.setSelected(true);
                    textView.setSelected(true);
                    selectedView = ll;
                } else {
                    ll.setSelected(false);
                    textView.setSelected(false);
                }
                ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Leaving the free-amount entry zeroes its nut, so a typed amount is not
                        // kept once a listed package is chosen; the field's text itself is left as
                        // it is.
                        if (selectedPackage != null && selectedPackage.id == otherPackageId) {
                            selectedPackage.nut = 0;
                        }
                        // Focus is dropped and the keyboard hidden so the amount field stops
                        // taking input before the selection moves.
                        View view = getCurrentFocus();
                        if (view != null) {
                            view.clearFocus();
                            hideKeyboard(view);
                        }
                        WalletActivity.this.selectedPackage = pkg;
                        showGifts(pkg.gifts);
                        adapter.notifyDataSetChanged();
                    }
                });

                if (pkg.gifts != null && pkg.gifts.size() != 0) {
                    imgGive.setVisibility(View.VISIBLE);
                } else {
                    imgGive.setVisibility(View.GONE);
                }
            }
            return convert;
        }

        /**
         * Builds the free-amount item around an EditText. Clicking or focusing the field selects
         * pkg, and the text watcher parses the text into nut only while a free-amount package is
         * selected.
         */
        private View buildOtherItem(final PaymentInfoV4.Package pkg) {
            final View convert = LayoutInflater.from(getContext()).inflate(R.layout.wallet_list_item_other, null);
            final EditText editText = (EditText) convert.findViewById(R.id.edit_text);
            if (selectedPackage == pkg) {
                editText.setSelected(true);
            } else {
                editText.setSelected(false);
            }
            editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedPackage = pkg;
                }
            });
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (selectedPackage != null && selectedPackage.id == otherPackageId) {
                        try {
                            // Parsing fails on empty text or on a number beyond the int range, and
                            // both leave nut at 0; for example, "25" gives 25, "" gives 0 and
                            // "99999999999" gives 0.
                            selectedPackage.nut = Integer.valueOf(s.toString());
                        } catch (NumberFormatException e) {
                            // 空字符串
                            selectedPackage.nut = 0;
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        // Scrolls the content to 60dp from its top when the field gains focus.
                        scrollView.scrollTo(0, DensityUtil.dpToPx(WalletActivity.this, 60));
                        if (selectedView != null) {
                            selectedView.setSelected(false);
                        }
                        // The hint tells users that only listed amounts bring gifts; it appears
                        // when updateGiftHint found gifts on every real package.
                        if (showGiftHint) {
                            giftView.setText("充值购买指定金额的果仁才会赠送礼物哦！");
                            giftView.setVisibility(View.VISIBLE);
                        } else {
                            giftView.setText("");
                            giftView.setVisibility(View.GONE);
                        }
                        selectedView = editText;
                        selectedView.setSelected(true);
                        selectedPackage = pkg;
                    }
                }
            });
            return convert;
        }
    }

    @Override
    public void onQuerySuccess() {
        paying = false;
        dismissProgress();
        if (selectedPackage.gifts != null && selectedPackage.gifts.size() > 0) {
            GiftManager.getInstance().forceUpdateGiftList();
            showGiftDialog();
        } else {
            ToastUtils.showMessage("成功充值" + selectedPackage.nut + "果仁进您的账户");
        }
    }

    /**
     * The confirm listener is attached after show and only dismisses the dialog.
     */
    private void showGiftDialog() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_give_gift_succ, null);
        View confirm = view.findViewById(R.id.btn_confirm);
        final Dialog dialog = new DialogBuilder(getContext())
                .setContentView(view)
                .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.CENTER)
                .setNoTitle(true)
                .setNoFrame(false)
                .setTransparentBackground(false)
                .setDimBackground(true)
                .setSlideAnimation(true)
                .create();

        dialog.show();
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onPayCancelled() {
        paying = false;
        dismissProgress();
        ToastUtils.showMessage("充值已取消");
    }

    @Override
    public void showMessage(String message) {
        paying = false;
        dismissProgress();
        ToastUtils.showMessage("充值失败(" + message + ")");
    }

    @Override
    public void onPaySuccess() {
        // Shows the result-checking progress only while an order is active, so a success signal
        // after a cancel or an error opens no dialog.
        if (paying) {
            showProgress(getResources().getString(R.string.order_pay_result), false);
        }
    }

    @Override
    public void onSessionEnd() {
        // The only callback besides showError that re-enables the recharge button.
        paying = false;
        dismissProgress();
        rechargeButton.setEnabled(true);
        rechargeButton.setClickable(true);
    }

    @Subscribe(tags = "userWalletBalanceSlot", executorId = 1)
    public void onWalletBalanceChanged(ValueChange<Long> change) {
        // Reads the shared property rather than the change event, so the text always matches the
        // stored balance.
        walletCountView.setText(String.valueOf(TvProperties.USER_WALLET_BALANCE.get()));
    }

    private void hideKeyboard(View view) {
        // Hides the keyboard tied to the given view's window, and does nothing if the service is
        // unavailable.
        InputMethodManager service = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (service != null) {
            service.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
