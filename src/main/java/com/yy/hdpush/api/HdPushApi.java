/*
 * Holds the push SDK's process-wide state in one eagerly created instance. init records the app
 * key, source, version and application context, then starts the push manager and the statistics
 * reporter; stopPush and resumePush toggle the service through a started flag. The handler,
 * builder and token-listener slots are filled by the host app and read back by MessageReceiver
 * when messages arrive. Alias, tag, token and message-tracking events all go through
 * reportStatisticContent, which stamps the stored app key, source and version onto each report, so
 * init must succeed first.
 */
package com.yy.hdpush.api;

import android.content.Context;
import android.text.TextUtils;

import com.yy.hdpush.inner.AbstractConfig;
import com.yy.hdpush.inner.BaseStatisContent;
import com.yy.hdpush.inner.GeneralProxy;
import com.yy.hdpush.inner.GeneralStatisTool;
import com.yy.hdpush.inner.util.Util;
import com.yy.hdpush.inner.util.log.L;
import com.yy.hdpush.inner.util.log.PrstLog;
import com.yy.hdpush.pref.HdPushConfig;
import com.yy.pushsvc.PushMgr;

public class HdPushApi {
    /**
     * Set only at the end of a successful init, so an init that fails validation or throws can be
     * retried.
     */
    private static boolean  mIsInit=false;
    /**
     * Tracks whether the push service is running; init and resumePush set it, stopPush clears it.
     */
    private static boolean  mIsStarted=false;
    private static HdPushApi  mApi=new HdPushApi();

    private String      mAppkey;
    private String      mFrom;
    private String      mVer;
    private Context     mContext;

    /**
     * Handler slots are plain fields with no locking; they are read from the receiver when
     * messages arrive.
     */
    private ICustomMessageHandler mCustomMessageHandler=null;
    private NotificationClickHandler mNotificationClickHandler=null;
    private INotificationBuilder mNotificationBuilder=null;
    private ITokenListener mTokenListener=null;

    /**
     * Stays null until init gets past the context and app key check.
     */
    private GeneralStatisTool mGeneralStatisTool;

    private HdPushApi(){}

    public static HdPushApi instance(){
        return  mApi;
    }

    /**
     * 设置debug日志开关
     */
    public void setLogOn(boolean isLogOn){
        L.setLogOn(isLogOn);
    }

    public void init(Context context,String appkey,String from,String ver){
        try
        {
            // Returns early in the push service's own process, so that process never sets up the
            // client-side state below.
            if(PushMgr.isPushServiceProcess(context)){
                L.infoOn(HdPushApi.class,"Application.onCreate in push service process");
                return;
            }

            // The config is looked up before the once-only check, so every call, repeated ones
            // included, performs this lookup.
            AbstractConfig config = HdPushConfig.getConfig(appkey);

            if(mIsInit){
                L.warnOn(HdPushApi.class,"init once only!");
                return;
            }

            // A null context keeps whatever context was stored earlier instead of clearing it.
            mContext = context == null ? mContext : context.getApplicationContext();
            mAppkey=appkey;
            mFrom=from;
            mVer=ver;

            // Must run after the fields are assigned, since it reads mContext and mVer.
            initData();
            PrstLog.init(getContext());

            // With no context or an empty app key, init stops here and mIsInit stays false.
            if(mContext==null || Util.empty(mAppkey)){
                L.errorOn(this, "hdpush init incorrect! Input context is null || Appkey is null");
                PrstLog.log(this, "hdpush init incorrect! Input context is null || Appkey is null");
                return;
            }

            mGeneralStatisTool = GeneralProxy.getGeneralStatisInstance(getContext(),config);

            // Starting the push manager is the last step before the flags are set, so any
            // exception up to here leaves the SDK uninitialised.
            PushMgr.getInstance().init(mContext,false);

            L.infoOn(this, "hdpush init finish! Context:%s; appkey:%s; from:%s; ver:%s; sdkver:%s",
                    mContext,mAppkey,"" + mFrom,mVer,config.getSdkVer());

            PrstLog.log(this, "hdpush init finish! Context:%s; appkey:%s; from:%s; ver:%s; sdkver:%s",
                    mContext,mAppkey,"" + mFrom,mVer,config.getSdkVer());

            mIsInit=true;
            mIsStarted=true;
        }
        catch (Exception e)
        {
            L.errorOn(HdPushApi.class, "hdpush init exception:%s" , e);
        }
    }

    /**
     * Normalises the stored context to the application context and, when no version was passed in,
     * fills it from Util.getVersionName.
     */
    private void initData(){
        if (mContext!=null)
        {
            mContext = mContext.getApplicationContext();
            if(Util.empty(mVer)){
                mVer = Util.getVersionName(mContext);
            }
        }
    }

    /**
     * 暂停推送服务
     */
    public void stopPush(){
        try
        {
            // Also covers the never-initialised case, because mIsStarted is false until init
            // succeeds.
            if(!mIsStarted){
                L.warnOn(HdPushApi.class,"hdpush is not init or start ?");
                return;
            }

            // The flag is cleared only after stopPush returns, so an exception leaves the state as
            // started.
            PushMgr.getInstance().stopPush();
            mIsStarted=false;

            L.infoOn(HdPushApi.class,"stop Push!");
        }
        catch (Exception e){
            L.errorOn(HdPushApi.class, "stop Push exception:%s", e);
        }
    }

    /**
     * 恢复推送服务
     */
    public void resumePush(){
        try
        {
            // Uses the one-argument init of the push manager, unlike init, which passes false as a
            // second argument.
            if(mIsStarted){
                L.warnOn(HdPushApi.class,"hdpush is started .");
                return;
            }

            PushMgr.getInstance().init(getContext());
            mIsStarted=true;

            L.infoOn(HdPushApi.class,"resume Push!");
        }
        catch (Exception e){
            L.errorOn(HdPushApi.class, "resume Push exception:%s", e);
        }
    }

    /**
     * 获取push token
     */
    public String getPushToken(){
        // Reads the token that MessageReceiver.handleToken stores when the push service delivers
        // it.
        return DefaultPrefManager.getToken(getContext());
    }

    /**
     * 获取application context
     */
    public Context getContext(){
        return mContext;
    }

    /**
     * 获取appkey
     */
    public String getAppkey()
    {
        return mAppkey;
    }

    /**
     * 设置消息点击处理者
     */
    public void setNotificationClickHandler(NotificationClickHandler nofitification){
        mNotificationClickHandler =nofitification;
    }
    /**
     * Creates a default handler on first access, so this getter never returns null.
     */
    public NotificationClickHandler getNotificationClickHandler(){
        if(mNotificationClickHandler==null){
            mNotificationClickHandler=new NotificationClickHandler();
        }
        return mNotificationClickHandler;
    }


    /**
     * 设置自定义消息处理这
     */
    public void setCustomMessageHandler(ICustomMessageHandler customMessageHandler){
        mCustomMessageHandler = customMessageHandler;
    }
    public ICustomMessageHandler getCustomMessageHandler(){
        return mCustomMessageHandler;
    }

    /**
     * 自定义通知UI构建者
     */
    public void setNotificationBuilder(INotificationBuilder notificationBuilder){
        mNotificationBuilder = notificationBuilder;
    }
    public INotificationBuilder getNotificationBuilder(){
        return mNotificationBuilder;
    }

    public ITokenListener getTokenListener() {
        return mTokenListener;
    }

    public void setTokenListener(ITokenListener mTokenListener) {
        this.mTokenListener = mTokenListener;
    }

    /**
     * Adds act, appkey, from and ver to the content, then hands it to the statistics tool, passing
     * both flags through and false as the last argument. Returns false without reporting when
     * context, act or content is missing, true otherwise; every caller ignores the result.
     */
    private boolean reportStatisticContent(String act , BaseStatisContent content , boolean addCircleInfo , boolean addConcreteInfo){
        boolean ret=false;

        if(mContext==null || Util.empty(act) || Util.empty(content)){
            L.error(HdPushApi.class,"Input error! context is null || act is null || content is null ");
            return ret;
        }

        // These keys are written last and so override any same-named keys the caller put into
        // content.
        content.put("act",act);
        content.put("appkey",mAppkey);
        content.put("from",mFrom);
        content.put("ver",mVer);

        mGeneralStatisTool.reportCustom(mContext, act, content, addCircleInfo, addConcreteInfo, false);

        ret=true;

        return ret;
    }


    /**
     * 设置alias 用以标示用户
     */
    public void setAlias(String alias){
        BaseStatisContent contetn=new BaseStatisContent();
        contetn.put("alias", alias);
        contetn.put("token",getPushToken());
        reportStatisticContent("mpalias", contetn, true, false);
    }

    /**
     * 设置推送tags
     */
    public void setTags(String ... tags){
        BaseStatisContent contetn=new BaseStatisContent();
        // Tags are comma-joined, so ("a", "b") is sent as "a,b"; with no tags the key is left out,
        // but the token is still reported.
        if(tags!=null && tags.length>0){
            contetn.put("tags",TextUtils.join(",",tags));
        }
        contetn.put("token",getPushToken());
        reportStatisticContent("mptags",contetn,true,false);
    }

    /**
     * 上报成功获取到的token
     */
    void reportPushToken(String token){
        BaseStatisContent content=new BaseStatisContent();
        content.put("pushtoken",token);

        // Unlike the other reports, this one also asks for concrete info.
        reportStatisticContent("mbsdkpush",content,true,true);
    }

    /**
     * 上报推送接受
     */
    void reportPushReceive(String msgid){
        BaseStatisContent content=new BaseStatisContent();
        // All three tracking events share the act "mptrack" and differ only in type: 1 here for
        // receipt, 2 for click, 3 for ignore.
        content.put("type",1);
        content.put("msgid",msgid);
        content.put("token", DefaultPrefManager.getToken(getContext()));
        reportStatisticContent("mptrack",content,true,false);
    }

    /**
     * 上报推送用户点击
     */
    void reportPushClick(String msgid){
        BaseStatisContent content=new BaseStatisContent();
        // Type 2 marks a click on an "mptrack" report.
        content.put("type",2);
        content.put("msgid",msgid);
        content.put("token",DefaultPrefManager.getToken(getContext()));
        reportStatisticContent("mptrack",content,true,false);
    }

    /**
     * 上报接受后用户忽略了
     */
    void reportPushIgnore(String msgid){
        BaseStatisContent content=new BaseStatisContent();
        // Type 3 marks an ignored message on an "mptrack" report.
        content.put("type",3);
        content.put("msgid",msgid);
        content.put("token",DefaultPrefManager.getToken(getContext()));
        reportStatisticContent("mptrack",content,true,false);
    }

}
