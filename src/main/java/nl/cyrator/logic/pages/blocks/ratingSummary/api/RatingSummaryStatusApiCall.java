/*
 * Fetches one item's rating totals on a background thread and hands them to the rating summary
 * view. run builds a GET request to the item's ratings path with the privacy flag and guest id,
 * using the configured cache directory. A 200 response, or cached content when offline, goes to
 * processContent. That method parses the JSON on the worker thread and posts a single redraw to
 * the handler, so the view is touched only inside that Runnable. Every failure path leaves the
 * view as it was.
 */
package nl.cyrator.logic.pages.blocks.ratingSummary.api;

import com.google.j2objc.annotations.Weak;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.ApiResult;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.GetApiCall;
import nl.cyrator.logic.cache.CacheConfiguration;
import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.pages.blocks.ratingSummary.RatingSummaryView;
import nl.cyrator.logic.settings.Language;

import org.json.JSONException;
import org.json.JSONObject;

public class RatingSummaryStatusApiCall extends Thread {
    private final ImageProvider imageProvider;
    private final int itemId;
    private final String starsImage;
    private final ThreadHandler handler;
    private final @Weak RatingSummaryView view;
    private final boolean isPrivate;
    private final String guestId;

    private String cacheDirectory;

    public RatingSummaryStatusApiCall(final ImageProvider imageProvider,
                                      final int itemId,
                                      final String starsImage,
                                      final ThreadHandler handler,
                                      final RatingSummaryView view,
                                      final boolean isPrivate,
                                      final String guestId,
									  final CacheConfiguration configuration)
    {

        this.imageProvider = imageProvider;
        this.itemId = itemId;
        this.starsImage = starsImage;
        this.handler = handler;
        this.view = view;
        this.isPrivate = isPrivate;
        this.guestId = guestId;
        
        // Only the directory string is kept from the configuration, and it is read once at
        // construction.
        this.cacheDirectory = configuration.directory();
    }

    @Override
    public void run() {
        // Set inside run so the name applies to the running thread; item 42 gives "Thread: rating
        // summary API call (ID: 42)".
        this.setName("Thread: rating summary API call (ID: " + this.itemId + ")");

        ApiParameters parameters = new ApiParameters();
        parameters.put("isPrivate", isPrivate);
        parameters.put("guestId", this.guestId);

        // For item 42 this requests "rateables/42/ratings"; the cache directory is what lets
        // hasCachedContent and cachedContent answer when offline.
        GetApiCall call = new GetApiCall("rateables/" + this.itemId + "/ratings", parameters, cacheDirectory);

        try {
            ApiResult result = call.call();

            // Any status other than 200 is dropped without a redraw, leaving the placeholder
            // totals on screen.
            if (result.getStatus() == 200) {
                this.processContent(result.getContent());
            }
        } catch (ApiCallFailedException e) {
            e.printStackTrace();
        } catch (InvalidApiSessionException e) {

        } catch (OfflineException e) {
            // we're offline, use the cache
            if (call.hasCachedContent()) {
                processContent(call.cachedContent());
            }
        }
    }

    private void processContent(String content){
        try {
            JSONObject data = new JSONObject(content);

            // Both keys are required: a missing one throws JSONException, which is printed, and
            // nothing is posted. They are final so the anonymous Runnable can capture them.
            final double averageRating = data.getDouble("avargeRating");
            final int numRatings = data.getInt("numRatings");

            handler.run(new Runnable() {
                @Override
                public void run() {
                    // Redraws with the stars image at the size the block's first placeholder asked
                    // for, so the fill's share of its width stays the rating's.
                    view.showContent(
                            imageProvider.provide(starsImage, 200, 45),
                            averageRating,
                            numRatings,
                            Language.get("ratingSummary.ratingTextSingle"),
                            Language.get("ratingSummary.ratingTextMultiple"),
                            Language.get("ratingSummary.ratingText")
                    );
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
