/*
 * Handles taps on the feedback-status block and the return from the web view it opens. onClick
 * opens the block's URL, adding session headers when a session token exists, and passes a callback
 * that wraps this receiver. When the callback reports a dismissal with canGoBack true, update
 * starts a fresh status API thread. That thread reloads the data and redraws the same view.
 */
package nl.cyrator.logic.pages.blocks.html5FeedbackStatus.receivers;

import com.google.j2objc.annotations.Weak;

import java.util.HashMap;
import java.util.Map;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.html5FeedbackStatus.HTML5FeedbackStatusData;
import nl.cyrator.logic.pages.blocks.html5FeedbackStatus.HTML5FeedbackStatusDependencies;
import nl.cyrator.logic.pages.blocks.html5FeedbackStatus.HTML5FeedbackStatusView;
import nl.cyrator.logic.pages.blocks.html5FeedbackStatus.api.HTML5FeedbackStatusApiCall;
import nl.cyrator.logic.pages.blocks.html5FeedbackStatus.callback.HTML5FeedbackStatusCallback;
import nl.cyrator.logic.settings.Settings;

public class HTML5FeedbackStatusClickReceiver {

    private final HTML5FeedbackStatusDependencies deps;
    private final HTML5FeedbackStatusData data;
    private final RuntimeDependencies runDeps;
    @Weak
    private final HTML5FeedbackStatusView view;

    public HTML5FeedbackStatusClickReceiver(HTML5FeedbackStatusDependencies deps, HTML5FeedbackStatusData data, RuntimeDependencies runDeps, HTML5FeedbackStatusView view) {
        this.deps = deps;
        this.data = data;
        this.runDeps = runDeps;
        this.view = view;
    }

    public void onClick() {
        Map<String, String> requestHeaders = new HashMap<>();
        // With an empty session token no headers are sent at all, including the device and version
        // headers.
        if (!"".equals(InvitadoApplication.getInstance().getSessionToken())) {
            requestHeaders.put("X-API-SESSION-TOKEN", InvitadoApplication.getInstance().getSessionToken());
            requestHeaders.put("X-DEVICEUUID", InvitadoApplication.getDeviceName());
            requestHeaders.put("X-API-APP-VERSION", Settings.get("version"));
        }

        view.showWebView(data.url, requestHeaders, new HTML5FeedbackStatusCallback(this));
    }

    public void update(boolean canGoBack) {
        // A false value does nothing, so the block keeps its current state.
        if (canGoBack) {
            ApiParameters params = new ApiParameters();
            // Only reached when canGoBack is true, so the request always carries "true".
            params.put("canGoBack", canGoBack ? "true" : "false");

            // A new thread is built per call, since a Thread object can be started only once. It
            // posts its result through the runtime handler.
            new HTML5FeedbackStatusApiCall(deps, data, runDeps.handler, view, params).start();
        }
    }
}
