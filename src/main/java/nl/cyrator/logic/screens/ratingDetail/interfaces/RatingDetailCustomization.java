/*
 * Lets an implementor receive the rating detail screen's texts: title, button labels, placeholder,
 * and success and error messages. It also supplies the OnRatingResultListener that gets placement
 * outcomes.
 */
package nl.cyrator.logic.screens.ratingDetail.interfaces;

import nl.cyrator.logic.screens.ratingDetail.place.OnRatingResultListener;

public interface RatingDetailCustomization {
	public OnRatingResultListener getResultListener();
	
	public void pageTitle(String title);
	
	public void placeRating(String title);
	
	public void cancelRating(String title);
	
	public void messagePlaceHolder(String placeHolder);
	
	public void succesMessage(String message);
	
	public void errorMessage(String message);
}
