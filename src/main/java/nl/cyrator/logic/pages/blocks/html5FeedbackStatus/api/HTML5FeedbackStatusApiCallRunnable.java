/*
 * Copies a filled HTML5FeedbackStatusData onto its view: the theme from the custom class, then
 * visibility, text and image for both sides, and finally the enabled state. The status API thread
 * creates it and hands it to the ThreadHandler to run.
 */
package nl.cyrator.logic.pages.blocks.html5FeedbackStatus.api;

import com.google.j2objc.annotations.Weak;

import nl.cyrator.logic.pages.blocks.html5FeedbackStatus.HTML5FeedbackStatusData;
import nl.cyrator.logic.pages.blocks.html5FeedbackStatus.HTML5FeedbackStatusDependencies;
import nl.cyrator.logic.pages.blocks.html5FeedbackStatus.HTML5FeedbackStatusTheming;
import nl.cyrator.logic.pages.blocks.html5FeedbackStatus.HTML5FeedbackStatusView;

public class HTML5FeedbackStatusApiCallRunnable implements Runnable {
    private final HTML5FeedbackStatusDependencies deps;
    private final HTML5FeedbackStatusData data;
    @Weak
    private final HTML5FeedbackStatusView view;

    public HTML5FeedbackStatusApiCallRunnable(HTML5FeedbackStatusDependencies deps, HTML5FeedbackStatusData data, HTML5FeedbackStatusView view) {
        this.deps = deps;
        this.data = data;
        this.view = view;
    }

    public void run() {
        this.view.applyTheme(new HTML5FeedbackStatusTheming(this.deps.themingProvider, this.data.customClass));
        this.view.showLeft(data.showLeft);
        this.view.leftText(data.leftText);
        // An empty image path skips the call, leaving whatever image the view already shows.
        if (data.leftImage.length() > 0) {
            this.view.leftImage(this.deps.imageProvider.provide(data.leftImage));
        }

        this.view.showRight(data.showRight);
        this.view.rightText(data.rightText);
        if (data.rightImage.length() > 0) {
            this.view.rightImage(this.deps.imageProvider.provide(data.rightImage));
        }
        // Applied last, using the value the API call may have just changed.
        this.view.setEnabled(data.clickEnabled);
    }
}
