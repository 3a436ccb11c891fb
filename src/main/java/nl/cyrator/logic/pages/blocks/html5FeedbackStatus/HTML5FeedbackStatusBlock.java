/*
 * Builds a feedback-status view for a page block. It gets the view from the runtime factory and
 * attaches a click receiver bound to the block's data. It then starts an API call that is given
 * the dependencies, data, runtime handler and view. The view is returned without using any result
 * of that call.
 */
package nl.cyrator.logic.pages.blocks.html5FeedbackStatus;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.ViewFactory;
import nl.cyrator.logic.pages.blocks.html5FeedbackStatus.api.HTML5FeedbackStatusApiCall;
import nl.cyrator.logic.pages.blocks.html5FeedbackStatus.receivers.HTML5FeedbackStatusClickReceiver;

public class HTML5FeedbackStatusBlock implements ContentBlock {

	private static final long serialVersionUID = 6631337903793580604L;
	private final transient HTML5FeedbackStatusDependencies deps;
    private final transient HTML5FeedbackStatusData data;

    public HTML5FeedbackStatusBlock(final HTML5FeedbackStatusDependencies deps, final HTML5FeedbackStatusData data) {
        this.deps = deps;
        this.data = data;
    }

    @Override
    public BlockView createContent(final RuntimeDependencies runDeps) {
        final ViewFactory factory = runDeps.factory.createHTML5StatusFeedbackFactory();
        final HTML5FeedbackStatusView view = (HTML5FeedbackStatusView) factory.createView();

        // Make sure the view's clicks are being listened to
        HTML5FeedbackStatusClickReceiver receiver = new HTML5FeedbackStatusClickReceiver(deps, data, runDeps, view);
        // Each createContent makes its own receiver and API call, so every view instance has its
        // own listener and request.
        view.listenForClick(receiver);

        HTML5FeedbackStatusApiCall call = new HTML5FeedbackStatusApiCall(deps, data, runDeps.handler, view, new ApiParameters());
        // createContent does not read anything back from the call; the view is returned right
        // after start.
        call.start();

        return view;
    }

    @Override
    public String getAlias() {
        return null;
    }

    @Override
    public String getType() {
        return "html5feedbackstatus";
    }

}
