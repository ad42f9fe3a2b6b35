/*
 * Builds one shared image-loader option set for avatars that crops every loaded bitmap to a circle
 * before display and caches it in memory and on disk. The same circular crop is applied up front
 * to the unlogged icon shown while loading, for an empty URI and on failure, so placeholders and
 * real avatars look alike.
 */
package tv.master.user.userinfo;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.BitmapUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

import tv.master.user.R;

public class AvatarDisplayImageOptions {

	//把头像裁成圆形的处理器，须在OPTIONS_AVADAR之前初始化
    public static BitmapProcessor CIRCLE_BITMAP_PROCESSOR = new CircleBitmapProcessor();

	public static final DisplayImageOptions OPTIONS_AVADAR = new DisplayImageOptions.Builder()
			.showImageOnLoading(processImage(CIRCLE_BITMAP_PROCESSOR, R.drawable.icon_personal_unlogin)) //在加载过程中显示图片
			.showImageForEmptyUri(processImage(CIRCLE_BITMAP_PROCESSOR, R.drawable.icon_personal_unlogin)) //在image的uri 为空时显示
			.showImageOnFail(processImage(CIRCLE_BITMAP_PROCESSOR, R.drawable.icon_personal_unlogin)) //图片加载失败显示
			.bitmapConfig(Bitmap.Config.RGB_565) //bitmap 的配置 RGB_565
			.cacheInMemory(true) //缓存到内存
			.cacheOnDisk(true) //缓存到磁盘
			.postProcessor(CIRCLE_BITMAP_PROCESSOR) //显示前的图片处理器，这里把图片裁成圆形
			.build();


	/**
	 * Called during static initialisation, so ArkValue.gContext must be set before this class is
	 * first used; each call decodes its own copy of the resource.
	 */
	static Drawable processImage(BitmapProcessor bitmapProcessor, int resourcesId) {
		Resources res = ArkValue.gContext.getResources();
		Bitmap bitmap = BitmapFactory.decodeResource(res, resourcesId);
        bitmap= bitmapProcessor.process(bitmap);
		return new BitmapDrawable(res, bitmap);
	}

    private static class CircleBitmapProcessor implements BitmapProcessor {

        @Override
        public Bitmap process(Bitmap bitmap) {
			bitmap = BitmapUtils.getCircle(bitmap); //裁成圆形
            return  bitmap;
        }
    }
}
