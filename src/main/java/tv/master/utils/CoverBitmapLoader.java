package tv.master.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Pair;

import com.bumptech.glide.Glide;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.VersionUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import tv.master.api.ApiFactory;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.jce.YaoGuo.Banner;
import tv.master.jce.YaoGuo.GetBannerListByTypeReq;
import tv.master.jce.YaoGuo.GetBannerListByTypeRsp;

/**
 * Loads the first banner of a banner position together with its cover image. The pair holds
 * nulls when the position has no banner or its cover cannot be loaded; a failed request fails
 * the observable.
 */
public class CoverBitmapLoader {
    private final int position;

    public CoverBitmapLoader(int position) {
        this.position = position;
    }

    public Observable<Pair<Bitmap, Banner>> build() {
        GetBannerListByTypeReq req = new GetBannerListByTypeReq();
        req.setTId(LoginHelper.buildUserId());
        req.setPos(position);
        req.setPlatform("android");
        try {
            req.setVersion(VersionUtil.getVersionName(BaseApp.app));
        } catch (Exception e) {
            // the request goes out without a version
        }
        return ApiFactory.create(YaoGuoService.class).getBannerListByType(req)
                .map(new Function<GetBannerListByTypeRsp, Pair<Bitmap, Banner>>() {
                    @Override
                    public Pair<Bitmap, Banner> apply(GetBannerListByTypeRsp rsp) {
                        if (rsp.banners == null || rsp.banners.isEmpty()) {
                            return new Pair<>(null, null);
                        }
                        Banner banner = rsp.banners.get(0);
                        return new Pair<>(loadBitmap(banner.cover), banner);
                    }
                });
    }

    private static Bitmap loadBitmap(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            return Glide.with(BaseApp.app).load(url).asBitmap().into(-1, -1).get();
        } catch (Exception e) {
            return null;
        }
    }
}
