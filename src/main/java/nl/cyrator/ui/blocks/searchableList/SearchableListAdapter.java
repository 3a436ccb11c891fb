/*
 * List adapter for the searchable list. It keeps its own item collection instead of the
 * superclass's backing list and overrides the count, section lookups and row creation. When
 * sections are shown, replaceItems flattens the collection into one list in which each header
 * String comes before its section's items, and the row and section index methods read that list.
 * Each row is rebuilt in getView from the block views its item creates, and after any data change
 * the section titles and showIndex are passed to the data set listener. applyTheme must run before
 * rows are drawn.
 */
package nl.cyrator.ui.blocks.searchableList;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import nl.cyrator.logic.messagebus.MessageBus;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.searchableList.SearchableListItem;
import nl.cyrator.logic.pages.blocks.searchableList.SearchableListItemCollection;
import nl.cyrator.logic.pages.blocks.searchableList.SearchableListTheming;
import nl.cyrator.logic.pages.blocks.searchableList.listeners.SearchableListItemClickListener;
import nl.cyrator.logic.pages.contexts.BaseContext;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.blocks.AndroidThreadHandler;
import nl.cyrator.ui.blocks.AndroidViewFactoryFactory;
import nl.cyrator.ui.logic.theming.AndroidColor;

/**
 * The custom list adapter used by the SearchableList
 *
 */
@SuppressLint("ClickableViewAccessibility")
public class SearchableListAdapter extends ArrayAdapter<SearchableListItem> implements SectionIndexer {
	private final AndroidMainScreen activity;
	private final AndroidViewFactoryFactory factory;
	private final BaseContext context;
	private final MessageBus messageBus;
	private final SearchableListDataSetListener dataSetListener;
	
	/**
	 * Replaced as a whole by replaceItems; the adapter never edits it.
	 */
	private SearchableListItemCollection items;
	private boolean showSections;
	private SearchableListTheming theming;
	/**
	 * Only rebuilt and read while showSections is true. For example, sections A with items a1 and
	 * a2 and B with item b1 give ["A", a1, a2, "B", b1], a count of 5.
	 */
	private ArrayList<Object> itemsWithSections = new ArrayList<Object>();
	private boolean showIndex = false;
	private Set<SearchableListItemClickListener> itemClicklisters;

	private SearchableListAdapter(AndroidMainScreen activity,SearchableListItemCollection collection, AndroidViewFactoryFactory factory,
			BaseContext context, MessageBus messageBus, SearchableListDataSetListener dataSetListener) {
		// The superclass gets the list of an empty collection; rows come from items or
		// itemsWithSections through the overridden getCount and getView.
		super(activity, R.layout.sub_searchable_list_item, collection.getAllAsList());
		this.activity = activity;
		this.factory = factory;
		this.context = context;
		this.messageBus = messageBus;
		this.dataSetListener = dataSetListener;
		this.items = collection;
		this.itemClicklisters = new HashSet<SearchableListItemClickListener>();
	}
	
	public SearchableListAdapter(AndroidMainScreen activity,AndroidViewFactoryFactory factory,BaseContext context,
			MessageBus messageBus, SearchableListDataSetListener dataSetListener) {
		
		this(activity, new SearchableListItemCollection(), factory, context, messageBus, dataSetListener);
	}

	/**
	 * Header rows are exactly the entries of the flat list that hold a String.
	 */
	private boolean isSection(int position){
		if(showSections){
			return itemsWithSections.get(position) instanceof String;
		}else{
			return false;
		}
	}
	
	@Override
	public int getCount() {
		if(showSections){
			return itemsWithSections.size();
		}else{
			return items.size();
		}
	}
	
	@Override
	public Object[] getSections() {
		return items.getSections();
	}	

	/**
	 * With sections, each earlier section adds one header row, so the position is the item index
	 * plus sectionIndex. In the example above, if indexForSection(1) returns 2, the header "B" is
	 * at 2 + 1 = 3.
	 */
	@Override
	public int getPositionForSection(int sectionIndex) {
		if(showSections){
			return items.indexForSection(sectionIndex)+sectionIndex;
		}else{
			return items.indexForSection(sectionIndex);
		}
	}

	@Override
	public int getSectionForPosition(int position) {
		if(showSections){
			// Starts at -1 so the first header reached brings it to section 0. Position 4 in the
			// example passes headers at 0 and 3, giving section 1.
			int sectionCount=-1;
			for(int i = 0;position < itemsWithSections.size();i++){
				if(itemsWithSections.get(i) instanceof String){
					sectionCount++;
				}
				
				if(i == position){
					return sectionCount;
				}
			}
		}
		// Without sections, positions are plain item indexes and the collection maps them itself.
		return items.sectionForIndex(position);
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.sub_searchable_list_item, parent, false);
		}
		
		ViewGroup contentContainer = (ViewGroup) convertView.findViewById(R.id.content);
		contentContainer.removeAllViews();
		// A recycled row may carry a previous item's touch listener. It is cleared so header rows,
		// and rows with no listeners, do not fire it.
		convertView.setOnTouchListener(null);

		if(isSection(position)){
			TextView titleView = new TextView(getContext());
			// The header's title is looked up by section number, which is counted from the headers
			// up to this position.
			int sectionID = getSectionForPosition(position);
			String title = items.titleForHeaderInSection(sectionID);
			titleView.setText(title);
			contentContainer.addView(titleView);
			
		}else {
			SearchableListItem item;
			if(showSections){
				item = (SearchableListItem) itemsWithSections.get(position);
			}else{
				item = (SearchableListItem) items.getAllAsList().get(position);
			}
			// The item creates new block views each time its row is bound. Each is detached from
			// any old parent before being added, since a view can only have one parent.
			BlockViewCollection viewCollection = item.createContent(new AndroidThreadHandler(activity), factory, context, messageBus);
	
			for (BlockView view : viewCollection) {
				AndroidBlockView androidView = (AndroidBlockView) view;
	
				// Remove the current view
				ViewGroup parent1 = (ViewGroup) androidView.getParent();
				if (parent1 != null) {
					parent1.removeView(androidView);
				}
				contentContainer.addView(androidView);
			}
			
			// Each pass replaces the previous touch listener, so only the last listener in the set
			// is used. An empty set leaves the row without a touch listener. The touch is
			// always consumed, and the click fires on ACTION_UP.
			for(final SearchableListItemClickListener listener : itemClicklisters){
				final SearchableListItem finalItem = item;
				convertView.setOnTouchListener(new View.OnTouchListener() {
					
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch (event.getAction()) {
						case MotionEvent.ACTION_UP:
							listener.clicked(finalItem);
							break;

						default:
							break;
						}
						return true;
					}
				});
			}
		}
		
		// Every row, header or item, gets the theme's background, so theming must be set or this
		// call fails.
		AndroidColor androidColor = (AndroidColor) theming.getBackgroundColor();
		androidColor.applyBackgroundColor(convertView);
		
		return convertView;
	}
	
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		// Runs after the superclass notification. The getSections result is cast to String[], so
		// the collection must return a String array.
		dataSetListener.onDataSetChanged((String[]) items.getSections(), showIndex);
	}
	
	@Override
	public void notifyDataSetInvalidated() {
		super.notifyDataSetInvalidated();
		dataSetListener.onDataSetInvalidated();
	}
	
	/**
	 * State is assigned before the flat list is rebuilt, so the rebuild reads the new collection.
	 * With sections off, itemsWithSections keeps its old contents, but they are not read while
	 * showSections is false.
	 */
	public void replaceItems(SearchableListItemCollection items,boolean showIndex,boolean showSections, Set<SearchableListItemClickListener> itemClicklisters) {
		this.showIndex = showIndex;
		this.showSections = showSections;
		this.items = items;
		this.itemClicklisters = itemClicklisters;
		
		if(this.showSections){
			itemsWithSections.clear();
			int position=0;
			for(int sectionNr=0; sectionNr<this.items.countSections();sectionNr++){
				// position always equals the list size here, so each add appends: a header, then
				// its items in order.
				itemsWithSections.add(position++,this.items.titleForHeaderInSection(sectionNr));
				for(int itemNr=0;itemNr < this.items.sizeInSection(sectionNr);itemNr++){
					itemsWithSections.add(position++,this.items.get(sectionNr, itemNr));
				}
			}
		}
		notifyDataSetChanged();
	}

	public void applyTheme(SearchableListTheming theming) {
		this.theming = theming;
	}
}
