/*
 * Packages user feedback with account and app details, optionally zips local logs, and posts both
 * through a FeedbackSender. All the work runs on the LogArchiver executor. The payload built by
 * FeedbackPayload.Builder goes into the extra field map under "nyy". When logs are attached, the
 * archive path and two upload headers are added before the send.
 */
package tv.master.feedback;

import android.content.Context;
import android.text.TextUtils;

import com.logging.core.Logger;

import com.duowan.ark.util.VersionUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import tv.master.biz.LoginHelper;
import tv.master.util.ChannelUtils;

public class FeedbackUploader {
    /**
     * 发送反馈并附带日志
     *
     * @param contact 反馈内容
     */
    public static void sendFeedback(@org.jetbrains.annotations.NotNull Context ctx, @org.jetbrains.annotations.NotNull String contact) {
        // Convenience form that attaches logs but not the dated daily backups.
        sendFeedbackWithOptions(ctx, contact, true, false);
    }

    public static void sendFeedbackWithOptions(@org.jetbrains.annotations.NotNull final Context context, @org.jetbrains.annotations.NotNull final String contact, final boolean attachLog, final boolean attachDaily) {
        LogArchiver.execute(new Runnable() {
            @Override
            public void run() {
                boolean attachLogParam = attachLog;
                // isFeedbackEnabled returns true, so log attachment follows the caller's attachLog
                // flag.
                if (!isFeedbackEnabled()) {
                    attachLogParam = false;
                }
                Logger.info("send feedback: %s, %b, %b", contact, attachLog, attachLogParam);

                // Empty or null feedback text stops here, after the log line, and nothing is sent.
                if (TextUtils.isEmpty(contact)) {
                    return;
                }

                try {
                    FeedbackPayload payload = new FeedbackPayload.Builder(context, getProductName()).
                            setUid(Long.toString(LoginHelper.buildUserId().getLUid())).
                            setFeedback(contact).
                            setProductVer(VersionUtil.getVersionName(context)).
                            setMarketChannel(ChannelUtils.channel).
                            build();

                    Map<String, String> extraInfo = new HashMap<>();
                    extraInfo.put("nyy", payload.toString());

                    String packagePath = "";
                    if (attachLogParam) {
                        File localLog = LogArchiver.archiveDailyLogs(attachDaily);
                        // If logs were requested but no archive could be produced, nothing is sent
                        // at all, not even the text.
                        if (localLog == null || !localLog.exists()) {
                            return;
                        }
                        packagePath = localLog.getAbsolutePath();

                        extraInfo.put("Content-Type", "application/octet-stream");
                        extraInfo.put("Key-Content-Name", "file");
                    }

                    postFeedback(extraInfo, packagePath);
                } catch (Exception e) {
                    Logger.error(e);
                }
            }
        });
    }

    private static void postFeedback(Map<String, String> map, String filePath) {
        FeedbackSender feedbackSender = new FeedbackSender();
        feedbackSender.submit(map, filePath);
    }

    private static String getProductName() {
        return "mastertv-android";
    }

    public static boolean isFeedbackEnabled() {
        return true;
    }
}
