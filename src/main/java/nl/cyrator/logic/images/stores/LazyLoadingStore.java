package nl.cyrator.logic.images.stores;

import android.os.AsyncTask;

import java.io.Serializable;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.images.ImageFactory;
import nl.cyrator.logic.images.exceptions.ImageNotFoundException;
import nl.cyrator.logic.pages.blocks.ThreadHandler;

/**
 * Class LazyLoaded store.
 *
 * The retrieve method will try to retrieve the requested image. If this image
 * is not present, the store will download it in the background, and update
 * the callback with the image once it has been downloaded.
 */
public class LazyLoadingStore implements Serializable {

	private static final long serialVersionUID = 3537317236502755203L;

	/**
	 * The image store from which the image can be retrieved.
	 */
	private final ImageStore store;

	/**
	 * Instantiates a LazyLoadingStore.
	 *
	 * @param store The store form which the images can be retrieved
	 */
	public LazyLoadingStore(ImageStore store) {
		this.store = store;
	}

	/**
	 * If a requested image is present, return it directly. If the image is
	 * not present, download it in the background, update the callback through
	 * the handler and return the placeholder meanwhile.
	 *
	 * @param url The URL of the image to be fetched
	 * @param width The width needed
	 * @param height The height needed
	 * @param placeholderUrl The URL of the placeholder for the kind of image to be fetched
	 * @param callback Callback to execute when the image download has completed
	 * @param handler ThreadHandler which can be used to execute the callback on the UI or main thread
	 * @param factory ImageFactory which can be used to create the HTTP image when available
	 * @return The raw image data, either from the API or from the placeholder
	 * @throws ImageNotFoundException When the image or the placeholder cannot be retrieved
	 */
	public byte[] retrieve(final String url, final int width, final int height, String placeholderUrl, final LazyLoadCallback callback,
			final ThreadHandler handler, final ImageFactory factory) throws ImageNotFoundException {
		// Availability is checked first so cached images are returned synchronously without
		// starting a background task.
		if (store.hasImage(url, width, height)) {
			return store.retrieve(url, width, height);
		} else {
            new AsyncTask<Void, Void, Void>() {

                @Override
                protected Void doInBackground(Void... params) {
                    try {
                        // Retrieving here also lets caching decorators store the image, so a later
                        // call finds it through hasImage.
                        final Image finalImage = factory.create(store.retrieve(url, width, height));

                        // The callback is posted through the handler so the update runs on the
                        // thread the handler chooses, not the background thread.
                        handler.run(new Runnable() {
                            @Override
                            public void run() {
								callback.update(finalImage);
                            }
                        });
                    } catch (ImageNotFoundException ignored) {
                    }

                    return null;
                }

            }.execute();

			// Returned immediately while the download runs; if the placeholder itself is missing,
			// the exception reaches the caller.
			return store.retrieve(placeholderUrl, width, height);
		}
	}
}
