package nl.cyrator.logic.images.stores;

import java.util.HashMap;
import java.util.Map;

import nl.cyrator.logic.images.exceptions.ImageNotFoundException;

/**
 * Class MemoryImageStoreDecorator.
 *
 * Memory decorator for an ImageStore, which can only be used on small files or
 * if there are not a lot of images being requested. Used images will be
 * cached to memory, so they can be served very quick when needed again.
 */
public class MemoryImageStoreDecorator implements ImageStore {

	private static final long serialVersionUID = 13203323804486068L;
	
	/**
	 * The wrapped store.
	 */
	private ImageStore store;
	
	/**
	 * Map where the cached images are stored.
	 */
	private final Map<String, byte[]> cache = new HashMap<String, byte[]>();
	
	/**
	 * Instantiates a MemoryImageStoreDecorator.
	 * 
	 * @param store The store which is being decorated
	 */
	public MemoryImageStoreDecorator(ImageStore store) {
		this.store = store;
	}
	
	/**
	 * Returns whether this store has or can retrieve an image with the given
	 * URL and provided width and height.
	 * 
	 * @param url The full URL to the image
	 * @param width The width needed
	 * @param height The height needed
	 * @return Whether the store can retrieve the image
	 */
	@Override
	public boolean hasImage(String url, int width, int height) {
		// Key matches the file decorators' naming without the prefix. URLs with equal absolute
		// hash codes collide and share entries.
		String key = Math.abs(url.hashCode()) + "_" + width + "_" + height;
		
		// Entries are never evicted, so memory grows with every distinct URL and size requested.
		if (!cache.containsKey(key)) {
			return store.hasImage(url, width, height);
		} else {
			return true;
		}
	}

	/**
	 * Returns the raw image data of the given URL and return
	 * it with optimal width and height.
	 * It will try to find the cached entry. If the cache entry cannot be
	 * found, it will request the data from the wrapped store and then write
	 * it to the cache. When it has successfully written it to the cache, it
	 * will be returned.
	 * 
	 * @param url The full URL to the image
	 * @param width The width needed
	 * @param height The height needed
	 * @return The raw image data
	 * @throws ImageNotFoundException When there is no image to retrieve
	 */
	@Override
	public byte[] retrieve(String url, int width, int height) throws ImageNotFoundException {
		String key = Math.abs(url.hashCode()) + "_" + width + "_" + height;
		
		// The HashMap is not synchronized; concurrent callers may both fetch and overwrite the
		// same key.
		if (!cache.containsKey(key)) {
			byte[] imageData = store.retrieve(url, width, height);
			// Stored only after a successful retrieve; an ImageNotFoundException leaves the cache
			// unchanged.
			cache.put(key, imageData);
		}
		
		return cache.get(key);
	}

}
