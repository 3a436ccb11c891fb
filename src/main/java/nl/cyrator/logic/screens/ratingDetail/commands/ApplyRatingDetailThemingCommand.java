/*
 * Declares one method, apply, that hands a RatingDetailScreenTheming to whatever implements it.
 */
package nl.cyrator.logic.screens.ratingDetail.commands;

import nl.cyrator.logic.screens.ratingDetail.RatingDetailScreenTheming;

public interface ApplyRatingDetailThemingCommand {
	public void apply(RatingDetailScreenTheming theming);
}
