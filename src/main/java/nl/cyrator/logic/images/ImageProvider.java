package nl.cyrator.logic.images;

import java.io.Serializable;
import java.util.concurrent.ExecutionException;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.images.exceptions.ImageNotFoundException;
import nl.cyrator.logic.images.stores.CachedResizedImageStoreDecorator;
import nl.cyrator.logic.images.stores.CachedSourceImageStoreDecorator;
import nl.cyrator.logic.images.stores.ImageStore;
import nl.cyrator.logic.images.stores.LazyLoadCallback;
import nl.cyrator.logic.images.stores.LazyLoadingStore;
import nl.cyrator.logic.images.stores.ResizedImageStoreDecorator;
import nl.cyrator.logic.images.stores.SourceImageStore;
import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.prefetcher.prefetchable.Prefetchable;
import nl.cyrator.logic.prefetcher.prefetchable.PrefetchableCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves images through a decorator chain. From the inside out: source store, source cache,
 * resizer, resized cache.
 */
public class ImageProvider implements Serializable, Prefetchable {

	private static final long serialVersionUID = 7691103478171885086L;
	private final ImageFactory factory;
	private final ImageStore store;
	private final LazyLoadingStore lazyStore;
    /**
     * Stays null until setImageNotFound is called, so lookups that miss return null before then.
     */
    private Image imageNotFoundFile;

	public ImageProvider(ImageResizer resizer, ImageFactory factory, String backend) {
		this.factory = factory;
		// The backend string is passed to every cache layer as well as the source store.
		this.store = new CachedResizedImageStoreDecorator(new ResizedImageStoreDecorator(
					new CachedSourceImageStoreDecorator(new SourceImageStore(backend), backend),
				resizer), backend);
		this.lazyStore = new LazyLoadingStore(store);
	}
	
	/**
	 * Returns an image from the store with the provided name, resized to the 
	 * width and height provided, and wrapped in the locally configured image 
	 * factory, optionally using the lazy loading store if provided.
	 * 
	 * @param imageName String name of the image as stored on the server
	 * @param width Integer width in pixels the image should be resized to
	 * @param height Integer height in pixels the image should be resized 
	 * @param contextId String name of the context that is retrieving 
	 * the image, which is used to determine whether the Callback should be 
	 * called or not if the result of the request is already called once the 
	 * request asking the renderable to add itself is triggered.
	 * @param callback {@link LazyLoadCallback} interface instance that should 
	 * be called once the requested image is available if it is not yet ressolved
	 * @param threadHandler A {@link ThreadHandler} interface that will 
	 * kickoff the thread asking for the image
	 * @return An image with the aforementioned properties
	 */
	public Image provide(String imageName, int width, int height, String contextId, LazyLoadCallback callback, ThreadHandler threadHandler) {
		try {
			// The factory is passed to the lazy store too, alongside wrapping the returned bytes.
			return factory.create(lazyStore.retrieve(imageName, width, height, contextId, callback, threadHandler, factory));
		} catch (ImageNotFoundException e) {
			// Images that are not found fall back to the configured placeholder and never raise.
			return imageNotFoundFile;
		}
	}

	/**
	 * Returns an image from the store with the provided name, resized to the 
	 * width and height provided, and wrapped in the locally configured image 
	 * factory.
	 * 
	 * @param imageName String name of the image as stored on the server
	 * @param width Integer width in pixels the image should be resized to
	 * @param height Integer height in pixels the image should be resized 
	 * @return An image with the aforementioned properties
	 */
	public Image provide(String imageName, int width, int height) {
		try {
			return factory.create(store.retrieve(imageName, width, height));
		} catch (ImageNotFoundException e) {
			return imageNotFoundFile;
		}
	}

	/**
	 * Returns the image with the name provided in the original size and wrapped
	 * in the locally configured image factory.
	 * 
	 * @param imageName String name of the image as stored on the server
	 * @return An image with the aforementioned properties
	 */
	public Image provide(String imageName) {
		// A width and height of 0 request the original size.
		return provide(imageName, 0, 0);
	}

    /**
     * Set the Image that should be returned when no image can be retrieved
     * 
     * @param file Image file to use
     */
    public void setImageNotFound(Image file) {
        this.imageNotFoundFile = file;
    }

	/**
	 * Warms the caches by loading, in original size, every image listed by the server. It blocks
	 * until the list call completes.
	 */
	@Override
	public void prefetch(PrefetchableCallback callback) {
		try {
			String json = InvitadoApplication.executors.submit(new ImageApiCall()).get();
			JSONObject obj = new JSONObject(json);
			if (obj.has("images")) {
				JSONArray images = obj.getJSONArray("images");
				for (int i = 0; i < images.length(); i++) {
					// The result is discarded; the call exists only to fill the store's caches.
					this.provide(images.getString(i));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		}
		// finish is called even after errors, so the prefetch never stalls the caller. Unlike the
		// reconfigure call, a null callback would throw here.
		callback.finish();
	}

	@Override
	public void reset() {
	}
}
