package nl.cyrator.logic.images.stores;

import java.util.concurrent.ExecutionException;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.BinaryApiCall;
import nl.cyrator.logic.images.exceptions.ImageNotFoundException;

/**
 * Class SourceImageStore.
 *
 * ImageStore which will retrieve the image data from the source. This store
 * does not resize the image and it requires a connection to the API.
 */
public class SourceImageStore implements ImageStore {

	private static final long serialVersionUID = 4177943936986145333L;
	
	/**
	 * The cache directory where the images are cached.
	 */
	private final String cacheDirectory;
	
	/**
	 * Instantiates a SourceImageStore.
	 * 
	 * @param cacheDirectory The cache directory where the images are cached
	 */
	public SourceImageStore(String cacheDirectory) {
		this.cacheDirectory = cacheDirectory;
	}

	/**
	 * Retrieves the image data from the provided URL and parameters and
	 * returns raw image data. It returns the data without resizing the
	 * image.
	 * 
	 * @param url The full URL to the image
	 * @param width The width needed
	 * @param height The height needed
	 * @return The raw image data
	 * @throws ImageNotFoundException When the image cannot be retrieved by the API
	 */
	@Override
	public byte[] retrieve(String url, int width, int height) throws ImageNotFoundException {
		try {
			// Runs on the shared executor and blocks the caller until it finishes, so calling this
			// on the UI thread waits for the network.
			return InvitadoApplication.executors.submit(new BinaryApiCall(url, new ApiParameters(), cacheDirectory)).get();
		} catch (InterruptedException e) {
			// Interruption and call failure both surface as a missing image, dropping the cause.
			throw new ImageNotFoundException();
		} catch (ExecutionException e) {
			throw new ImageNotFoundException();
		}
	}

	/**
	 * Returns whether the store can retrieve the image with the provided URL,
	 * width and height. This is a direct call to the API so it always returns
	 * false.
	 * 
	 * @param url The full URL to the image
	 * @param width The width needed
	 * @param height The height needed
	 * @return Whether the store can retrieve the image
	 */
	@Override
	public boolean hasImage(String url, int width, int height) {
		// Always false, so wrapping stores treat an uncached image as unavailable, and lazy
		// loading then downloads it.
		return false;
	}

}
