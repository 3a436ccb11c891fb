package nl.cyrator.logic.images.stores;

import nl.cyrator.logic.images.Image;

/**
 * Callback class that will be used when a lazy loaded action has finished.
 */
public class LazyLoadCallback {
    private final LazyLoadUpdater completionHandler;

    public LazyLoadCallback(LazyLoadUpdater completionHandler) {
        this.completionHandler = completionHandler;
    }

    /**
     * The image is set before run is called, so the updater sees it inside run.
     */
    public void update(Image image) {
        completionHandler.setImage(image);
        completionHandler.run();
    }
}
