package nl.cyrator.logic.images;

import java.io.Serializable;

/**
 * Resizes images while they are still raw bytes, before the factory turns them into platform
 * images.
 */
public interface ImageResizer extends Serializable {
    /**
     * Resizes the byte[] that represents an image to the intended width and height.
     * 
     * @param input The image as byte[]
     * @param preferredWidth Preferred width of the resized image in pixels
     * @param preferredHeight Preferred height of the resized image in pixels
     * @return Resized image as byte[]
     */
    public byte[] resize(byte[] input, int preferredWidth, int preferredHeight);
}
