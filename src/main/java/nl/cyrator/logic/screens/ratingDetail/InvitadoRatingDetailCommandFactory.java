package nl.cyrator.logic.screens.ratingDetail;

import nl.cyrator.logic.screens.ratingDetail.commands.ApplyRatingDetailThemingCommand;
import nl.cyrator.logic.screens.ratingDetail.commands.ListenForRatingResultCommand;
import nl.cyrator.logic.screens.ratingDetail.commands.ShowRatingDetailContentCommand;

/**
 * Supplies the commands that wire up the rating detail screen; RatingDetailScreen asks for a new
 * command each time it needs one.
 */
public interface InvitadoRatingDetailCommandFactory {

    /**
     * Sets up the receiver when clicking on any button
     *
     * @return The command that can be used.
     */
    ListenForRatingResultCommand createListenForResultCommand();

    /**
     * Sets up the theme for the rating detail screen
     *
     * @return The command that can be used.
     */
    ApplyRatingDetailThemingCommand createApplyThemeCommand();

    /**
     * Lets the rating detail screen show its content
     * @return The command that can be used.
     */
    ShowRatingDetailContentCommand createShowContentCommand();

}
