/*
 * Holds the configurable text for a new feed message, returned unchanged by newMessageText.
 */
package nl.cyrator.logic.pages.blocks.feed.customization;

public class FeedCustomization {

    private String newFeedMessageText;

    public FeedCustomization(String newFeedMessageText)
    {
        this.newFeedMessageText = newFeedMessageText;
    }

    public String newMessageText() {
        return this.newFeedMessageText;
    }
}
