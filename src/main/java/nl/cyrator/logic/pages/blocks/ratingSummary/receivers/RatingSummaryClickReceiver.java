/*
 * Holds an item id, a view and a private flag, so that a later click opens that item's detail page
 * through the view.
 */
package nl.cyrator.logic.pages.blocks.ratingSummary.receivers;

import nl.cyrator.logic.pages.blocks.ratingSummary.RatingSummaryView;

public class RatingSummaryClickReceiver {

	private final int itemId;
	private final RatingSummaryView view;
	private final boolean isPrivate;

	public RatingSummaryClickReceiver(int itemId, RatingSummaryView view,
			boolean isPrivate) {
		this.itemId = itemId;
		this.view = view;
		this.isPrivate = isPrivate;
	}

	/**
	 * Passes the stored flag along unchanged.
	 */
	public void onClick() {
		view.openDetailPage(itemId, isPrivate);
	}
}
