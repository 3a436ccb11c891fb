/*
 * Status reports for placing one feed message: loading, then success or error.
 */
package nl.cyrator.logic.pages.blocks.feed.message;

public interface OnFeedMessageStatusListener {

    void onPlacementLoading();

    void onPlacementSuccessful();

    void onPlacementError();
}
