/*
 * Callbacks for the three stages of placing a comment: loading, success and error.
 */
package nl.cyrator.logic.pages.blocks.commentDetails.listeners;

public interface OnCommentPlacementStatusListener {
	public void onPlacementLoading();
	
	public void onPlacementSuccessful();
	
	public void onPlacementError();
}
