/*
 * Fetches the current feedback status for one block on a worker thread, then hands rendering to
 * the view. When clicking is enabled, it adds the guest id and language to the given parameters
 * and issues a GET for the item. It then copies each field present in a 200 response into the
 * shared data object. Whatever the outcome, it then queues an HTML5FeedbackStatusApiCallRunnable
 * on the ThreadHandler, which pushes the data onto the view.
 */
package nl.cyrator.logic.pages.blocks.html5FeedbackStatus.api;

import com.google.j2objc.annotations.Weak;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.ApiResult;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.GetApiCall;
import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.pages.blocks.html5FeedbackStatus.HTML5FeedbackStatusData;
import nl.cyrator.logic.pages.blocks.html5FeedbackStatus.HTML5FeedbackStatusDependencies;
import nl.cyrator.logic.pages.blocks.html5FeedbackStatus.HTML5FeedbackStatusView;
import nl.cyrator.logic.settings.Settings;

import org.json.JSONException;
import org.json.JSONObject;

public class HTML5FeedbackStatusApiCall extends Thread {
    private final HTML5FeedbackStatusDependencies deps;
    private final HTML5FeedbackStatusData data;
    private final ThreadHandler handler;
    private final ApiParameters params;
    @Weak
    private final HTML5FeedbackStatusView view;

    public HTML5FeedbackStatusApiCall(HTML5FeedbackStatusDependencies deps, HTML5FeedbackStatusData data, ThreadHandler handler, HTML5FeedbackStatusView view, ApiParameters params) {
        this.deps = deps;
        this.data = data;
        this.handler = handler;
        this.params = params;
        this.view = view;
    }

    public void run() {
        // Set Thread name
        setName("Thread: myvisit status API call (ID: " + this.data.itemId + ")");

        // When clicking is disabled no request is made, but the view is still refreshed below from
        // the current data.
        if (data.clickEnabled) {
            // These puts modify the ApiParameters instance that the caller passed in, not a copy
            // made here.
            this.params.put("guestId", this.deps.guestProvider.provide().getId());
            this.params.put("language", Settings.get("language"));

            GetApiCall call = new GetApiCall("html5feedbackstatus/"+data.itemId, params);
            try {
                ApiResult result = call.call();

                // Any other status leaves data unchanged. Each key is copied only if present, so
                // absent keys keep their earlier values. If a typed getter throws, the fields set
                // before it stay updated.
                if (result.getStatus() == 200) {
                    JSONObject json = new JSONObject(result.getContent());
                    if (json.has("customClass")) {
                        data.customClass = json.getString("customClass");
                    }
                    if (json.has("showLeft")) {
                        data.showLeft = json.getBoolean("showLeft");
                    }

                    if (json.has("leftText")) {
                        data.leftText = json.getString("leftText");
                    }

                    if (json.has("leftImage")) {
                        data.leftImage = json.getString("leftImage");
                    }

                    if (json.has("showRight")) {
                        data.showRight = json.getBoolean("showRight");
                    }

                    if (json.has("rightText")) {
                        data.rightText = json.getString("rightText");
                    }

                    if (json.has("rightImage")) {
                        data.rightImage = json.getString("rightImage");
                    }

                    if (json.has("url")) {
                        data.url = json.getString("url");
                    }

                    if (json.has("clickEnabled")) {
                        // The server can switch clicking off here, and the runnable then applies
                        // it through setEnabled.
                        data.clickEnabled = json.getBoolean("clickEnabled");
                    }

                }
            } catch (ApiCallFailedException e) {
                e.printStackTrace();
            } catch (InvalidApiSessionException e) {
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (OfflineException e) {
            }


        }
        // Reached on every path, including errors and disabled clicking, so each thread updates
        // the view exactly once.
        this.handler.run(new HTML5FeedbackStatusApiCallRunnable(deps, data, view));
    }
}
