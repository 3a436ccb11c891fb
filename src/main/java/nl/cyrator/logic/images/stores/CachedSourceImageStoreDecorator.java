package nl.cyrator.logic.images.stores;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

import nl.cyrator.logic.images.exceptions.ImageNotFoundException;

/**
 * Class CachedSourceImageStoreDecorator.
 *
 * Decorator for an ImageStore which is already capable of providing a source
 * image and this decorator will add caching functionality to it. This
 * decorator will cache the source image, so subsequent requests will be served
 * faster.
 */
public class CachedSourceImageStoreDecorator implements ImageStore {

	private static final long serialVersionUID = 8054814054835423458L;
	
	/**
	 * The store which is being decorated.
	 */
	private final ImageStore store;
	
	/**
	 * The directory where the cache is stored.
	 */
	private final String directory;
	
	/**
	 * Instantiates a CachedSourceImageStoreDecorator.
	 * 
	 * @param store The store which is being decorated
	 * @param directory The directory where the cache is stored
	 */
	public CachedSourceImageStoreDecorator(ImageStore store, String directory) {
		this.store = store;
		this.directory = directory;
	}
	
	/**
	 * Returns whether this store has or can retrieve an image with the given
	 * URL and provided width and height. This method will always return true
	 * if it has cached the file, otherwise it will check if the wrapped store
	 * has the file.
	 * 
	 * @param url The full URL to the image
	 * @param width The width needed
	 * @param height The height needed
	 * @return Whether the store can retrieve the image
	 */
	@Override
	public boolean hasImage(String url, int width, int height) {
		// Key has no width or height: one source file per URL serves every size, so resizing must
		// happen above this store.
		String cachePath = directory + "/SOURCE" + Math.abs(url.hashCode());

		try {
			RandomAccessFile file = new RandomAccessFile(cachePath, "r");
			// Length is read and the file closed before deciding, so the handle is released before
			// any wrapped-store call.
			int length = (int) file.length();
			file.close();

			if (length == 0) {
				return store.hasImage(url, width, height);
			} else {
				return true;
			}
		} catch (FileNotFoundException e) {
			return store.hasImage(url, width, height);
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Reached only after an IOException other than file-not-found.
		return false;
	}

	/**
	 * Returns the source image data of the given URL.
	 * 
	 * @param url The full URL to the image
	 * @return The source image data
	 * @throws ImageNotFoundException When there is no image to retrieve
	 */
	@Override
	public byte[] retrieve(String url, int width, int height) throws ImageNotFoundException {
		byte[] content = new byte[0];
		String cachePath = directory + "/SOURCE" + Math.abs(url.hashCode());

		try {
			RandomAccessFile file = new RandomAccessFile(cachePath, "r");

			// An empty file is treated as absent and refetched.
			if ((int) file.length() == 0) {
				content = this.retrieveFromStore(url, width, height, cachePath);
			} else {
				content = new byte[(int) file.length()];
				file.read(content);
			}

			file.close();
		} catch (FileNotFoundException e) {
			content = this.retrieveFromStore(url, width, height, cachePath);
		} catch (IOException e) {
			e.printStackTrace();
		}

		return content;
	}

	/**
	 * Retrieves an image from the wrapped store and writes it to the cache. When that
	 * has completed, the image will be returned to the caller.
	 *
	 * @param url The full URL to the image
	 * @param width The width wanted
	 * @param height The height wanted
	 * @param cachePath The path to the cached file
	 * @return The raw image data
	 * @throws ImageNotFoundException When there is no image to retrieve
	 */
	private byte[] retrieveFromStore(String url, int width, int height, String cachePath) throws ImageNotFoundException {
		// Width and height are passed through even though the cache file ignores them.
		byte[] content = store.retrieve(url, width, height);

		try {
			// A failed write is only printed; the bytes are still returned uncached.
			FileOutputStream stream = new FileOutputStream(cachePath);
			stream.write(content);
			stream.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return content;
	}

}
