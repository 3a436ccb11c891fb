/*
 * Background thread that asks the API whether the current guest likes the item, stores the answer
 * in the shared LikeButtonData and then posts a runnable through the ThreadHandler so the view
 * shows the matching icon. Only a 200 response with a readable body changes the status; every
 * caught failure leaves the button as it is.
 */
package nl.cyrator.logic.pages.blocks.likeButton.api;

import com.google.j2objc.annotations.Weak;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.ApiResult;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.GetApiCall;
import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.pages.blocks.likeButton.LikeButtonData;
import nl.cyrator.logic.pages.blocks.likeButton.LikeButtonDependencies;
import nl.cyrator.logic.pages.blocks.likeButton.LikeButtonView;
import nl.cyrator.logic.settings.Settings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A thread that fetches the like status for the guest.
 */
public class LikeStatusApiCall extends Thread {
    private final LikeButtonDependencies deps;
    private final LikeButtonData data;
    private final ThreadHandler handler;
    private @Weak final LikeButtonView view;

    /**
     * Initializes a new instance of {@link LikeStatusApiCall}.
     */
    public LikeStatusApiCall(LikeButtonDependencies deps, LikeButtonData data, ThreadHandler handler, LikeButtonView view) {
        this.deps = deps;
        this.data = data;
        this.handler = handler;
        this.view = view;
    }

    @Override
    public void run() {
        // For item 42 the thread is named "Thread: like status API call (ID: 42)".
        setName("Thread: like status API call (ID: " + data.itemId + ")");

        ApiParameters params = new ApiParameters();
        params.put("guestId", deps.guestProvider.provide().getId());
        params.put("language", Settings.get("language"));
        params.put("format", "liked");

        GetApiCall call = new GetApiCall("likeables/" + data.itemId + "/likes", params);

        try {
            ApiResult result = call.call();

            if(result.getStatus() == 200) {
                JSONObject json = new JSONObject(result.getContent());

                // getBoolean throws JSONException if "liked" is missing or not a boolean; it is
                // caught below, so data.status keeps its old value and no runnable is posted.
                data.status = json.getBoolean("liked");

                // The view is updated through the handler rather than from this thread.
                handler.run(new LikeStatusApiCallRunnable(deps, data, view));
            }
        } catch (ApiCallFailedException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (InvalidApiSessionException | OfflineException e) {
            // Suppress
        }
    }
}
