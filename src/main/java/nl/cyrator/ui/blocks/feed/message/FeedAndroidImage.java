/*
 * Encodes a photo file as PNG for upload, using FeedResizableImage to decode it within a size
 * bound. The file is read again on each toBytes call, not when the object is built, so the bytes
 * match the file's contents at that moment.
 */
package nl.cyrator.ui.blocks.feed.message;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import nl.cyrator.logic.images.Image;

public class FeedAndroidImage implements Image{
    private final FeedResizableImage image;
    private final int size;

    public FeedAndroidImage(FeedResizableImage image, int size){
        this.image = image;
        this.size = size;
    }
    @Override
    public byte[] toBytes(){
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // For PNG the quality argument of 100 has no effect, since PNG is lossless.
        image.toBitmap(size).compress(Bitmap.CompressFormat.PNG, 100, bos);
        return bos.toByteArray();
    }
}
