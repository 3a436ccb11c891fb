package nl.cyrator.logic.images.stores;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

import nl.cyrator.logic.images.exceptions.ImageNotFoundException;

/**
 * Class CachedResizedImageStoreDecorator.
 *
 * Decorator for an ImageStore which is already capable of resizing the image,
 * but this decorator will also cache the image for future use.
 */
public class CachedResizedImageStoreDecorator implements ImageStore {

    private static final long serialVersionUID = 6018950113597767241L;

    /**
     * The store which is being decorated.
     */
    private final ImageStore store;

    /**
     * The directory where the cache is stored.
     */
    private final String directory;

    /**
     * Instantiates a CachedResizedImageStoreDecorator.
     *
     * @param store
     *            The store which is being decorated
     * @param directory
     *            The directory where the cache is stored
     */
    public CachedResizedImageStoreDecorator(ImageStore store, String directory) {
        this.store = store;
        this.directory = directory;
    }

    /**
     * Returns whether this store has or can retrieve an image with the given
     * URL and provided width and height.
     *
     * @param url
     *            The full URL to the image
     * @param width
     *            The width needed
     * @param height
     *            The height needed
     * @return Whether the store can retrieve the image
     */
    @Override
    public boolean hasImage(String url, int width, int height) {
        // Key includes the size, so each requested width and height is cached as its own file.
        // Distinct URLs with equal absolute hash codes share a file.
        String cachePath = directory + "/IMAGE" + Math.abs(url.hashCode()) + "_" + width + "_" + height;

        try {
            RandomAccessFile file = new RandomAccessFile(cachePath, "r");

            // An empty file counts as a miss, so a zero-byte write from an earlier failure is
            // retried against the wrapped store.
            if ((int) file.length() == 0) {
                file.close();
                return store.hasImage(url, width, height);
            } else {
                file.close();
                return true;
            }
        } catch (FileNotFoundException e) {
            // A missing cache file means not cached yet; the answer comes from the wrapped store.
            return store.hasImage(url, width, height);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Reached only after an IOException other than file-not-found, which reports the image as
        // unavailable.
        return false;
    }

    /**
     * Returns the raw image data of the given URL and resize it to the provided
     * width and height.
     *
     * @param url
     *            The full URL to the image
     * @param width
     *            The width needed
     * @param height
     *            The height needed
     * @return The raw image data
     * @throws ImageNotFoundException
     *             When there is no image to retrieve
     */
    @Override
    public byte[] retrieve(String url, int width, int height) throws ImageNotFoundException {
        byte[] content = new byte[0];
        String cachePath = directory + "/IMAGE" + Math.abs(url.hashCode()) + "_" + width + "_" + height;

        try {
            RandomAccessFile file = new RandomAccessFile(cachePath, "r");

            // A zero-length file is refetched and rewritten rather than returned as an empty
            // image.
            if ((int) file.length() == 0) {
                content = this.retrieveFromStore(url, width, height, cachePath);
            } else {
                content = new byte[(int) file.length()];
                // A single read call is used; the result relies on it filling the whole array.
                file.read(content);
            }

            file.close();
        } catch (FileNotFoundException e) {
            content = this.retrieveFromStore(url, width, height, cachePath);
        } catch (IOException e) {
            // On an I/O error the empty array from above, or whatever was already read, is
            // returned instead of throwing.
            e.printStackTrace();
        }

        return content;
    }

    /**
     * Retrieves an image from the the wrapped store and writes it to the cache.
     * When that has completed, the image will be returned to the caller.
     *
     * @param url
     *            The full URL to the image
     * @param width
     *            The width wanted
     * @param height
     *            The height wanted
     * @param cachePath
     *            The path to the cached file
     * @return The raw image data
     * @throws ImageNotFoundException
     *             When there is no image to retrieve
     */
    private byte[] retrieveFromStore(String url, int width, int height, String cachePath)
            throws ImageNotFoundException {
        // Fetched before the file is opened, so an ImageNotFoundException leaves no cache file
        // behind.
        byte[] content = store.retrieve(url, width, height);

        try {
            // Write failures are only printed; the fetched bytes are still returned, and the next
            // request fetches again.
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
