/*
 * Passes the text of a searchable list's search field to the SearchableListSearchReceiver after
 * each edit.
 */
package nl.cyrator.ui.blocks.searchableList;

import android.text.Editable;
import android.text.TextWatcher;

import nl.cyrator.logic.pages.blocks.searchableList.receivers.SearchableListSearchReceiver;

/**
 * Listener for the search field: every change of its text runs a new search.
 */
public class SearchableListSearchListener implements TextWatcher {

	private final SearchableListSearchReceiver receiver;

	public SearchableListSearchListener(final SearchableListSearchReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Only the after-change hook acts, with the field's full text; clearing the field searches
		// with an empty string.
		this.receiver.search(s.toString());
	}
}
