/*
 * Bridge handed to the web view. When that view is dismissed, it reports to the opening click
 * receiver whether going back is possible, and the receiver may then refresh the status.
 */
package nl.cyrator.logic.pages.blocks.html5FeedbackStatus.callback;

import nl.cyrator.logic.pages.blocks.html5FeedbackStatus.receivers.HTML5FeedbackStatusClickReceiver;

public class HTML5FeedbackStatusCallback {
    private final HTML5FeedbackStatusClickReceiver html5FeedbackStatusClickReceiver;

    public HTML5FeedbackStatusCallback(HTML5FeedbackStatusClickReceiver html5FeedbackStatusClickReceiver) {
        this.html5FeedbackStatusClickReceiver = html5FeedbackStatusClickReceiver;
    }


    public void dismiss(boolean canGoBack) {
        this.html5FeedbackStatusClickReceiver.update(canGoBack);
    }

}
