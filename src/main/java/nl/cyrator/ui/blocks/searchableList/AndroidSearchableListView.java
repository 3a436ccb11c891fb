/*
 * Android view for a searchable list block. It passes search text, pull-to-refresh and the filter
 * screen's buttons on to the logic receivers, and switches between the main list and the filter
 * screen. New items go through replaceItems to the SearchableListAdapter that must already be set
 * on the list. They are posted to the UI thread, together with the section and index flags stored
 * earlier, so showSections and showIndex only take effect on the next replaceItems. The apply
 * button's label is built from the text set by setButtonText plus the count from
 * updateResultCount. The view's context must be an Activity, because stopRefreshing and
 * replaceItems cast it to one.
 */
package nl.cyrator.ui.blocks.searchableList;

import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Set;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.searchableList.SearchableListItemCollection;
import nl.cyrator.logic.pages.blocks.searchableList.SearchableListTheming;
import nl.cyrator.logic.pages.blocks.searchableList.SearchableListView;
import nl.cyrator.logic.pages.blocks.searchableList.filters.FilterBlockView;
import nl.cyrator.logic.pages.blocks.searchableList.filters.listeners.SearchableListFilterClickListener;
import nl.cyrator.logic.pages.blocks.searchableList.filters.receivers.SearchableListFilterChangedReceiver;
import nl.cyrator.logic.pages.blocks.searchableList.filters.receivers.SearchableListFilterReceiver;
import nl.cyrator.logic.pages.blocks.searchableList.listeners.SearchableListItemClickListener;
import nl.cyrator.logic.pages.blocks.searchableList.receivers.SearchableListRefreshReceiver;
import nl.cyrator.logic.pages.blocks.searchableList.receivers.SearchableListSearchReceiver;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.logic.images.AndroidImage;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.logic.theming.AndroidFont;

/**
 * Android implementation of {@link SearchableListView}.
 * 
 */
public class AndroidSearchableListView extends AndroidBlockView implements SearchableListView {

	public static final int REQ_CODE_CHILD = 4;
	
	/**
	 * Only stored here; it is read when replaceItems hands it to the adapter, which then decides
	 * whether header rows are built.
	 */
	private boolean showSections;
	/**
	 * Stored for the adapter, which forwards it to its data set listener. It also sets the side
	 * selector's visibility directly in showIndex.
	 */
	private boolean showIndex;
	
	/**
	 * Label part of the apply button; updateButtonText appends the result count to it in brackets.
	 */
	private String filterButtonText;
	/**
	 * Result count as text; it stays null until updateResultCount is first called.
	 */
	private String countFilterResults;

	/**
	 * Constructor
	 * 
	 * @param context
	 *            Android's context for creating views.
	 */
	public AndroidSearchableListView(Context context) {
		super(context);
	}

	/**
	 * Constructor
	 * 
	 * @param context
	 *            Android's context for creating views.
	 * @param attrs
	 *            Android's attributes for the view
	 */
	public AndroidSearchableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Constructor
	 * 
	 * @param context
	 *            Android's context for creating views.
	 * @param attrs
	 *            Android's attributes for the view
	 * @param defStyle
	 *            Android's default style
	 */
	public AndroidSearchableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void showSearchContent(String placeholderText, String noItemsText) {
		((EditText) this.findViewById(R.id.search)).setHint(placeholderText);
		((TextView) this.findViewById(R.id.no_items)).setText(noItemsText);
	}

	/**
	 * addTextChangedListener adds rather than replaces, so each call attaches one more watcher,
	 * and earlier receivers keep getting search text.
	 */
	@Override
	public void listenForSearch(final SearchableListSearchReceiver receiver) {
		((EditText) this.findViewById(R.id.search)).addTextChangedListener(new SearchableListSearchListener(receiver));
	}

	@Override
	public void listenForRefresh(final SearchableListRefreshReceiver receiver) {
		SwipeRefreshLayout refreshableLayout = (SwipeRefreshLayout) findViewById(R.id.list_refreshable);
		// The layout is inflated with refreshing disabled, so pull-to-refresh only responds once
		// this method has run.
		refreshableLayout.setEnabled(true);
		refreshableLayout.setOnRefreshListener(new SearchableListRefreshListener(receiver));
	}

	/**
	 * Shows the filter controls and wires four buttons. The filter button only notifies the click
	 * listener. Apply runs the filter and then notifies. Cancel notifies without filtering. Clear
	 * resets every filter block and the receiver, runs the filter and then notifies.
	 */
	@Override
	public void listenForFilter(final SearchableListFilterReceiver searchableListFilterReceiver, final SearchableListFilterClickListener searchableListFilterClickListener) {
		
		findViewById(R.id.filterContainer).setVisibility(View.VISIBLE);
		findViewById(R.id.closeFilterContainer).setVisibility(View.VISIBLE);
		
		findViewById(R.id.filterButton).setOnClickListener(new OnClickListener() {
			
			@SuppressWarnings("synthetic-access")
			@Override
			public void onClick(View v) {
				searchableListFilterClickListener.onClick();
			}
		});
		
		findViewById(R.id.filterApplyButton).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				searchableListFilterReceiver.filter();
				searchableListFilterClickListener.onClick();
			}
		});
		
		findViewById(R.id.filterCancelButton).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				searchableListFilterClickListener.onClick();
				
			}
		});
		
		findViewById(R.id.filterClearButton).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Every child of filterContent is cast to FilterBlockView, so only filter block
				// views may be added there, as showFilterBlocks does.
				ViewGroup filterContent = (ViewGroup) findViewById(R.id.filterContent);
				for (int i = 0; i < filterContent.getChildCount(); i++) {
					FilterBlockView filterBlockView = (FilterBlockView) filterContent.getChildAt(i);
					filterBlockView.resetFilters();
				}

				// Reset comes before filter so the new filtering runs on the cleared state, not on
				// the old selection.
				searchableListFilterReceiver.reset();
				searchableListFilterReceiver.filter();
				
				searchableListFilterClickListener.onClick();
			}
		});
		
		// Runs the filter once at registration, so results and the result count match the current
		// filters before any button is pressed.
		searchableListFilterReceiver.filter();
	}

	@Override
	public void toggleFilterScreen() {
		// Only VISIBLE counts as shown; a main screen that is INVISIBLE or GONE leads to the
		// branch that shows the main screen and hides the filter screen.
		if (findViewById(R.id.searchable_list_main).getVisibility() == View.VISIBLE) {
			findViewById(R.id.searchable_list_main).setVisibility(View.GONE);
			findViewById(R.id.searchable_list_filter).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.searchable_list_main).setVisibility(View.VISIBLE);
			findViewById(R.id.searchable_list_filter).setVisibility(View.GONE);
		}

	}

	/**
	 * May be called off the UI thread; the layout change is posted through the Activity so it runs
	 * on the UI thread.
	 */
	@Override
	public void stopRefreshing() {
		((Activity)getContext()).runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				SwipeRefreshLayout refreshableLayout = (SwipeRefreshLayout) findViewById(R.id.list_refreshable);
				refreshableLayout.setRefreshing(false);
			}
		});
	}

	@Override
	public void showSections(boolean show) {
		showSections = show;
	}

	@Override
	public void showIndex(boolean show) {
		showIndex = show;
		
		// Showing the index only restores the selector's visibility; margins cleared by an earlier
		// call with false are not put back.
		if (showIndex) {
			findViewById(R.id.side_selector).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.side_selector).setVisibility(View.GONE);
			// The refresh layout's parameters are cast to RelativeLayout.LayoutParams, so its
			// parent must be a RelativeLayout. Zeroing its margins lets the list use the space the
			// selector would take.
			RelativeLayout.LayoutParams marginParams = (RelativeLayout.LayoutParams) (findViewById(R.id.list_refreshable).getLayoutParams());
			marginParams.setMargins(0, 0, 0, 0);
		}
	}

	/**
	 * Posted to the UI thread so it can be called from a background thread. The adapter receives
	 * the showIndex and showSections values current when the runnable runs. An empty collection
	 * hides the list and shows the no_items text. For example, size 0 sets the list to GONE and
	 * the text to VISIBLE.
	 */
	@Override
	public void replaceItems(final SearchableListItemCollection items,final Set<SearchableListItemClickListener> itemClicklisters) {
		((Activity)getContext()).runOnUiThread(new Runnable() {

			@Override
			public void run() {
				ListView list = (ListView) findViewById(R.id.list);
				TextView textView = (TextView) findViewById(R.id.no_items);
				// The factory sets a SearchableListAdapter on this list when it inflates the view;
				// any other adapter would fail this cast.
				SearchableListAdapter adapter = (SearchableListAdapter) list.getAdapter();
				
				adapter.replaceItems(items, showIndex, showSections, itemClicklisters);
				
				if (items.size() == 0) {
					list.setVisibility(GONE);
					textView.setVisibility(VISIBLE);
				} else {
					list.setVisibility(VISIBLE);
					textView.setVisibility(GONE);
				}
			}

		});
	}

	/**
	 * This must run before the list draws any row, because the adapter's getView reads the row
	 * background colour from the theming stored here.
	 */
	@Override
	public void applyTheme(SearchableListTheming theming) {
		ListView list = (ListView) findViewById(R.id.list);
		SearchableListAdapter adapter = (SearchableListAdapter)list.getAdapter();
		adapter.applyTheme(theming);
		
	}

	/**
	 * Blocks are appended without clearing filterContent first, so repeated calls add more
	 * children. Each block must be both an AndroidBlockView and a FilterBlockView. It is detached
	 * from any earlier parent, because a view can only have one parent, and it reports changes to
	 * the receiver.
	 */
	@Override
	public void showFilterBlocks(BlockViewCollection blockViews,
			final SearchableListFilterChangedReceiver receiver) {
		ViewGroup filterContent = (ViewGroup) findViewById(R.id.filterContent);
		for (BlockView blockView : blockViews) {
			AndroidBlockView androidBlockView = (AndroidBlockView) blockView;
			// Remove the current view
			ViewGroup parent = (ViewGroup) androidBlockView.getParent();
			if (parent != null) {
				parent.removeView(androidBlockView);
			}
			FilterBlockView filterBlockView = (FilterBlockView) androidBlockView;
			filterBlockView.listenForChanges(receiver);
			filterContent.addView(androidBlockView);
		}
				
	}

	@Override
	public void setFilterLabel(String text) {
		((TextView) findViewById(R.id.chosen_filter_label)).setText(text);
	}

	@Override
	public void setNumberActiveFilters(String number) {
		((TextView) findViewById(R.id.chosen_filter_label_number)).setText(number);
		
	}

	/**
	 * The filter title is the text of the filter button itself.
	 */
	@Override
	public void setFilterTitle(String text) {
		((TextView) findViewById(R.id.filterButton)).setText(text);
	}

	/**
	 * These colour, font and image setters cast their arguments to the Android implementations, so
	 * only AndroidColor, AndroidFont and AndroidImage instances may be passed.
	 */
	@Override
	public void setFilterLabelColor(InvitadoColor color) {
		((TextView) findViewById(R.id.chosen_filter_label)).setTextColor(((AndroidColor) color).toAndroidColor());
	}

	@Override
	public void setNumberActiveFiltersColor(InvitadoColor color) {
		((TextView) findViewById(R.id.chosen_filter_label_number)).setTextColor(((AndroidColor) color).toAndroidColor());
	}

	@Override
	public void setFilterTitleColor(InvitadoColor color) {
		((TextView) findViewById(R.id.filterButton)).setTextColor(((AndroidColor) color).toAndroidColor());
	}

	/**
	 * A font sets both the typeface and the text size of the target view.
	 */
	@Override
	public void setFilterLabelFont(InvitadoFont font) {
		((TextView) findViewById(R.id.chosen_filter_label)).setTypeface(((AndroidFont) font).getFont());
		((TextView) findViewById(R.id.chosen_filter_label)).setTextSize(((AndroidFont) font).getSize());
	}

	@Override
	public void setNumberActiveFiltersFont(InvitadoFont font) {
		((TextView) findViewById(R.id.chosen_filter_label_number)).setTypeface(((AndroidFont) font).getFont());
		((TextView) findViewById(R.id.chosen_filter_label_number)).setTextSize(((AndroidFont) font).getSize());
		
	}

	@Override
	public void setFilterTitleFont(InvitadoFont font) {
		((TextView) findViewById(R.id.filterButton)).setTypeface(((AndroidFont) font).getFont());
		((TextView) findViewById(R.id.filterButton)).setTextSize(((AndroidFont) font).getSize());
	}

	@Override
	public void setFilterIcon(Image image) {
		((ImageView) findViewById(R.id.filter_icon)).setImageBitmap(((AndroidImage) image).toBitmap());
	}

	@Override
	public void setButtonBackgroundColor(InvitadoColor color) {
		// Colours the container around the apply button; setButtonColor colours the button itself.
		findViewById(R.id.filterApplyButtonContainer).setBackgroundColor(((AndroidColor) color).toAndroidColor());
	}

	@Override
	public void setButtonColor(InvitadoColor color) {
		findViewById(R.id.filterApplyButton).setBackgroundColor(((AndroidColor) color).toAndroidColor());
	}

	@Override
	public void setButtonTextColor(InvitadoColor color) {
		((TextView) findViewById(R.id.filterApplyButton)).setTextColor(((AndroidColor) color).toAndroidColor());
	}

	@Override
	public void setButtonFont(InvitadoFont font) {
		((TextView) findViewById(R.id.filterApplyButton)).setTypeface(((AndroidFont) font).getFont());
		((TextView) findViewById(R.id.filterApplyButton)).setTextSize(((AndroidFont) font).getSize());
	}

	@Override
	public void setButtonText(String text) {
		// The label is kept so updateResultCount can rebuild the text. Until then the button shows
		// the bare label, and a later setButtonText drops the count until the next update.
		filterButtonText = text;
		((TextView) findViewById(R.id.filterApplyButton)).setText(filterButtonText);
	}

	@Override
	public void setFilterBackgroundColor(InvitadoColor color) {
		// Background of the whole filter screen, the view that toggleFilterScreen shows and hides.
		findViewById(R.id.searchable_list_filter).setBackgroundColor(((AndroidColor) color).toAndroidColor());
	}

	@Override
	public void setClearFilterText(String text) {
		((TextView) findViewById(R.id.filterClearButton)).setText(text);
		
	}

	@Override
	public void setClearFilterColor(InvitadoColor color) {
		((TextView) findViewById(R.id.filterClearButton)).setTextColor(((AndroidColor) color).toAndroidColor());
	}

	@Override
	public void setClearFilterFont(InvitadoFont font) {
		((TextView) findViewById(R.id.filterClearButton)).setTypeface(((AndroidFont) font).getFont());
		((TextView) findViewById(R.id.filterClearButton)).setTextSize(((AndroidFont) font).getSize());
	}

	@Override
	public void setDetailTitleText(String text) {
		((TextView) findViewById(R.id.filterDetailTitle)).setText(text);
	}

	@Override
	public void setDetailTitleColor(InvitadoColor color) {
		((TextView) findViewById(R.id.filterDetailTitle)).setTextColor(((AndroidColor) color).toAndroidColor());
	}

	@Override
	public void setDetailTitleFont(InvitadoFont font) {
		((TextView) findViewById(R.id.filterDetailTitle)).setTypeface(((AndroidFont) font).getFont());
		((TextView) findViewById(R.id.filterDetailTitle)).setTextSize(((AndroidFont) font).getSize());
	}

	/**
	 * The close icon is the image of the cancel button.
	 */
	@Override
	public void setCloseFilterIcon(Image image) {
		((ImageView) findViewById(R.id.filterCancelButton)).setImageBitmap(((AndroidImage) image).toBitmap());
	}

	@Override
	public void updateResultCount(Integer count) {
		// The count must not be null, since toString is called on it. For example, label "Apply"
		// and count 12 give "Apply (12)".
		countFilterResults = count.toString();
		updateButtonText();	
	}
	
	private void updateButtonText() {
		((TextView) findViewById(R.id.filterApplyButton)).setText(filterButtonText + " (" + countFilterResults + ")");
	}

}
