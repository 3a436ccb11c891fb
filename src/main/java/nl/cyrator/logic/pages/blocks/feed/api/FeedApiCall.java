/*
 * Loads one page of feed items on a background thread and hands the result to a callback. run
 * builds a GET request to the feed address with the starting item id and guest id, parses the JSON
 * reply through createItemCollection and createItems, and passes the collection to the callback
 * once, even on failure. When offline, the cached reply of the same request is parsed instead if
 * one exists; the other failures yield an empty collection.
 */
package nl.cyrator.logic.pages.blocks.feed.api;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.GetApiCall;
import nl.cyrator.logic.notifications.local.LocalNotificationProvider;
import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;
import nl.cyrator.logic.pages.blocks.BlockReferenceStore;
import nl.cyrator.logic.pages.blocks.feed.FeedItem;
import nl.cyrator.logic.pages.blocks.feed.FeedItemCollection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedApiCall extends Thread {

    private final BlockFactoryFactory factory;
    private final int feedId;
    private final String url;
    private final int fromId;
    private final FeedApiCallback callback;
    private String cacheDirectory;
    private final LocalNotificationProvider localNotificationProvider;
    private final int guestId;
    private final BlockReferenceStore referenceStore;

    public FeedApiCall(BlockFactoryFactory factory, int feedId, String url, int fromId, FeedApiCallback callback, String cacheDirectory, LocalNotificationProvider localNotificationProvider, int guestId, BlockReferenceStore referenceStore)
    {
        this.factory = factory;
        this.feedId = feedId;
        this.url = url;
        this.fromId = fromId;
        this.callback = callback;
        this.cacheDirectory = cacheDirectory;
        this.localNotificationProvider = localNotificationProvider;
        this.guestId = guestId;
        this.referenceStore = referenceStore;
    }

    @Override
    public void run()
    {
        // Naming the thread after the feed id makes it recognisable in thread dumps.
        this.setName("Thread: feed API call (ID: " + this.feedId +")");
        ApiParameters parameters = new ApiParameters();
        parameters.put("from_id", fromId);
        parameters.put("guestId", guestId);
        // The address is the base url plus "/" and the feed id, so base "feeds" with feed 7
        // requests "feeds/7"; the cache directory is what hasCachedContent and cachedContent below
        // work from.
        GetApiCall call = new GetApiCall(url + "/" + feedId, parameters, this.cacheDirectory);
        // Starts empty so every failure path still hands the callback a collection rather than
        // null.
        FeedItemCollection collection = new FeedItemCollection();
        try {
            collection = createItemCollection(call.call().getContent());
        } catch (ApiCallFailedException e) {
            e.printStackTrace();
        } catch (InvalidApiSessionException e) {
            // Invalid session: the callback receives an empty collection
        } catch (OfflineException e) {
            // Only the offline case falls back to cached content; a failed call or an invalid
            // session does not.
            if (call.hasCachedContent()) {
                collection = createItemCollection(call.cachedContent());
            }
        }
        // Reached on every path, so there is one callback per run, and it runs on this background
        // thread.
        callback.process(collection);
    }

    /**
     * Returns an empty collection when the text is not valid JSON, has no "items" array, or any
     * single item is malformed, so one bad item discards the whole page.
     */
    private FeedItemCollection createItemCollection(String json)
    {
        FeedItemCollection collection = new FeedItemCollection();
        try {
            JSONObject object = new JSONObject(json);
            collection = this.createItems(object.getJSONArray("items"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return collection;
    }

    private FeedItemCollection createItems(JSONArray array) throws JSONException {
        // The array is sized to the JSON length and filled by index, keeping the server's order.
        FeedItem[] items = new FeedItem[array.length()];
        for(int i = 0; i < array.length(); i++)
        {
            JSONObject jsonObject = array.getJSONObject(i);
            // Each item needs an integer "id" and a "blocks" array; a missing key throws
            // JSONException up to createItemCollection.
            FeedItem item = new FeedItem(
                    jsonObject.getInt("id"),
                    BlockCollection.fromJSON(factory, jsonObject.getJSONArray("blocks")),
                    localNotificationProvider, referenceStore
            );
            items[i] = item;
        }
        return new FeedItemCollection(items);
    }
}
