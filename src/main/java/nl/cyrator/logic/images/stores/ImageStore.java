package nl.cyrator.logic.images.stores;

import java.io.Serializable;

import nl.cyrator.logic.images.exceptions.ImageNotFoundException;

/**
 * Interface for an image store.
 * An ImageStore is responsible for retrieving an image and returning the raw
 * image data, which can then be used by an ImageFactory.
 */
public interface ImageStore extends Serializable {

	/**
	 * Returns whether this store has or can retrieve an image with the given
	 * URL and provided width and height.
	 *
	 * @param url       The full URL to the image
	 * @param width     The width needed
	 * @param height    The height needed
	 * @return Whether the store can retrieve the image
	 */
	public boolean hasImage(String url, int width, int height);
	
	/**
	 * Returns the raw image data of the given URL and return
	 * it with optimal width and height.
	 * 
	 * @param url The full URL to the image
	 * @param width The width needed
	 * @param height The height needed
	 * @return The raw image data
	 * @throws ImageNotFoundException When there is no image to retrieve
	 */
	public byte[] retrieve(String url, int width, int height) throws ImageNotFoundException;
}
