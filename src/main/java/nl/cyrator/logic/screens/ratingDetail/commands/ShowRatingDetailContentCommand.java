/*
 * Declares one method that passes an image, a boxed Float rating, an item title and a description
 * to its implementor.
 */
package nl.cyrator.logic.screens.ratingDetail.commands;

import nl.cyrator.logic.images.Image;

public interface ShowRatingDetailContentCommand {
	public void showContent(Image image, Float rating, String itemTitle, String itemDescription);
}
