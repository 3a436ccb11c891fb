package nl.cyrator.logic.pages.blocks.searchableList;

import com.google.j2objc.annotations.Weak;

import java.util.Set;

import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.pages.blocks.searchableList.api.SearchableListApiCallback;
import nl.cyrator.logic.pages.blocks.searchableList.listeners.SearchableListItemClickListener;

/**
 * Applies refreshed items on the handler's thread and stops the refresh indicator.
 */
public class SearchableListItemsCallback implements SearchableListApiCallback {

	/**
	 * Held weakly so this pending callback does not keep the view alive.
	 */
	@Weak
	private final SearchableListView view;
	private final ThreadHandler handler;

	public SearchableListItemsCallback(SearchableListView view,
			ThreadHandler handler) {
		this.view = view;
		this.handler = handler;
	}

	public void process(final SearchableListItemCollection items, final Set<SearchableListItemClickListener> itemClickListeners) {
		handler.run(new Runnable() {

			public void run() {
				view.replaceItems(items, itemClickListeners);
				view.stopRefreshing();
			}
		});
	}
}
