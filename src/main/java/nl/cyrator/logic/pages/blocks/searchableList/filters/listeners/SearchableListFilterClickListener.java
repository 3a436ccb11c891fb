/*
 * Handles a tap on the searchable list's filter control. It toggles the filter screen on the view,
 * then tells every registered notifier to show the filter screen.
 */
package nl.cyrator.logic.pages.blocks.searchableList.filters.listeners;

import com.google.j2objc.annotations.Weak;

import java.util.Set;

import nl.cyrator.logic.pages.blocks.searchableList.SearchableListView;
import nl.cyrator.logic.pages.blocks.searchableList.receivers.SearchableListSearchReceiverNotifier;

public class SearchableListFilterClickListener {
  @Weak private final SearchableListView view;
  @Weak private final Set<SearchableListSearchReceiverNotifier> notifiers;

  public SearchableListFilterClickListener(SearchableListView view, Set<SearchableListSearchReceiverNotifier> notifiers) {
    this.view = view;
    this.notifiers = notifiers;
  }

  public void onClick() {
    this.view.toggleFilterScreen();
    for(SearchableListSearchReceiverNotifier notifier : this.notifiers) {
      notifier.showFilterScreen();
    }
  }
}
