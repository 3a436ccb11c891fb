package nl.cyrator.logic.images.stores;

import nl.cyrator.logic.images.ImageResizer;
import nl.cyrator.logic.images.exceptions.ImageNotFoundException;

/**
 * Class ResizedImageStoreDecorator.
 *
 * Decorator for an ImageStore which does not support resizing the image and
 * adds that functionality. Can be useful when serving images from, for
 * example, a cache.
 */
public class ResizedImageStoreDecorator implements ImageStore {

	private static final long serialVersionUID = -8628735213734284464L;
	
	/**
	 * The store which is being decorated.
	 */
	private final ImageStore store;
	
	/**
	 * The ImageResizer which is used to resize the image.
	 */
	private final ImageResizer resizer;
	
	/**
	 * Instantiates a ResizeImageStoreDecorator.
	 * 
	 * @param store The store being decorated
	 * @param resizer The ImageResizer which is used to resize the image
	 */
	public ResizedImageStoreDecorator(ImageStore store, ImageResizer resizer) {
		this.store = store;
		this.resizer = resizer;
	}

	/**
	 * Returns whether this store has or can retrieve an image with the given
	 * URL and provided width and height.
	 * Same as the wrapped store.
	 * 
	 * @param url The full URL to the image
	 * @param width The width needed
	 * @param height The height needed
	 * @return Whether the store can retrieve the image
	 */
	@Override
	public boolean hasImage(String url, int width, int height) {
		// Resizing does not change availability, so the wrapped store's answer is used unchanged.
		return store.hasImage(url, width, height);
	}

	/**
	 * Returns the raw image data of the given URL and return
	 * it with optimal width and height.
	 * First requests the data from the wrapped store. When this has
	 * completed, it will try to resize the image to the desired
	 * dimensions and return this raw image data to the requester.
	 * 
	 * @param url The full URL to the image
	 * @param width The width needed
	 * @param height The height needed
	 * @return The raw image data
	 * @throws ImageNotFoundException When there is no image to retrieve
	 */
	@Override
	public byte[] retrieve(String url, int width, int height) throws ImageNotFoundException {
		// The wrapped store receives the size too; its result is resized again here, for example a
		// source image scaled to 32x32.
		return resizer.resize(store.retrieve(url, width, height), width, height);
	}

}
