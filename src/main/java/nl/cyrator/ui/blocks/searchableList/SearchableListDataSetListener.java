/*
 * Rebuilds the tappable section labels beside a searchable list whenever its data changes, and
 * clears them when the data is invalidated. Each time, the view given at construction is searched
 * by id for both the side_selector container and the list.
 */
package nl.cyrator.ui.blocks.searchableList;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import nl.cyrator.ui.R;

/**
 * Keeps the side index of a searchable list in step with the sections of its adapter. The index
 * (side_selector) gets one label per section; a tap on a label scrolls the list to that section.
 */
public class SearchableListDataSetListener {

	private final View view;

	/**
	 * Constructor
	 * 
	 * @param view
	 *            the searchable list view holding the list and the side index
	 */
	public SearchableListDataSetListener(View view) {
		this.view = view;
	}

	/**
	 * The labels are rebuilt on every change; without the index they are only cleared.
	 */
	public void onDataSetChanged(String[] sections, boolean showIndex) {
		ViewGroup sideSelector = (ViewGroup) view.findViewById(R.id.side_selector);
		// Old labels are removed first, so repeated changes never stack a second set.
		sideSelector.removeAllViews();
		if (!showIndex) {
			return;
		}

		for (int i = 0; i < sections.length; i++) {
			// A final copy per pass lets each click handler keep its own section: the third label
			// scrolls to section 2.
			final int section = i;
			TextView label = new TextView(view.getContext());
			label.setText(sections[i]);
			label.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The list's adapter is the SearchableListAdapter, which maps a section to its row.
					ListView list = (ListView) view.findViewById(R.id.list);
					// The adapter is fetched at click time, so an adapter set later is still the
					// one used.
					SectionIndexer indexer = (SectionIndexer) list.getAdapter();
					list.setSelection(indexer.getPositionForSection(section));
				}
			});
			sideSelector.addView(label);
		}
	}

	/**
	 * The same clearing as onDataSetChanged, with no labels added back.
	 */
	public void onDataSetInvalidated() {
		((ViewGroup) view.findViewById(R.id.side_selector)).removeAllViews();
	}
}
