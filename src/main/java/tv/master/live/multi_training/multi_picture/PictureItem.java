/*
 * Holds one slot's participant data and decoded bitmap, built from either a picture message or an
 * update message by copying uid, nick, avatar and videoUrl.
 */
package tv.master.live.multi_training.multi_picture;

import android.graphics.Bitmap;

import tv.master.jce.YaoGuo.MultTrainingVideo;
import tv.master.jce.YaoGuo.MultTrainingVideoUpdate;

class PictureItem {
    long uid;
    String nick;
    String avatar;
    String videoUrl;
    Bitmap bitmap;
    /**
     * Defaults to true so a normal bind fades in; resetItems sets it to false.
     */
    boolean loaded = true;

    PictureItem() {

    }

    /**
     * A null message leaves uid 0, which the fragment treats as an empty slot.
     */
    PictureItem(MultTrainingVideo item) {
        if (item != null) {
            uid = item.uid;
            nick = item.nick;
            avatar = item.avatar;
            videoUrl = item.videoUrl;
        }
    }

    PictureItem(MultTrainingVideoUpdate item) {
        if (item != null) {
            uid = item.uid;
            nick = item.nick;
            avatar = item.avatar;
            videoUrl = item.videoUrl;
        }
    }
}
