package nl.cyrator.ui.blocks.searchableList;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import nl.cyrator.logic.messagebus.MessageBus;
import nl.cyrator.logic.pages.contexts.BaseContext;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.blocks.AndroidViewFactory;
import nl.cyrator.ui.blocks.AndroidViewFactoryFactory;

/**
 * A ViewFactory which creates instances of
 * {@link AndroidSearchableListView}s. The views created use the {@link SearchableListAdapter}
 * as their adapter.
 * 
 */
public class AndroidSearchableListViewFactory implements AndroidViewFactory{
	
	private final AndroidMainScreen activity;
	private final AndroidViewFactoryFactory factory;
	private final BaseContext context;
	private final MessageBus messageBus;

	/**
	 * Constructor.
	 * @param activity 
	 * 			the activity this view will be inflated in
	 * @param factory 
	 * 			The factory for creating views for the list items.
	 * @param context 
	 * 			The context of the page on which this view will be created.
	 * @param messageBus 
	 * 			the message bus
	 */
	public AndroidSearchableListViewFactory(AndroidMainScreen activity, AndroidViewFactoryFactory factory, BaseContext context, MessageBus messageBus) {
		this.activity = activity;
		this.factory = factory;
		this.context = context;
		this.messageBus = messageBus;
	}
	
	@Override
	public AndroidBlockView createView() {
		// Pull-to-refresh starts disabled. listenForRefresh turns it on only when a receiver
		// exists.
		AndroidBlockView view = (AndroidBlockView) View.inflate(activity, R.layout.block_searchable_list, null);
		SwipeRefreshLayout refreshableView = (SwipeRefreshLayout) view.findViewById(R.id.list_refreshable);
		refreshableView.setEnabled(false);		
		ListView list = (ListView) view.findViewById(R.id.list);
		// The view is passed into the data-set listener so adapter changes can update it, for
		// example its index.
		list.setAdapter(new SearchableListAdapter(activity, factory, context, messageBus, new SearchableListDataSetListener(view)));
		return view;
	}

}
