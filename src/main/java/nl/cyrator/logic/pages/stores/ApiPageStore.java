/*
 * Fetches the page list synchronously and builds a PageCollection keyed by page alias. retrieve()
 * submits a PagesApiCall to the shared application executor, waits for its string reply, reads the
 * "pages" array and creates each page through PageFactory. JSON errors are logged to the crash
 * tracker and never abort the whole load: a bad array becomes empty, and a bad entry becomes a
 * placeholder page.
 */
package nl.cyrator.logic.pages.stores;

import java.util.concurrent.ExecutionException;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.cache.CacheConfiguration;
import nl.cyrator.logic.crashlytics.CrashlyticsTracker;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.pages.PageCollection;
import nl.cyrator.logic.pages.PageFactory;
import nl.cyrator.logic.pages.PagesApiCall;
import nl.cyrator.logic.pages.RegularPage;
import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.ContentBlock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ApiPageStore is used to retrieve all pages from the API.
 *
 * See PageStore for more details.
 */
public class ApiPageStore implements PageStore {
    private final PageFactory factory;
    private final CacheConfiguration cacheConfiguration;
    private final GuestProvider guestProvider;
    private final CrashlyticsTracker crashlyticsTracker;

    public ApiPageStore(final PageFactory factory, final CacheConfiguration cacheConfiguration, final GuestProvider guestProvider, final CrashlyticsTracker crashlyticsTracker) {
        this.factory = factory;
        this.cacheConfiguration = cacheConfiguration;
        this.guestProvider = guestProvider;
        this.crashlyticsTracker = crashlyticsTracker;
    }

    @Override
    public PageCollection reload() {
        // Currently simply calls retrieve(), no separate reloading is supported
        return this.retrieve();
    }

    @Override
    public PageCollection retrieve() {
        final PageCollection collection = new PageCollection();

        try {
            // get() blocks the calling thread until the download finishes; an interrupt or a
            // failure inside the call lands in the outer catches, which return the still empty
            // collection.
            final String response = InvitadoApplication.executors.submit(new PagesApiCall(this.cacheConfiguration.directory(), this.guestProvider)).get();

            JSONArray pages;

            try {
                pages = new JSONObject(response).getJSONArray("pages");
            } catch (final JSONException e) {
                this.crashlyticsTracker.log(e.getMessage() + "\nGetting pages array");
                // A reply that is not JSON or lacks "pages" becomes an empty array, so the loop is
                // skipped and an empty collection is returned.
                pages = new JSONArray();
            }

            for (int i = 0; i < pages.length(); ++i) {
                final Page page;
                // Starts as null so the catch can tell whether the alias was read before the
                // failure.
                String alias = null;
                try {
                    final JSONObject object = pages.getJSONObject(i);
                    alias = object.getString("alias");
                    page = this.factory.create(object);
                } catch (final JSONException e) {
                    this.crashlyticsTracker.log(e.getMessage() + "\npage alias:" + alias);
                    // Example: entry 4 without "alias" is stored as "alias_4", and an entry with
                    // alias "home" whose page creation fails is stored as "home"; both get an
                    // empty error page.
                    final String errorAlias = (alias == null) ? "alias_" + i : alias;

                    collection.put(errorAlias, new RegularPage(errorAlias, "Error displaying page", new BlockCollection(new ContentBlock[0])));
                    continue;
                }

                collection.put(alias, page);
            }
        } catch (final InterruptedException e) {
            e.printStackTrace();
        } catch (final ExecutionException e) {
            e.printStackTrace();
        }
        return collection;
    }
}
