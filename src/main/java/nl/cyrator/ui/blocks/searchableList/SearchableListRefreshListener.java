/*
 * Passes the searchable list's swipe-to-refresh gesture to the SearchableListRefreshReceiver.
 */
package nl.cyrator.ui.blocks.searchableList;

import android.support.v4.widget.SwipeRefreshLayout;

import nl.cyrator.logic.pages.blocks.searchableList.receivers.SearchableListRefreshReceiver;

/**
 * Listener for the refresh-swipe intent
 */
public class SearchableListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	private final SearchableListRefreshReceiver receiver;

	public SearchableListRefreshListener(final SearchableListRefreshReceiver refreshReceiver) {
		// Set once, so every pull calls the same receiver.
		this.receiver = refreshReceiver;
	}

	/**
	 * @see SwipeRefreshLayout.OnRefreshListener#onRefresh()
	 */
	@Override
	public void onRefresh() {
		// Runs when the user pulls the list down; the view's stopRefreshing ends the spinner.
		this.receiver.refresh();
	}
}
