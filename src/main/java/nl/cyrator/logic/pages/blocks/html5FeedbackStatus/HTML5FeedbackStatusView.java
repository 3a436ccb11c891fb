/*
 * Contract for a feedback-status view: set the text, image and visibility of the left and right
 * sides, and load a URL with headers that reports back through a callback. It also toggles whether
 * the view is enabled, registers the click receiver and applies theming.
 */
package nl.cyrator.logic.pages.blocks.html5FeedbackStatus;

import java.util.Map;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.html5FeedbackStatus.callback.HTML5FeedbackStatusCallback;
import nl.cyrator.logic.pages.blocks.html5FeedbackStatus.receivers.HTML5FeedbackStatusClickReceiver;

public interface HTML5FeedbackStatusView extends BlockView {
    void leftText(final String leftText);
    void leftImage(final Image leftImage);
    void showLeft(final boolean showLeft);

    void rightText(final String rightText);
    void rightImage(final Image rightImage);
    void showRight(final boolean showRight);

    void showWebView(final String url, final Map<String, String> headers, final HTML5FeedbackStatusCallback callback);
    void setEnabled(final boolean b);
    /**
     * HTML5FeedbackStatusBlock registers its receiver here right after the view is created.
     */
    void listenForClick(final HTML5FeedbackStatusClickReceiver clickReceiver);

    void applyTheme(final HTML5FeedbackStatusTheming theming);
}
