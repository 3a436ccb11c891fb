/*
 * Supplies the rating detail screen with its Android commands. Each create method builds a new
 * command bound to the same RatingDetailActivity, so applying the theme, showing content and
 * listening for the rating result all act on that one activity's views and customization methods.
 */
package nl.cyrator.ui.activities.ratingDetail;

import nl.cyrator.logic.screens.ratingDetail.InvitadoRatingDetailCommandFactory;
import nl.cyrator.logic.screens.ratingDetail.commands.ApplyRatingDetailThemingCommand;
import nl.cyrator.logic.screens.ratingDetail.commands.ListenForRatingResultCommand;
import nl.cyrator.logic.screens.ratingDetail.commands.ShowRatingDetailContentCommand;
import nl.cyrator.ui.activities.ratingDetail.commands.AndroidApplyRatingDetailThemeCommand;
import nl.cyrator.ui.activities.ratingDetail.commands.AndroidListenForRatingResultCommand;
import nl.cyrator.ui.activities.ratingDetail.commands.AndroidShowRatingDetailContentCommand;

public class AndroidRatingDetailCommandFactory implements
		InvitadoRatingDetailCommandFactory{

	/**
	 * Shared by every command this factory creates; set once in the constructor.
	 */
	private final RatingDetailActivity ratingDetailActivity;

	public AndroidRatingDetailCommandFactory (RatingDetailActivity ratingDetailActivity){
		this.ratingDetailActivity = ratingDetailActivity;
	}
	
	@Override
	public ApplyRatingDetailThemingCommand createApplyThemeCommand() {
		return new AndroidApplyRatingDetailThemeCommand(ratingDetailActivity);
	}

	@Override
	public ShowRatingDetailContentCommand createShowContentCommand() {
		return new AndroidShowRatingDetailContentCommand(ratingDetailActivity);
	}
	
	@Override
	public ListenForRatingResultCommand createListenForResultCommand() {
		return new AndroidListenForRatingResultCommand(ratingDetailActivity);
	}

}
