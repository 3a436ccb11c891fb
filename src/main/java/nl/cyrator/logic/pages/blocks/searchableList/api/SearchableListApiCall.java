/*
 * Loads a searchable list's items when run() executes, typically on its own thread. It sends the
 * current guest id and language setting to the url and falls back to cached content when offline.
 * It then parses the items with the SearchableListBlockFactory and hands them, plus the given
 * click listeners, to the callback. Caught failures are printed or ignored and yield an empty
 * collection instead of an exception, so the callback is still reached when nothing loads. The
 * callback runs on the thread executing run().
 */
package nl.cyrator.logic.pages.blocks.searchableList.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.GetApiCall;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;
import nl.cyrator.logic.pages.blocks.searchableList.SearchableListBlockFactory;
import nl.cyrator.logic.pages.blocks.searchableList.SearchableListItem;
import nl.cyrator.logic.pages.blocks.searchableList.SearchableListItemCollection;
import nl.cyrator.logic.pages.blocks.searchableList.listeners.SearchableListItemClickListener;
import nl.cyrator.logic.settings.Settings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchableListApiCall extends Thread {
    private final BlockFactoryFactory factory;
    private final String url;
    private final SearchableListApiCallback callback;
    private final GuestProvider guestProvider;
    private final Set<SearchableListItemClickListener> itemClickListeners;

    public SearchableListApiCall(BlockFactoryFactory factory, String url, SearchableListApiCallback callback, GuestProvider guestProvider, Set<SearchableListItemClickListener> itemClickListeners) {
        this.factory = factory;
        this.url = url;
        this.callback = callback;
        this.guestProvider = guestProvider;
        this.itemClickListeners = itemClickListeners;
    }

    @Override
    public void run() {
        ApiParameters parameters = new ApiParameters();
        parameters.put("guestId", guestProvider.provide().getId());
        parameters.put("language", Settings.get("language"));

        GetApiCall getApiCall = new GetApiCall(url, parameters);

        List<SearchableListItem> list = new ArrayList<>();

        // The cast is outside the try, so the factory must return a SearchableListBlockFactory for
        // "searchableList". Any other type ends run() before the callback.
        SearchableListBlockFactory searchableListBlockFactory =
                (SearchableListBlockFactory) factory.create("searchableList");

        try {
            // When offline with no cache, this stays "{}". That object has no "blocks" array, so
            // getJSONArray throws JSONException and the list stays empty.
            String result = "{}";
            try {
                result = getApiCall.call().getContent();
            } catch (OfflineException e) {
                // Only OfflineException falls back to the cache. Other API failures skip straight
                // to their catch blocks with the list still empty.
                if (getApiCall.hasCachedContent()) {
                    result = getApiCall.cachedContent();
                }
            }

            // Expects the shape {"blocks":[{"options":{"items":[...]}}]}. Only the first block is
            // read, and any missing step throws JSONException.
            JSONObject jsonFromString = new JSONObject(result);

            JSONArray searchableListJson = jsonFromString
                    .getJSONArray("blocks")
                    .getJSONObject(0)
                    .getJSONObject("options")
                    .getJSONArray("items");
            list.addAll(searchableListBlockFactory.createItems(searchableListJson));
        } catch (ApiCallFailedException e) {
            e.printStackTrace();
        } catch (InvalidApiSessionException e) {
            // Session invalid; continue with an empty item list
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reached after success and after each caught exception, so receivers get an empty
        // collection on failure rather than no call.
        callback.process(new SearchableListItemCollection(list), itemClickListeners);
    }
}
