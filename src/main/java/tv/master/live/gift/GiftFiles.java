/*
 * Maps a gift animation URL to a file in the app's private "gift" directory, named by the padded
 * MD5 hex of the URL, so the same URL always gives the same path.
 */
package tv.master.live.gift;

import com.duowan.ark.app.BaseApp;

import java.io.File;

import tv.master.util.Md5Util;

public class GiftFiles {

  public static String getGiftFilePath(String url) {
    String storeFileName = Md5Util.md5HexPadded(url);
    return getGiftDir().getAbsolutePath() + File.separator + storeFileName;
  }

  public static File getGiftDir() {
    File targetDir = BaseApp.app.getFilesDir();
    // If the files directory is not a directory, that directory itself is returned.
    if (targetDir.isDirectory()) {
      targetDir = new File(targetDir, "gift");
      if (!targetDir.exists()) {
        targetDir.mkdir();
      }
    }
    return targetDir;
  }
}
