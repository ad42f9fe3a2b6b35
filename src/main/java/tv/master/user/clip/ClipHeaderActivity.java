/*
 * Decodes the picture behind the intent's Uri, crops its centred square, and scales that square to
 * the requested side. It then shows the result above a cancel and a confirm button built in code.
 * When the picture can't be read, the activity returns RESULT_CANCELED at once and builds no
 * views. Confirming writes the kept bitmap to the cache folder and finishes with its file Uri.
 */
package tv.master.user.clip;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.logging.core.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import tv.master.R;
import tv.master.common.base.BaseThemeActivity;

/**
 * Clips the picture given as the intent's data to a centred square of "side_length" pixels and
 * shows it; on confirm the square is saved as a JPEG and its file Uri is returned as the result's
 * data (ClipUtil posts it as a UriHolder).
 */
public class ClipHeaderActivity extends BaseThemeActivity {

    /**
     * Set in onCreate and read by save(); it is non-null whenever the buttons exist.
     */
    private Bitmap clipped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default side is ClipUtil.sideLength when the caller passes no "side_length" extra.
        int side = getIntent().getIntExtra("side_length", ClipUtil.sideLength);
        clipped = clip(getIntent().getData(), side);
        if (clipped == null) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView preview = new ImageView(this);
        preview.setImageBitmap(clipped);
        // Height 0 with weight 1 gives the preview all the space above the button row.
        root.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout buttons = new LinearLayout(this);
        Button cancel = new Button(this);
        cancel.setText(R.string.cancel);
        cancel.setOnClickListener(v -> {
            setResult(Activity.RESULT_CANCELED);
            finish();
        });
        Button ok = new Button(this);
        ok.setText(R.string.sure);
        ok.setOnClickListener(v -> save());
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(ok, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
    }

    private Bitmap clip(Uri uri, int side) {
        if (uri == null) {
            return null;
        }
        // openInputStream throws when the Uri can't be opened, and the catch below turns that into
        // null.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap source = BitmapFactory.decodeStream(in);
            if (source == null) {
                return null;
            }
            int size = Math.min(source.getWidth(), source.getHeight());
            Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
            return Bitmap.createScaledBitmap(square, side, side, true);
        } catch (Exception e) {
            Logger.error(e);
            return null;
        }
    }

    private void save() {
        // A fixed name, so each confirm overwrites the previous clip.
        File file = new File(getCacheDir(), "clip_header.jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            clipped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            setResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        } catch (Exception e) {
            Logger.error(e);
            setResult(Activity.RESULT_CANCELED);
        }
        // Finishes on success and on failure alike; the result set above tells the caller which
        // one happened.
        finish();
    }
}
