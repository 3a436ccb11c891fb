/*
 * Callbacks for the stages of placing a rating; RatingResultApiCall posts loading first, then
 * finish-loading followed by success or error.
 */
package nl.cyrator.logic.screens.ratingDetail.place;

public interface OnRatingResultListener {
	public void onFinishLoading();
	
	public void onPlacementSuccessful(int ratingItemId, Double avargeRating, int numRatings);
	
	public void onPlacementError();
	
	public void onPlacementLoading();
	
	public void closeScreenWithError();
}
