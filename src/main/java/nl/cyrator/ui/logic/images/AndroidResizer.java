/*
 * Scales encoded images for display and re-encodes them as PNG. resize takes a target size in
 * density-independent units, derives a zero side from the source aspect ratio and multiplies by
 * the screen density to get pixels. It returns the input unchanged when both sides are zero or the
 * bytes cannot be decoded.
 */
package nl.cyrator.ui.logic.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import nl.cyrator.logic.images.ImageResizer;

public class AndroidResizer implements ImageResizer {

    private final Context context;

    public AndroidResizer(Context context) {
        this.context = context;
    }

    @Override
    public byte[] resize(byte[] imageData, int width, int height) {
        if (width == 0 && height == 0) {
            return imageData;
        }

        InputStream is = new ByteArrayInputStream(imageData);
        Bitmap original = BitmapFactory.decodeStream(is);

        try {
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Bytes that do not decode are returned unchanged, as with no target size.
        if (original == null) {
            return imageData;
        }

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Density is kept as a float, e.g. 1.5 or 2.75, so the bitmap has the exact pixel size,
        // rounded to whole pixels.
        float factor = dm.density;
        Float ratio = new Float(original.getWidth())/new Float(original.getHeight());
        // Example: a 400x200 source gives a ratio of 2.0, so width 0 with height 50 becomes width
        // 100, and at density 2.0 the bitmap is 200x100 pixels. When both sides are given, the
        // ratio is not used and the aspect can change.
        if(width == 0) {
            width = (int) (ratio*((float)height));
        }
        if(height == 0) {
            height = (int) (((float) width)/ratio);
        }
        Bitmap background = Bitmap.createScaledBitmap(original, Math.round(width * factor), Math.round(height * factor), true);

        ByteArrayOutputStream os = new ByteArrayOutputStream();
        background.compress(Bitmap.CompressFormat.PNG, 100, os);

        background.recycle();
        return os.toByteArray();
    }
}
