/*
 * Background thread that posts the guest's like for the item to likeables/{itemId}/likes with the
 * guest ID and language as parameters and an empty second ApiParameters. On a 201 response it
 * posts a runnable through the runtime handler, which broadcasts a LikeMessage for the item on the
 * message bus.
 */
package nl.cyrator.logic.pages.blocks.likeButton.api;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.ApiResult;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.PostApiCall;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.likeButton.LikeButtonData;
import nl.cyrator.logic.pages.blocks.likeButton.LikeButtonDependencies;
import nl.cyrator.logic.settings.Settings;

/**
 * A thread that posts the changed like status to the API.
 */
public class UpdateLikeStatusApiCall extends Thread {
    private final LikeButtonDependencies deps;
    private final LikeButtonData data;
    private final RuntimeDependencies runDeps;

    /**
     * Initializes a new instance of {@link UpdateLikeStatusApiCall}.
     */
    public UpdateLikeStatusApiCall(LikeButtonDependencies deps, LikeButtonData data, RuntimeDependencies runDeps) {
        this.deps = deps;
        this.data = data;
        this.runDeps = runDeps;
    }

    @Override
    public void run() {
        ApiParameters params = new ApiParameters();
        params.put("guestId", deps.guestProvider.provide().getId());
        params.put("language", Settings.get("language"));
        // Creates an API call that posts the like for the item.
        PostApiCall apiCall = new PostApiCall("likeables/" + data.itemId + "/likes", params, new ApiParameters());

        try {
            ApiResult result = apiCall.call();

            // Only 201 leads to the message; other statuses and the suppressed session or offline
            // failures end the thread silently, while ApiCallFailedException is only printed.
            if(result.getStatus() == 201) {
                // The LikeMessage is sent through the handler, not from this thread.
                runDeps.handler.run(new UpdateLikeStatusApiCallRunnable(runDeps, data));
            }
        } catch (ApiCallFailedException e) {
            e.printStackTrace();
        } catch (InvalidApiSessionException | OfflineException e) {
            // Suppress
        }
    }
}
