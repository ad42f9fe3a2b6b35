// Stand-in for the video SDK's video view interface (com.duowan.mobile.mediaproxy.YSpVideoView):
// what a view that shows one linked stream offers, with its view kinds and orientation modes.
package com.duowan.mobile.mediaproxy;

import android.graphics.Bitmap;

import com.duowan.mobile.Constant;

public interface YSpVideoView {
    enum ViewType { TXView, TXHardView }

    enum OrientationType { Normal, Auto, Force }

    void init();

    void release();

    boolean isReleased();

    ViewType getViewType();

    boolean setScaleMode(Constant.ScaleMode scaleMode);

    Constant.ScaleMode getScaleMode();

    Bitmap getVideoScreenshot();

    void setPlayListner(PlayNotify.PlayListner listener);

    void linkToStream(long userGroupId, long streamId);

    void unLinkFromStream(long userGroupId, long streamId);

    void onPause();

    void onResume();

    void setOrientation(OrientationType orientationType, int rotateAngle, boolean adjustImmediately);

    void onParentSizeChanged(int w, int h);
}
