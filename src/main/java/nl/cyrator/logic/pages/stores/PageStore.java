package nl.cyrator.logic.pages.stores;

import nl.cyrator.logic.pages.PageCollection;

/**
 * The PageStore represents the store for pages that will be displayed in the app.
 *
 */
public interface PageStore {
    /**
     * Retrieve all pages using the store. This will return a collection of
     * pages instances which are created based on the data in the store.
     *
     * @return A collection of pages
     */
    PageCollection retrieve();

    /**
     * Fetches the pages again instead of reusing cached ones. A store without a cache may simply
     * retrieve.
     */
    PageCollection reload();
}
