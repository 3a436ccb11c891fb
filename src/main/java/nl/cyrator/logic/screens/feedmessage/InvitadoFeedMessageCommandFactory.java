/*
 * Supplies the theme command that FeedMessageScreen.onCreate calls apply on.
 */
package nl.cyrator.logic.screens.feedmessage;

import nl.cyrator.logic.screens.feedmessage.commands.ApplyFeedMessageThemeCommand;

public interface InvitadoFeedMessageCommandFactory
{
    public ApplyFeedMessageThemeCommand createApplyThemeCommand();
}
