/*
 * Renders a shareable training-result poster and writes it as a PNG file in the app's external
 * cache. Callers fill the fields through chained setters, then either subscribe to buildShareFile
 * or pass their own Canvas to draw. Both paths first write a QR code image for the training id to
 * a cache file, then paint a fixed sequence of private draw steps onto one shared Paint, and the
 * QR step reads that file back. Layout is specified in a 360x640 design space: each design
 * coordinate is divided by scaleX or scaleY to get device pixels. Many draw steps rely on color,
 * alignment or boldness left on the Paint by earlier steps, so the order of the steps matters.
 */
package tv.master.training.result;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import com.logging.core.Logger;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.duowan.ark.app.BaseApp;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.GregorianCalendar;

import tv.master.R;
import tv.master.training.TrainingTimeUtils;
import tv.master.ui.ImageConstants;
import tv.master.util.DensityUtil;
import tv.master.utils.QrCodeUtils;

final class ShareBitmapBuilder {
    /**
     * The training id is appended directly to this prefix to form the text encoded in the QR code.
     */
    private static final String TRAINING_URL_PREFIX = "http://m.training-share.example/training/";
    private static final int DESIGN_WIDTH = 360;
    private static final int DESIGN_HEIGHT = 640;

    /**
     * Only a weak reference is held, so the builder does not keep the Context alive;
     * buildShareFile reports an error if the reference has been cleared by subscribe time.
     */
    private final WeakReference<Context> contextRef;
    private final int screenWidth;
    private final int screenHeight;
    private final float scaleX;
    private final float scaleY;
    /**
     * Both paths are fixed names in the external cache, so every build overwrites the previous QR
     * code and poster.
     */
    private String qrCodePath;
    private String sharePath;

    // 用户昵称
    private String userName;
    // 用户头像
    private String coverUrl;
    // 第几天
    private int dayCount;
    // 训练完成时间:时间戳
    private long timeMillis;
    // 第几次完成这个训练
    private int completedCount;
    // 训练名称
    private String trainingName;
    // 最近一次训练时间(ms)
    private long durationMillis;
    // 最近一次训练卡路里
    private int calories;
    // 最近一次训练动作个数
    private int actionCount;
    // 口号
    private String slogan;
    // 训练id － 生成二维码用
    private int trainingId;

    public ShareBitmapBuilder(Context context) {
        this.contextRef = new WeakReference<>(context);
        // Throws NullPointerException if getExternalCacheDir returns null, for example when
        // external storage is unavailable.
        this.qrCodePath = context.getExternalCacheDir().getAbsolutePath() + "/qrcode.png";
        this.sharePath = context.getExternalCacheDir().getAbsolutePath() + "/share.png";
        this.screenWidth = DensityUtil.getScreenWidth(context);
        // The product is divided in int arithmetic before Math.round, so the height truncates:
        // width 1080 gives 1920 exactly, while width 1081 gives 691840/360 = 1921.77, stored as
        // 1921.
        this.screenHeight = Math.round(screenWidth * DESIGN_HEIGHT / DESIGN_WIDTH);
        // Design units per pixel: at width 1080, scaleX is 360/1080 = 0.333, so an 80-unit avatar
        // becomes 80/0.333 = 240 px.
        this.scaleX = (float) DESIGN_WIDTH / screenWidth;
        this.scaleY = (float) DESIGN_HEIGHT / screenHeight;
    }

    /** 用户昵称 */
    public ShareBitmapBuilder setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    /** 用户头像 */
    public ShareBitmapBuilder setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
        return this;
    }

    /** 第几天 */
    public ShareBitmapBuilder setDayCount(int dayCount) {
        this.dayCount = dayCount;
        return this;
    }

    /** 训练完成时间:时间戳 */
    public ShareBitmapBuilder setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
        return this;
    }

    /** 第几次完成这个训练 */
    public ShareBitmapBuilder setCompletedCount(int completedCount) {
        this.completedCount = completedCount;
        return this;
    }

    /** 训练名称 */
    public ShareBitmapBuilder setTrainingName(String trainingName) {
        this.trainingName = trainingName;
        return this;
    }

    /** 最近一次训练时间(ms) */
    public ShareBitmapBuilder setDurationMillis(long durationMillis) {
        this.durationMillis = durationMillis;
        return this;
    }

    /** 最近一次训练卡路里 */
    public ShareBitmapBuilder setCalories(int calories) {
        this.calories = calories;
        return this;
    }

    /** 最近一次训练动作个数 */
    public ShareBitmapBuilder setActionCount(int actionCount) {
        this.actionCount = actionCount;
        return this;
    }

    /** 口号 */
    public ShareBitmapBuilder setSlogan(String slogan) {
        this.slogan = slogan;
        return this;
    }

    /** 训练id － 生成二维码用 */
    public ShareBitmapBuilder setTrainingId(int trainingId) {
        this.trainingId = trainingId;
        return this;
    }

    /**
     * Paints the same layout as buildShareFile onto a caller-supplied canvas, which getScreenWidth
     * and getScreenHeight let the caller size. It also regenerates the QR file first but ignores
     * whether that succeeded.
     */
    void draw(Canvas canvas) {
        prepareQrCode();

        Context context = contextRef.get();
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        // 背景底色
        canvas.drawColor(Color.WHITE);

        drawBackground(canvas, paint);                  // 画面背景
        drawCover(context, canvas, paint);              // 封面头像
        drawArtboard(context, canvas, paint);           // 画板
        drawUserName(canvas, paint);                    // 用户昵称
        drawDayCount(canvas, paint);                    // 第几天
        drawCompletedText(canvas, paint);               // 第几次完成
        drawTrainingName(canvas, paint);                // 训练名称
        drawTodayTraining(canvas, paint);               // 今日训练
        drawDuration(canvas, paint);                    // 时长
        drawCalories(canvas, paint);                    // 卡路里
        drawActionCount(canvas, paint);                 // 动作个数
        drawDate(canvas, paint);                        //日期
        drawSlogan(canvas, paint);                      // 口号
        drawScanHint(canvas, paint);                    // 扫描提示
        drawQrCode(canvas, paint);                      // 二维码
        drawLogo(context, canvas, paint);               // Logo
        drawShareTitle(context, canvas, paint);         // 结尾标题
    }

    int getScreenHeight() {
        return screenHeight;
    }

    int getScreenWidth() {
        return screenWidth;
    }

    /**
     * The work runs on whatever scheduler the subscriber chooses. Because drawCover blocks on a
     * Glide request, subscribe should happen off the main thread. Every failure is reported
     * through onError as a BuilderException carrying one of its codes, and success emits the
     * written file once, then completes.
     */
    public Observable<File> buildShareFile() {
        return Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                long time = System.currentTimeMillis();
                Context context = contextRef.get();
                if (context == null) {
                    emitter.onError(new BuilderException(BuilderException.CODE_CONTEXT_NULL));
                    return ;
                }

                if (!prepareQrCode()) {
                    emitter.onError(new BuilderException(BuilderException.CODE_CREATE_QRCODE_ERROR));
                    return ;
                }

                Bitmap bitmap = null;
                try {
                    // RGB_565 has no alpha channel and uses two bytes per pixel, so the poster is
                    // fully opaque, which the white base fill provides.
                    bitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.RGB_565);
                    Canvas canvas = new Canvas(bitmap);
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);

                    // 背景底色
                    canvas.drawColor(Color.WHITE);

                    drawBackground(canvas, paint);                  // 画面背景
                    drawCover(context, canvas, paint);              // 封面头像
                    drawArtboard(context, canvas, paint);           // 画板
                    drawUserName(canvas, paint);                    // 用户昵称
                    drawDayCount(canvas, paint);                    // 第几天
                    drawCompletedText(canvas, paint);               // 第几次完成
                    drawTrainingName(canvas, paint);                // 训练名称
                    drawTodayTraining(canvas, paint);               // 今日训练
                    drawDuration(canvas, paint);                    // 时长
                    drawCalories(canvas, paint);                    // 卡路里
                    drawActionCount(canvas, paint);                 // 动作个数
                    drawDate(canvas, paint);                        // 日期
                    drawSlogan(canvas, paint);                      // 口号
                    drawScanHint(canvas, paint);                    // 扫描提示
                    if (!drawQrCode(canvas, paint)) {               // 二维码
                        emitter.onError(new BuilderException(BuilderException.CODE_DRAW_QRCODE_ERROR));
                    }
                    drawLogo(context, canvas, paint);               // Logo
                    drawShareTitle(context, canvas, paint);         // 结尾标题
                } catch (Exception e) {
                    e.printStackTrace();
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    emitter.onError(new BuilderException(BuilderException.CODE_UNKNOWN, e.getMessage()));
                    return ;
                } catch (OutOfMemoryError oom) {
                    oom.printStackTrace();
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    emitter.onError(new BuilderException(BuilderException.CODE_OOM, oom.getMessage()));
                    return ;
                }

                if (bitmap == null) {
                    emitter.onError(new BuilderException(BuilderException.CODE_BITMAP_NULL));
                    return ;
                }

                // An existing file is reused; FileOutputStream truncates it, so no stale bytes
                // remain after the write.
                File f = new File(sharePath);
                boolean hasFile = f.exists();
                if (!hasFile) {
                    hasFile = f.createNewFile();
                    if (!hasFile) {
                        emitter.onError(new BuilderException(BuilderException.CODE_CREATE_SHARE_ERROR));
                        return ;
                    }
                }

                FileOutputStream fileStream;
                try {
                    fileStream = new FileOutputStream(f);
                } catch (FileNotFoundException fnfe) {
                    fnfe.printStackTrace();
                    emitter.onError(new BuilderException(BuilderException.CODE_CREATE_SHARE_FOS_ERROR, fnfe.getMessage()));
                    return ;
                }

                try {
                    // PNG is lossless, so the quality argument of 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileStream);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    emitter.onError(new BuilderException(BuilderException.CODE_CREATE_SHARE_COMPRESS_ERROR, e.getMessage()));
                    return ;
                }

                try {
                    fileStream.flush();
                    fileStream.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    emitter.onError(new BuilderException(BuilderException.CODE_CREATE_SHARE_FOS_CLOSE_ERROR, ioe.getMessage()));
                    return ;
                }

                if (bitmap != null) {
                    bitmap.recycle();
                }
                // Logs the total build time in milliseconds.
                Logger.info(System.currentTimeMillis() - time);

                emitter.onNext(f);
                emitter.onComplete();
            }
        });
    }

    /** 画面背景 */
    private void drawBackground(Canvas canvas, Paint paint) {
        // The gradient runs vertically over the top 495 design units: yellow until 6% of that
        // height, then fading to white at the bottom of the band.
        paint.setShader(new LinearGradient(0f, 0f, 0f, Math.round(495f / scaleY),
            new int[] {
                Color.parseColor("#FFE200"),
                Color.parseColor("#FEE004"),
                Color.parseColor("#FFFFFF")
            },
            new float[] {
                0.06f,
                0.16f,
                1f
            },
            Shader.TileMode.CLAMP
        ));
        canvas.drawRect(0, 0, screenWidth,Math.round(495f / scaleY), paint);
        // Cleared so that the text and shapes drawn later are filled with plain colors instead of
        // this gradient.
        paint.setShader(null);
    }

    /** 封面头像 */
    private void drawCover(Context context, Canvas canvas, Paint paint) {
        Bitmap bitmap;
        boolean ownsBitmap = false;
        try {
            // The get call blocks until Glide delivers a bitmap sized 80x80 design units and
            // transformed into an avatar. Any failure, including a null URL, falls back to a
            // bundled placeholder.
            bitmap = Glide.with(context).load(coverUrl)
                    .asBitmap()
                    .transform(ImageConstants.AvatarTransform.getInstance(BaseApp.app))
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into((int) (80f / scaleX), (int) (80f / scaleY))
                    .get();
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_personal_unlogin);
            // Only the placeholder is decoded here and owned by this method. The bitmap from Glide
            // is left unrecycled, since Glide manages it.
            ownsBitmap = true;
        }
        canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(140f / scaleX, 60f / scaleY, 220f / scaleX, 140f / scaleY), paint);
        if (ownsBitmap) {
            bitmap.recycle();
        }
    }

    /** 画板 */
    private void drawArtboard(Context context, Canvas canvas, Paint paint) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_training_result_artboard);
        canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(287f / scaleX, 0, DESIGN_WIDTH / scaleX, 171f / scaleY), paint);
        bitmap.recycle();
    }

    /** 用户昵称 */
    private void drawUserName(Canvas canvas, Paint paint) {
        String userNameString = String.format("%1$s 已坚持练习瑜伽", userName);
        paint.setTextSize(16f / scaleX);
        paint.setColor(Color.parseColor("#333333"));
        paint.setTextAlign(Paint.Align.CENTER);

        // With CENTER alignment, the x value DESIGN_WIDTH / 2 / scaleX is the horizontal middle of
        // the poster.
        canvas.drawText(userNameString, DESIGN_WIDTH / 2f / scaleX, 166f / scaleX, paint);
    }

    /** 第几天 */
    private void drawDayCount(Canvas canvas, Paint paint) {
        String dayString = String.format("第%1$d天", dayCount);
        paint.setTextSize(20f / scaleX);
        paint.setColor(Color.parseColor("#151515"));
        // Bold is left on here; drawCompletedText sets it on again and then turns it off.
        paint.setFakeBoldText(true);
        paint.setTextAlign(Paint.Align.CENTER);

        canvas.drawText(dayString, DESIGN_WIDTH / 2f / scaleX, 192f / scaleX, paint);
    }
    /** 绘制日期*/
    private void drawDate(Canvas canvas, Paint paint) {
        GregorianCalendar calendar=new GregorianCalendar();
        calendar.setTimeInMillis(timeMillis);
        int mYear = calendar.get(GregorianCalendar.YEAR);
        // Calendar months start at zero, hence the +1. The fields come from the device's default
        // time zone.
        int mMonth = calendar.get(GregorianCalendar.MONTH) + 1;
        int mDay = calendar.get(GregorianCalendar.DAY_OF_MONTH);

        StringBuilder dateBuilder=new StringBuilder();
        dateBuilder.append(mYear).append("年");
        dateBuilder.append(mMonth).append("月");
        dateBuilder.append(mDay).append("日");

        String date=dateBuilder.toString();
        paint.setTextSize(14f / scaleX);
        float dateLen=paint.measureText(date);
        paint.setColor(Color.parseColor("#333333"));
        paint.setTextAlign(Paint.Align.CENTER);
        // With CENTER alignment, placing the center at half the text width plus the margin puts
        // the text's left edge at design x 21, so it reads as left-aligned.
        canvas.drawText(dateBuilder.toString(), dateLen/2f + 21f / scaleX, 562f / scaleY, paint);
    }

    /** 第几次完成 */
    private void drawCompletedText(Canvas canvas, Paint paint) {
        String completedString = String.format("我刚刚第%1$d次完成", completedCount);
        paint.setTextSize(20f / scaleX);
        paint.setColor(Color.parseColor("#333333"));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setFakeBoldText(true);

        canvas.drawText(completedString, DESIGN_WIDTH / 2f / scaleX, 244f / scaleY, paint);
        // Reset so that the training name and later texts are not drawn bold.
        paint.setFakeBoldText(false);
    }

    /** 训练名称 */
    private void drawTrainingName(Canvas canvas, Paint paint) {
        // 训练名称
        paint.setTextSize(18f / scaleX);
        paint.setColor(Color.parseColor("#333333"));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(trainingName, DESIGN_WIDTH / 2f / scaleX, 270f / scaleY, paint);
    }

    /** 今日训练 */
    private void drawTodayTraining(Canvas canvas, Paint paint) {
        paint.setTextSize(14f / scaleX);
        paint.setColor(Color.parseColor("#333333"));
        paint.setTextAlign(Paint.Align.CENTER);
        // This label and the two thin rules on either side form a divider. The rules are one
        // design unit tall and end short of the label, at x 143 and 218.
        canvas.drawText("今日练习", DESIGN_WIDTH / 2f / scaleX, 392f / scaleY, paint);

        paint.setAlpha(50);
        canvas.drawRect(new RectF(27f / scaleX, 387f / scaleY, 143f / scaleX, 388f / scaleY), paint);
        canvas.drawRect(new RectF(218f / scaleX, 387f / scaleY, 334f / scaleX, 388f / scaleY), paint);
        // Restored to full opacity because the following steps draw text with this Paint without
        // setting a color.
        paint.setAlpha(255);
    }

    /** 时长 */
    private void drawDuration(Canvas canvas, Paint paint) {
        paint.setTextSize(12f / scaleX);
        // Relies on the dark color and CENTER alignment left by drawTodayTraining, so each
        // column's x is its center.
        canvas.drawText("时长", 58f / scaleX, 426f / scaleY, paint);

        paint.setTextSize(21.6f / scaleX);
        canvas.drawText(formatDuration(durationMillis), 58f / scaleX, 454.6f / scaleY, paint);
    }

    /** 卡路里 */
    private void drawCalories(Canvas canvas, Paint paint) {
        // 卡路里
        paint.setTextSize(12f / scaleX);
        canvas.drawText("燃卡", DESIGN_WIDTH / 2f / scaleX, 426f / scaleX, paint);

        String calorieCount = String.valueOf(TrainingTimeUtils.msToSecondsCeil(calories));
        paint.setTextSize(21.6f / scaleX);
        float countLen = paint.measureText(calorieCount);
        paint.setTextSize(16.8f / scaleX);
        float postfixLen = paint.measureText("千卡");
        // The number and the unit use different text sizes, so each is measured at its own size.
        // The pair is centered as one block and each part is drawn at its own midpoint. For
        // example, with a 540 px center, countLen 40 and postfixLen 30, drawStartX is 505, the
        // number is centered at 525, and the unit at 560.
        float drawStartX = DESIGN_WIDTH / 2f / scaleX - (countLen + postfixLen) / 2f;

        paint.setTextSize(21.6f / scaleX);
        canvas.drawText(calorieCount, drawStartX + countLen / 2f, 454.6f / scaleY, paint);

        paint.setTextSize(16.8f / scaleX);
        // Baseline is 1.3 design units higher than the number's, to offset the smaller text size.
        canvas.drawText("千卡", drawStartX + countLen + postfixLen / 2f, 453.3f / scaleY, paint);
    }

    /** 动作个数 */
    private void drawActionCount(Canvas canvas, Paint paint) {
        paint.setTextSize(12f / scaleX);
        canvas.drawText("已练习", 295f / scaleX, 426f / scaleY, paint);

        String calorieCount = String.valueOf(actionCount);
        paint.setTextSize(21.6f / scaleX);
        float countLen = paint.measureText(calorieCount);
        paint.setTextSize(16.8f / scaleX);
        float postfixLen = paint.measureText("组动作");
        // Same two-size centering as drawCalories, around design x 295 for the right-hand column.
        float drawStartX = 295f / scaleX - (countLen + postfixLen) / 2f;

        paint.setTextSize(21.6f / scaleX);
        canvas.drawText(calorieCount, drawStartX + countLen / 2f, 454.6f / scaleY, paint);

        paint.setTextSize(16.8f / scaleX);
        canvas.drawText("组动作", drawStartX + countLen + postfixLen / 2f, 453.3f / scaleY, paint);
    }

    /** 口号 */
    private void drawSlogan(Canvas canvas, Paint paint) {
        paint.setTextSize(18f / scaleX);
        paint.setFakeBoldText(true);
        // Bold is set before measuring so that the measured width matches the drawn text. The
        // color and CENTER alignment are inherited from earlier steps.
        float sloganLen = paint.measureText(slogan);

        canvas.drawText(slogan, sloganLen / 2f + 20f / scaleX, 585f / scaleY, paint);
    }

    /** 扫描提示 */
    private void drawScanHint(Canvas canvas, Paint paint) {
        paint.setTextSize(11f / scaleX);
        paint.setColor(Color.parseColor("#666666"));
        // Turns off the bold left by drawSlogan.
        paint.setFakeBoldText(false);
        String hint = "长按或扫描二维码";
        float hintLen = paint.measureText(hint);
        canvas.drawText(hint, 21f / scaleX + hintLen / 2f, 603f / scaleY, paint);
        // Reuses the first hint's width to center the second line. Both lines start at design x 21
        // only if the two strings measure the same.
        canvas.drawText("与我一起享受瑜伽", hintLen / 2f + 21f / scaleX, 617f / scaleY, paint);
    }

    /** 二维码 */
    private boolean drawQrCode(Canvas canvas, Paint paint) {
        // Reads back the file written by prepareQrCode, so prepareQrCode must run first. A missing
        // or undecodable file makes this return false without drawing.
        Bitmap bitmap = BitmapFactory.decodeFile(qrCodePath);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    new RectF(256f / scaleX, 515f / scaleY, 340f / scaleX, 599f / scaleY), paint);
            bitmap.recycle();
            return true;
        }
        return false;
    }

    /** Logo */
    private void drawLogo(Context context, Canvas canvas, Paint paint) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_qrcode_logo);
        canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(287f / scaleX, 545f / scaleY, 309f / scaleX, 567f / scaleY), paint);
        bitmap.recycle();
    }

    /** 结尾标题 */
    private void drawShareTitle(Context context, Canvas canvas, Paint paint) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_training_result_share_title);
        canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(267f / scaleX, 603f / scaleY, 329f / scaleX, 620f / scaleY), paint);
        bitmap.recycle();
    }

    /** 时间段格式化 */
    private String formatDuration(long milliseconds) {
        // Minutes and seconds are taken from the fractional hours. For example, 5400000 ms gives
        // hours = 1.5, wholeHours = 1, minutes = 30 and seconds = 5400 % 60 = 0, so the result is
        // 1:30'00". Under an hour, the hours part is omitted: 1800000 ms gives 30'00".
        double hours = milliseconds / 3600000.0;
        int wholeHours = (int)hours;
        int minutes = (int)((hours - wholeHours) * 60);
        int seconds = (int)(hours * 3600.0 % 60.0);
        StringBuilder result = new StringBuilder();
        if (wholeHours > 0) {
            result.append(wholeHours).append(':');
        }
        // Minutes and seconds are padded to two digits, but hours are not.
        if (minutes < 10) {
            result.append(0);
        }
        result.append(minutes).append("'");
        if (seconds < 10) {
            result.append(0);
        }
        result.append(seconds).append("\"");

        return result.toString();
    }

    /** 生成二维码 */
    private boolean prepareQrCode() {
        File f = new File(qrCodePath);
        // an IOException while creating the file still lets generation go on
        boolean hasFile = true;
        try {
            if (!f.exists()) {
                hasFile = f.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (!hasFile) {
            return false;
        }

        String urlString = TRAINING_URL_PREFIX + trainingId;
        // Writes the QR image for the prefix plus training id straight into qrCodePath. The
        // returned flag is false when generation fails.
        return QrCodeUtils.generateQrCode(urlString, Math.round(84 / scaleX), Math.round(86 / scaleY), qrCodePath);
    }

    /**
     * Carries a numeric code so subscribers can tell apart which step of buildShareFile failed.
     * Codes that wrap a caught throwable also carry its message.
     */
    public static class BuilderException extends Exception {
        public static final int CODE_UNCAUGHT = -2;
        public static final int CODE_UNKNOWN = -1;

        public static final int CODE_CONTEXT_NULL = 1;
        public static final int CODE_CREATE_QRCODE_ERROR = 2;
        public static final int CODE_DRAW_QRCODE_ERROR = 3;
        public static final int CODE_OOM = 4;
        public static final int CODE_BITMAP_NULL = 5;
        public static final int CODE_CREATE_SHARE_ERROR = 6;
        public static final int CODE_CREATE_SHARE_FOS_ERROR = 7;
        public static final int CODE_CREATE_SHARE_COMPRESS_ERROR = 8;
        public static final int CODE_CREATE_SHARE_FOS_CLOSE_ERROR = 9;

        private int mCode;

        /**
         * Used for failures without an underlying throwable, so getMessage returns null.
         */
        BuilderException(int code) {
            this.mCode = code;
        }

        BuilderException(int code, String message) {
            super(message);
            this.mCode = code;
        }

        public int getCode() {
            return mCode;
        }
    }
}
