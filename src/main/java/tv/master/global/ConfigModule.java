/*
 * Fetches two pieces of remote state when the module starts and answers queries about them. The
 * server clock is kept as the server's seconds plus the local millisecond time they arrived, and
 * getServerTime extrapolates from that pair. The app configuration map goes into
 * TvProperties.ONLINE_CONFIG, and its video quality and bitrate are pushed into AnchorLiveSettings
 * at once. Each getter reads that shared map and returns false or null while it is unset or its
 * key is absent.
 */
package tv.master.global;

import com.logging.core.Logger;
import com.duowan.ark.ArkModuleLocator;
import com.duowan.ark.module.ArkModule;

import io.reactivex.functions.Consumer;

import java.util.Map;

import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.http.BaseResponse;
import tv.master.api.model.ServerTime;
import tv.master.api.service.CommonApi;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.biz.TvProperties;
import tv.master.jce.YaoGuo.GetAppConfReq;
import tv.master.jce.YaoGuo.GetAppConfRsp;
import tv.master.presenter.utils.helper.AnchorLiveSettings;

public class ConfigModule extends ArkModule
{
    private static final String KEY_IS_SHOW_RECORD = "is_show_record";
    private static final String KEY_HOT_BEAUTIFUL = "most_beauty_yoga_enable";
    private static final String KEY_MY_TASK_ENTRANCE ="is_show_my_task_entrance";
    private static final String KEY_DEFAULT_LIVE_VIDEO_QUALITY = "default_live_video_quality";
    private static final String KEY_HOT_WORDS_LIST = "hot_words_list";
    private static final String KEY_HOME_FAST_START_LIVE ="fast_start_live_enable";
    private static final String KEY_REAL_NAME_VERIFY = "real_name_verify_enable";
    private static final String KEY_DEFAULT_LIVE_ADJUSTBITRATE = "live_adjustBitrate";

    /**
     * Server seconds; serverTimeInLocalTime holds the local millisecond clock at arrival. Both are
     * zero before a response and after an error.
     */
    private long serverTime = 0;
    private long serverTimeInLocalTime = 0;
    public static ConfigModule getInstance()
    {
        return ArkModuleLocator.locate(ConfigModule.class);
    }

    public long getServerTime(){
        // Adds whole elapsed local seconds to the server value. Example: server_s 1000 received at
        // local 5000 ms and read at 8500 ms gives (8500-5000)/1000 = 3, so 1003. While both fields
        // are zero it returns local epoch seconds.
        return (System.currentTimeMillis()-serverTimeInLocalTime)/1000+serverTime;
    }


    @Override
    public void onStart()
    {
        super.onStart();

        // There is no observeOn here, so both fields are written on an io thread. Errors go
        // through retryWhen with RxUtil.retryWithDelay() before reaching the error consumer.
        ApiFactory.create(CommonApi.class).getServerTime().retryWhen(RxUtil.retryWithDelay())
                  .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                  .subscribe(new Consumer<BaseResponse<ServerTime>>()
                  {
                      @Override
                      public void accept(BaseResponse<ServerTime> voidBaseResponse) throws Exception
                      {
                          serverTime = voidBaseResponse.getData().server_s;
                          serverTimeInLocalTime = System.currentTimeMillis();
                      }
                  }, new Consumer<Throwable>()
                  {
                      @Override
                      public void accept(Throwable throwable) throws Exception
                      {
                          serverTime = 0;
                          serverTimeInLocalTime = 0;
                      }
                  });

        ApiFactory.create(YaoGuoService.class).getAppInreviewVersion(new GetAppConfReq(LoginHelper.buildUserId()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GetAppConfRsp>()
                {
                    @Override
                    public void accept(GetAppConfRsp getAppConfRsp) throws Exception
                    {
                        // The received map replaces the stored one as a whole; the getters below
                        // read it later.
                        TvProperties.ONLINE_CONFIG.set(getAppConfRsp.mConf);

                        if (getAppConfRsp.mConf.containsKey(ConfigModule.KEY_DEFAULT_LIVE_VIDEO_QUALITY)) {
                            try {
                                int videoQuality = Integer.parseInt(getAppConfRsp.mConf.get(ConfigModule.KEY_DEFAULT_LIVE_VIDEO_QUALITY));
                                // Only 0, 1 and 2 reach setDefinition; other integers are ignored.
                                // A non-numeric quality throws before the bitrate line, so the
                                // bitrate is skipped too.
                                if (videoQuality == 1
                                        || videoQuality == 2
                                        || videoQuality == 0) {
                                    AnchorLiveSettings.getInstance().setDefinition(videoQuality);
                                }

                                // The bitrate is read only when the quality key exists. If its own
                                // key is missing, parseInt receives null and throws
                                // NumberFormatException, which is caught and logged like a bad
                                // number.
                                int adjustBitrate = Integer.parseInt(getAppConfRsp.mConf.get(ConfigModule.KEY_DEFAULT_LIVE_ADJUSTBITRATE));
                                AnchorLiveSettings.getInstance().setAdjustBitrate(adjustBitrate);

                            }catch (NumberFormatException e){
                                Logger.error(e);
                            }
                        }

                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        Logger.error(throwable);
                    }
                });
    }


    public boolean getIsShowRecord()
    {
        Map<String, String> config = TvProperties.ONLINE_CONFIG.get();

        if (config != null)
        {
            String value = config.get(KEY_IS_SHOW_RECORD);

            if ("1".equals(value))
            {
                return true;
            }

            // "debug" turns the record entry on only when ArkModuleLocator.debug is set; any other
            // value, or none, gives false.
            if ("debug".equals(value) && ArkModuleLocator.debug)
            {
                return true;
            }
        }

        return false;
    }

    public boolean getIsShowBeautiful()
    {
        Map<String, String> config = TvProperties.ONLINE_CONFIG.get();
        // Only the exact string "1" counts as on, so "true", "01" or a missing key all give false.
        return config != null ? "1".equals(config.get(KEY_HOT_BEAUTIFUL)) : false;
    }

    public boolean getIsShowMyTask()
    {
        Map<String, String> config = TvProperties.ONLINE_CONFIG.get();
        return config != null ? "1".equals(config.get(KEY_MY_TASK_ENTRANCE)) : false;
    }

    //默认直播清晰度，未配置或无法解析时为空
    public Integer getDefaultLiveVideoQuality()
    {
        Map<String, String> config = TvProperties.ONLINE_CONFIG.get();
        Integer quality = null;

        if (config != null && config.containsKey(KEY_DEFAULT_LIVE_VIDEO_QUALITY))
        {
            try
            {
                // Unlike onStart, any parsed integer is returned here, not just 0 to 2.
                quality = Integer.parseInt(config.get(KEY_DEFAULT_LIVE_VIDEO_QUALITY));
            } catch (NumberFormatException e)
            {
                //ignore
            }
        }

        return quality;
    }

    public String[] getHotWordsList()
    {
        Map<String, String> config = TvProperties.ONLINE_CONFIG.get();
        String[] hotWords =null;

        if (config != null && config.containsKey(KEY_HOT_WORDS_LIST))
        {
            // Splits on LF or CRLF, e.g. "yoga\r\nrun\nstretch" gives three entries.
            hotWords = config.get(KEY_HOT_WORDS_LIST).split("\\r?\\n");
        }

        return hotWords;
    }

    public boolean isHomeShowFastStartLive(){
        Map<String, String> config = TvProperties.ONLINE_CONFIG.get();
        return config != null ? "1".equals(config.get(KEY_HOME_FAST_START_LIVE)) : false;
    }

    public boolean isMinePagerRealNameVerify(){
        Map<String, String> config = TvProperties.ONLINE_CONFIG.get();
        return config != null ? "1".equals(config.get(KEY_REAL_NAME_VERIFY)) : false;
    }

}
