/*
 * Receives the feed-message theming object after FeedMessageScreen has set its texts.
 */
package nl.cyrator.logic.screens.feedmessage.commands;

import nl.cyrator.logic.screens.feedmessage.FeedMessageScreenTheming;

public interface ApplyFeedMessageThemeCommand
{
    public void apply(FeedMessageScreenTheming theming);
}
