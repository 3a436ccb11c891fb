/*
 * Downloads one content URL on its own thread and turns the JSON reply into content blocks for a
 * callback. run() fetches through GetApiCall and falls back to an empty JSON object "{}" when the
 * call fails, the session is invalid, or the device is offline with no cached reply. It then hands
 * the text to createBlocks. Each of these paths ends in one callback.process call, made on this
 * worker thread rather than on the caller's thread.
 */
package nl.cyrator.logic.pages.content;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.GetApiCall;
import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;
import nl.cyrator.logic.pages.blocks.ContentBlock;

import java.util.Arrays;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentApiCall extends Thread {
    private final BlockFactoryFactory factory;
    private final String url;
    private final ApiParameters getPrameters;
    private final ContentCallback callback;
    private final String cacheDirectory;

    public ContentApiCall(final BlockFactoryFactory factory, final String url, final ApiParameters getParameters, final ContentCallback callback, final String cacheDirectory) {
        this.factory = factory;
        this.url = url;
        this.getPrameters = getParameters;
        this.callback = callback;
        this.cacheDirectory = cacheDirectory;
    }

    @Override
    public void run() {
        // Naming the thread after its URL makes each download identifiable in thread dumps and
        // stack traces.
        this.setName("Thread: content API call (URL: " + this.url + ")");
        final GetApiCall call = new GetApiCall(this.url, this.getPrameters, this.cacheDirectory);
        String content;

        try {
            content = call.call().getContent();
        } catch (final ApiCallFailedException e) {
            e.printStackTrace();
            // The fallback "{}" parses but has no "blocks" key, so the callback still runs and
            // receives an empty BlockCollection.
            content = "{}";
        } catch (final InvalidApiSessionException e) {
            content = "{}";
        } catch (OfflineException e) {
            // Fall back to cached content when offline
            if (call.hasCachedContent()) {
                content = call.cachedContent();
            } else {
                content = "{}";
            }
        }

        final ContentBlock[] blocks = this.createBlocks(content);
        this.callback.process(new BlockCollection(blocks));
    }

    /**
     * Builds one block per entry of the "blocks" array, in array order. A JSON error stops the
     * loop; only the blocks built until then are returned.
     */
    private ContentBlock[] createBlocks(final String content) {
        ContentBlock[] blocks = new ContentBlock[0];

        try {
            final JSONObject json = new JSONObject(content);

            if (json.has("blocks")) {
                final JSONArray blocksArray;

                blocksArray = json.getJSONArray("blocks");
                blocks = new ContentBlock[blocksArray.length()];

                for (int i = 0; i < blocksArray.length(); ++i) {
                    final JSONObject child;
                    final String type;

                    child = blocksArray.getJSONObject(i);
                    type = child.getString("type");

                    // The factory is picked by the entry's "type" string; a non-object entry or a
                    // missing "type" throws JSONException here, which ends the loop.
                    blocks[i] = this.factory.create(type).create(child);
                }
            }

        } catch (final JSONException e) {
            e.printStackTrace();
        }


        // The array was sized to the full JSON length up front, so slots after an early stop stay
        // null and this filter drops them. Example: with three entries where the second lacks
        // "type", one block is returned.
        return Arrays.stream(blocks).filter(Objects::nonNull).toArray(ContentBlock[]::new);
    }
}
