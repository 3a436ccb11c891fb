/*
 * Runnable whose image LazyLoadCallback sets just before calling run.
 */
package nl.cyrator.logic.images.stores;

import nl.cyrator.logic.images.Image;

public abstract class LazyLoadUpdater implements Runnable {

    protected Image image;

    public void setImage(Image image) {
        this.image = image;
    }
}
