/*
 * Decodes an image file scaled down so that it fits roughly within a given edge length. Each call
 * reads the file twice: once for its dimensions only, then for the pixels.
 */
package nl.cyrator.ui.blocks.feed.message;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class FeedResizableImage {
    private final String filename;

    public FeedResizableImage (String filename){
        this.filename = filename;
    }

    public Bitmap toBitmap(int size){
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filename, bitmapOptions);

        int width = bitmapOptions.outWidth;
        int height = bitmapOptions.outHeight;
        bitmapOptions = new BitmapFactory.Options();
        // Integer division gives the subsample factor: for a 4000x3000 photo and size 512, max(7,
        // 5) = 7. An image smaller than size gives 0, which the decoder treats as full size.
        int scale = Math.max(width/size, height/size);
        bitmapOptions.inSampleSize = scale;

        return BitmapFactory.decodeFile(filename, bitmapOptions);
    }
}
