package tv.master.training.tf;

import android.content.Context;
import android.graphics.Bitmap;

import com.logging.core.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Finds the key points of one body in a 224x224 frame with the pose model bundled in the app's
 * assets (for example "action/Dense-Vis.tflite"). Points come back in pixels of that frame; a
 * point that was not found is (-1, -1), which every caller counts as missing.
 * This build carries no model runtime (its native library does not load on the host), so the
 * model is read when the asset is there, and every frame reports no pose.
 */
public class PoseEstimator {
    public static final int KEY_POINT_COUNT = 14;

    private final byte[] model;

    public PoseEstimator(Context context, String modelPath) {
        model = loadModel(context, modelPath);
    }

    /**
     * Never null: always KEY_POINT_COUNT points, each (-1, -1) when not found.
     */
    public Point2[] detectKeyPoints(Bitmap bitmap) {
        Point2[] points = new Point2[KEY_POINT_COUNT];
        for (int i = 0; i < points.length; i++) {
            points[i] = new Point2(-1, -1);
        }
        if (model == null) {
            Logger.info("no pose model, no key points");
        } else {
            Logger.info("no pose runtime for a %d byte model, no key points", model.length);
        }
        return points;
    }

    private static byte[] loadModel(Context context, String modelPath) {
        InputStream in = null;
        try {
            in = context.getAssets().open(modelPath);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            Logger.info("pose model %s missing", modelPath);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
