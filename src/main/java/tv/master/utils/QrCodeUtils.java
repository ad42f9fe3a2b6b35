/*
 * Renders text as a QR code and saves it as a PNG file. ZXing encodes the content into a bit
 * matrix of the requested size, and each module becomes an opaque black or white pixel. The pixel
 * array is then copied into a bitmap and compressed to picPath. The method returns true only when
 * PNG compression reports success; empty content, encoding errors and I/O errors give false.
 */
package tv.master.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

public final class QrCodeUtils {

    public static boolean generateQrCode(String content, int width, int height, String picPath) {
        if (!TextUtils.isEmpty(content)) {
            // 각종 설정항목
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");   //字符转码格式
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H); //误差校正等级
            //容错率级别 共四级(L(smallest) M Q H(highest))
            hints.put(EncodeHintType.MARGIN, 0);       //二维码边距

            try {
                // 二维code
                BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
                // 행렬코드 출력
                int[] pixels = new int[width * height];
                // Pixels are stored row by row: column x of row y sits at index y * width + x, so
                // for width 200 the point (5, 2) is index 405.
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        if (matrix.get(x, y)) {
                            pixels[y * width + x] = 0xFF000000;//black color
                        } else {
                            pixels[y * width + x] = 0xFFFFFFFF;//white color
                        }
                    }
                }
                // RGB_565 has no alpha channel, which loses nothing here since every pixel is
                // opaque black or white.
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

                // 이미지를 PNG 파일로 저장한다.
                if (bitmap != null) {
                    FileOutputStream fos = new FileOutputStream(picPath);
                    if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                        return true;
                    }
                }
            } catch (WriterException | IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

}
