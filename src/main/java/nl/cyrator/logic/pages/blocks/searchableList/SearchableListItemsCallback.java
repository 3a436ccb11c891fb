/*
 * Delivers reloaded items back to a searchable list. process hands a new item collection to the
 * receivers on the thread handler, then stops the view's refresh indicator. With a filter receiver
 * the items go through it; otherwise they go straight to the search receiver.
 */
package nl.cyrator.logic.pages.blocks.searchableList;

import com.google.j2objc.annotations.Weak;

import java.util.Set;

import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.pages.blocks.searchableList.receivers.SearchableListSearchReceiver;
import nl.cyrator.logic.pages.blocks.searchableList.api.SearchableListApiCallback;
import nl.cyrator.logic.pages.blocks.searchableList.filters.receivers.SearchableListFilterReceiver;
import nl.cyrator.logic.pages.blocks.searchableList.listeners.SearchableListItemClickListener;

public class SearchableListItemsCallback implements SearchableListApiCallback {

	@Weak
	private final SearchableListView view;
	private final ThreadHandler handler;
	private final SearchableListSearchReceiver searchReceiver;
	private final SearchableListFilterReceiver filterReceiver;

	public SearchableListItemsCallback(SearchableListView view,
			ThreadHandler handler, SearchableListSearchReceiver searchReceiver,
			SearchableListFilterReceiver filterReceiver) {
		this.view = view;
		this.handler = handler;
		this.searchReceiver = searchReceiver;
		this.filterReceiver = filterReceiver;
	}

	public void process(final SearchableListItemCollection items, final Set<SearchableListItemClickListener> itemClickListeners) {
		handler.run(new Runnable() {

			public void run() {
				// The new items are shown with the current filters and search applied.
				searchReceiver.replaceOriginalItems(items);
				if (filterReceiver != null) {
					filterReceiver.replaceItems(items);
				} else {
					searchReceiver.replaceItems(items);
				}
				// Stopped only after the items have been handed on, inside the same handler run.
				view.stopRefreshing();
			}
		});
	}
}
