package tv.master.main.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.URLEncoder;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.RealNameService;
import tv.master.api.udb.AddRealNameRequest;
import tv.master.api.udb.AddRealNameResponse;
import tv.master.api.udb.BaseRequest;
import tv.master.api.udb.BaseResponse;
import tv.master.api.udb.GetParamsRequest;
import tv.master.api.udb.GetParamsResponse;
import tv.master.biz.LoginHelper;
import tv.master.biz.LoginInfo;
import tv.master.biz.TvProperties;
import tv.master.common.ToastUtils;
import tv.master.common.base.BaseFragment;
import tv.master.utils.report.StatisticsEvent;

public class RealNameFragment extends BaseFragment implements View.OnClickListener {

    /**
     * 上一次验证的sessionData
     */
    public static final String EXTRA_PRE_SESSION_DATA_KEY = "EXTRA_PRE_SESSION_DATA";
    public static final String AUTH_PROTOCOL_URL = "https://m.app.example/static/app/authprotocol.html";
    /**
     * View fields are assigned in bindViews and stay null until onViewCreated has run.
     */
    TextView startButton;
    EditText identityNameInput;
    EditText identityNumberInput;
    CheckBox protocolCheckBox;
    TextView protocolLinkView;
    /**
     * Captured in onCreate. isAlipayInstalled and the protocol link read this field instead of
     * calling getActivity.
     */
    private Activity hostActivity;

    /**
     * Session data sent with the next submission. It starts as the newInstance argument and is
     * overwritten by the session a successful addRealName returns, so tapping start again sends
     * the newer value.
     */
    private String preSessionData;

    /**
     * Built lazily by showProgressDialog and then reused; null before the first request.
     */
    private ProgressDialog progressDialog;

    /**
     * The session data travels in the arguments because onViewCreated reads it back, so creating
     * the fragment any other way leaves getArguments without a bundle.
     */
    public static RealNameFragment newInstance(String sessionData) {
        RealNameFragment fragment = new RealNameFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_PRE_SESSION_DATA_KEY, sessionData);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set in onAttach only when the host implements SessionListener; otherwise it stays null and
     * onClick skips the notification.
     */
    private SessionListener listener;

    /**
     * Creates the progress dialog once and shows it. Back and outside touches cannot cancel it, so
     * only hideProgressDialog hides it. Both requests call this from doOnSubscribe, so the same
     * dialog instance covers the whole chain.
     */
    private void showProgressDialog(){
        if(progressDialog==null){
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("正在准备实名认证，请稍候...");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    /**
     * Does nothing when the dialog was never created or is already hidden, so the error consumers
     * can call it at any point in the chain.
     */
    private void hideProgressDialog(){
        if(progressDialog!=null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = getActivity();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement the interface is accepted silently; the fragment then
        // works without reporting the auth type.
        if(activity instanceof SessionListener) {
            listener = (SessionListener) activity;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_real_name, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        // Read here rather than in onCreate, so each view creation reloads the argument and
        // discards a session stored by an earlier submission.
        preSessionData = args.getString(EXTRA_PRE_SESSION_DATA_KEY);

        bindViews();
    }

    private void bindViews() {
        // 姓名
        identityNameInput = findView(R.id.edt_identity_card_name);
        // 身份证号码
        identityNumberInput = findView(R.id.edt_identity_card_number);
        // 是否同意协议
        protocolCheckBox = findView(R.id.checkbox);
        // 开始认证按钮
        startButton = findView(R.id.tv_start);
        // 协议链接
        protocolLinkView = findView(R.id.btn_protocol);
        // Both clickable views share this fragment as listener, and onClick separates them by view
        // id.
        protocolLinkView.setOnClickListener(this);
        startButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_protocol://认证协议
                ActivityNavigator.openWebPageWithCookie(hostActivity, "示例应用认证协议", AUTH_PROTOCOL_URL);
                break;
            case R.id.tv_start://开始实名验证
                // validateInput toasts its own message on failure, so a rejected tap only leaves
                // the form as it was.
                if (validateInput()) {
                    String name = identityNameInput.getText().toString();
                    String id = identityNumberInput.getText().toString();
                    int authType = getAuthType();
                    if(listener != null) {
                        // The host is told before the request starts, so it learns the requested
                        // type even when the submission later fails.
                        listener.onAuthTypeChanged(authType);
                    }
                    submitRealName(preSessionData, name, id, getClientStatus(), authType);
                    //点击开始认证
                    StatisticsEvent.REAL_NAME_VERIFY_START.report("clientStatus", String.valueOf(getClientStatus()));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns the type requested from the server. The server's reply, not this value, picks the
     * branch in fetchAuthParams.
     */
    private int getAuthType() {
        // 已安装支付宝时使用支付宝认证
        if(isAlipayInstalled()) {
            return 4;
        }
        // 否则是芝麻信用
        return 0;
    }

    /**
     * Sent with the submission and with the start report; it mirrors getAuthType, so 1 always
     * pairs with 4 and 0 with 0.
     */
    private int getClientStatus() {
        if(isAlipayInstalled()) {
            return 1;
        } else {
            return 0;
        }
    }

    @SuppressLint("CheckResult")
    private void submitRealName(String sessionDate, final String name, String id,
                                final int clientStatus, final int authType) {

        // Login info supplies the user id and passport inside the payload and the user id,
        // credential and passport in the BaseRequest wrapper.
        LoginInfo loginInfo = TvProperties.LOGIN_INFO.get();

        // 添加用户实名信息
        AddRealNameRequest addRealNameRequest = new AddRealNameRequest(
                loginInfo.userid, sessionDate, loginInfo.passport, name, id, clientStatus,
                authType);
        BaseRequest<AddRealNameRequest> request = new BaseRequest<>(addRealNameRequest,
                loginInfo.userid, loginInfo.credential, loginInfo.passport);

        // bindUntilEvent(DESTROY) ends the request when the fragment is destroyed, so the
        // callbacks below do not run after that point.
        ApiFactory.create(RealNameService.class)
                .addRealName(request)
                .compose(RxUtil.<BaseResponse<AddRealNameResponse>>observable_io2main())
                .compose(this.<BaseResponse<AddRealNameResponse>>bindUntilEvent(FragmentEvent.DESTROY))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showProgressDialog();
                    }
                })
                .subscribe(new Consumer<BaseResponse<AddRealNameResponse>>() {
                    @Override
                    public void accept(BaseResponse<AddRealNameResponse> addRealNameResponse) throws Exception {
                        com.logging.core.Logger.error(addRealNameResponse);
                        // Every failure branch throws instead of handling the error here; RxJava
                        // routes an exception thrown in this consumer to the error consumer, which
                        // hides the dialog and toasts the message.
                        if (addRealNameResponse.getReturnCode() == 0) {
                            if(addRealNameResponse.getData().getRealNameType() == 1) {
                                throw new RuntimeException("刷脸次数达到上限");
                            }else if(addRealNameResponse.getData().getRealNameType() == 0||addRealNameResponse.getData().getRealNameType() == 4){
                                hideProgressDialog();

                                com.logging.core.Logger.error("添加身份信息ok");
                                com.logging.core.Logger.error("sessonData: " + addRealNameResponse.getData().getSessionData());

                                // 获取认证参数
                                preSessionData = addRealNameResponse.getData().getSessionData();
                                // The type passed on is the server's realNameType, which can
                                // differ from the authType onClick requested.
                                fetchAuthParams(addRealNameResponse.getData().getRealNameType(),
                                        addRealNameResponse.getData().getSessionData());
                            }else {
                                throw new RuntimeException("认证方式错误: " + addRealNameResponse.getData().getRealNameType());
                            }

                        } else {
                            throw new RuntimeException(addRealNameResponse.getMessage());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Hides the dialog opened in doOnSubscribe; both the network errors and
                        // the exceptions thrown above end here.
                        hideProgressDialog();
                        ToastUtils.showMessageShort(throwable.getMessage());
                        com.logging.core.Logger.error(throwable);
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void fetchAuthParams(final int type, String sessionData) {
        LoginInfo loginInfo = TvProperties.LOGIN_INFO.get();

        // 获取实名认证参数(包括芝麻认证参数和支付宝认证参数)
        GetParamsRequest getParamsRequest = new GetParamsRequest();
        getParamsRequest.setSessionData(sessionData);
        getParamsRequest.setUid(loginInfo.userid);
        // Decides which parameter set the server fills in; the success consumer uses the same type
        // to choose between the two hand-offs.
        getParamsRequest.setType(type);

        BaseRequest<GetParamsRequest> request = new BaseRequest<>(getParamsRequest, loginInfo.userid,
                loginInfo.credential, loginInfo.passport);
        ApiFactory.create(RealNameService.class)
                .applyRealName(request)
                .compose(RxUtil.<BaseResponse<GetParamsResponse>>observable_io2main())
                .compose(this.<BaseResponse<GetParamsResponse>>bindUntilEvent(FragmentEvent.DESTROY))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showProgressDialog();
                    }
                })
                .subscribe(new Consumer<BaseResponse<GetParamsResponse>>() {
                    @Override
                    public void accept(BaseResponse<GetParamsResponse> getParamsResponse) throws Exception {
                        com.logging.core.Logger.error(getParamsResponse);
                        // A zero return code without data or params is still treated as a failure,
                        // so the two hand-offs never receive a null Params.
                        if (getParamsResponse.getReturnCode() == 0) {
                            if(getParamsResponse.getData() == null || getParamsResponse.getData().getParam() == null) {
                                throw new RuntimeException("提交认证信息失败");
                            }

                            hideProgressDialog();
                            GetParamsResponse.Params params = getParamsResponse.getData().getParam();
                            // submitRealName only forwards 0 or 4, so one of these two branches
                            // runs for every call it makes.
                            if(type == 4) {
                                com.logging.core.Logger.error("getSessionData: " +getParamsResponse.getData().getSessionData());
                                // 直接启动支付宝
                                com.logging.core.Logger.error("启动支付宝");
                                com.logging.core.Logger.error(params.getCertifyUrl());
                                // The certify URL from the response is the only value openAlipay
                                // puts into the link.
                                openAlipay(params.getCertifyUrl(), LoginHelper.getAppId());
                            } else if(type == 0) {
                                // 启动芝麻
                                startZhimaAuth(params.getZmxyAppId(), params.getAppId(),
                                        params.getAppOrderId(), params.getZmxyBizNo(),
                                        params.getZmxyMerchantNo());
                            }
                            // Logged after the hand-off has been started, so it does not delay the
                            // external app.
                            com.logging.core.Logger.error("sessonData: " + getParamsResponse.getData().getSessionData());
                        } else {
                            throw new RuntimeException(getParamsResponse.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        com.logging.core.Logger.error(throwable);
                        hideProgressDialog();
                        ToastUtils.showMessageShort(throwable.getMessage());
                    }
                });
    }

    /**
     * Only the first three arguments are kept for the success report; the last two go to
     * manager.startCertification. On success the host is cast to RealNameCertificationActivity, so this fragment
     * must be hosted there. isAdded skips the report once the fragment is detached. Cancel only
     * logs, and failure toasts the code.
     */
    private void startZhimaAuth(final String zmxyAppId, final String appId, final String appOrderId,
                                String zmxyBizNo, String zmxyMerchantNo) {
        final com.zmxy.ZMCertification manager = com.zmxy.ZMCertification.getInstance();
        manager.setZMCertificationListener(new com.zmxy.ZMCertificationListener() {
            @Override
            public void onFinish(boolean canceled, boolean success, int code) {
                // Clearing the listener on finish keeps the SDK singleton from holding this
                // fragment after the flow ends.
                manager.setZMCertificationListener((com.zmxy.ZMCertificationListener) null);
                if(canceled) {
                    com.logging.core.Logger.error("芝麻验证已取消 " + code);
                } else if(success){
                    // 芝麻验证成功

                    if(RealNameFragment.this.isAdded()) {
                        ((RealNameCertificationActivity)getActivity()).reportVerification(0, zmxyAppId, appId, appOrderId, "sdk", "", "");
                    }
                } else {
                    // 芝麻验证失败
                    ToastUtils.showMessageShort("芝麻验证失败 " + code);
                    com.logging.core.Logger.error("芝麻验证失败 " + code);
                }
            }
        });
        // The listener is registered before this call so a result cannot arrive with no listener
        // set.
        manager.startCertification(getActivity(), zmxyBizNo, zmxyMerchantNo, null);
    }

    private void openAlipay(String url, String appId) {
        try {
            Intent gotoWeb = new Intent(Intent.ACTION_VIEW);
            String value = "alipays://platformapi/startapp?appId=20000067&" +
                    "url=" + URLEncoder.encode(url);
            gotoWeb.setData(Uri.parse(value));
            startActivity(gotoWeb);
        } catch (Exception e) {
            com.logging.core.Logger.error(e);
            e.printStackTrace();
        }
    }

    private boolean isAlipayInstalled() {
        PackageManager packageManager = hostActivity.getPackageManager();
        Intent testIntent = new Intent(Intent.ACTION_VIEW);
        testIntent.setData(Uri.parse("alipays://"));
        List<ResolveInfo> list = packageManager.queryIntentActivities(testIntent,
                PackageManager.GET_SIGNATURES);
        // An empty or null result means no handler, which selects auth type 0 and client status 0.
        return list != null && list.size() > 0;
    }

    /**
     * Implemented by the host activity to receive the auth type chosen in onClick before each
     * submission.
     */
    public interface SessionListener {
        void onAuthTypeChanged(int authType);
    }

    /**
     * Checks name, ID number and agreement in that order and stops at the first failure, showing
     * its toast, so only one message appears per tap.
     */
    private boolean validateInput() {
        String name = identityNameInput.getText().toString();
        String id_number = identityNumberInput.getText().toString();

        //判断身份证姓名
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showMessage("亲，请您填写身份证上的姓名");
            return false;
        } else if (name.length()<2) {
            ToastUtils.showMessage("亲，请您填写正确的姓名");
            return false;
        }

        //判断身份证号码
        if(TextUtils.isEmpty(id_number)){
            ToastUtils.showMessage("亲，请您填写的身份证号码");
            return false;
        }else if(!validIdNumber(id_number)){
            ToastUtils.showMessage("亲，请您填写正确的身份证号码");
            return false;
        }

        // The agreement box is checked last, so format errors are reported before the missing
        // consent.
        if(!protocolCheckBox.isChecked()){
            ToastUtils.showMessage("请勾选同意《示例应用认证协议》后再试");
            return false;
        }

        return true;
    }


    /**
     * Accepts a string matching either regex alternative and checks nothing beyond that pattern.
     */
    private boolean validIdNumber(String id_number){
        /**
         *  身份证15位编码规则:dddddd yymmdd xx p
         *  dddddd：地区码
         * yymmdd: 出生年月日
         * xx: 顺序类编码，无法确定
         * p: 性别，奇数为男，偶数为女
         * <p />
         * 身份证18位编码规则:dddddd yyyymmdd xxx y
         * dddddd：地区码
         * yyyymmdd: 出生年月日
         * xxx:顺序类编码，无法确定，奇数为男，偶数为女
         * y: 校验码
         */

        Pattern p = Pattern.compile(
                "(^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{2}$)");
        // The first alternative is 18 characters: a non-zero digit, five digits, a year starting
        // 18, 19, 2x or 3x, month 01 to 12, a day from the listed set, three digits and a final
        // 0-9, X or x. For example, 110101199003071234 splits as 1, 10101, 1990, 03, 07, 123, 4
        // and matches, while month 00 or day 32 fails. The final character is matched, not
        // computed.
        Matcher m = p.matcher(id_number);
        // matches() must consume the whole input, so extra characters around a valid number make
        // it fail.
        return m.matches();
    }



}
