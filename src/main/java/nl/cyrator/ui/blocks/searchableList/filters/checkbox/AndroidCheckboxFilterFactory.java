/*
 * Creates the Android view of a checkbox filter by inflating block_checkbox_filter in the main
 * screen. The logic then fills that view through the CheckboxFilterView methods.
 */
package nl.cyrator.ui.blocks.searchableList.filters.checkbox;

import android.view.View;

import nl.cyrator.logic.messagebus.MessageBus;
import nl.cyrator.logic.pages.contexts.BaseContext;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.blocks.AndroidViewFactory;
import nl.cyrator.ui.blocks.AndroidViewFactoryFactory;

/**
 * A ViewFactory which creates instances of {@link AndroidCheckboxFilterView}s.
 * 
 */
public class AndroidCheckboxFilterFactory implements AndroidViewFactory {

	private final AndroidMainScreen activity;

	/**
	 * Constructor. Only the activity is needed: the option views are built by the logic and handed
	 * to the view through showOptions.
	 * @param activity 
	 * 			the activity this view will be inflated in
	 * @param factory 
	 * 			the factory for creating views
	 * @param context 
	 * 			The context of the page on which this view will be created.
	 * @param messageBus 
	 * 			the message bus
	 */
	public AndroidCheckboxFilterFactory(AndroidMainScreen activity, AndroidViewFactoryFactory factory, BaseContext context, MessageBus messageBus) {
		this.activity = activity;
	}

	@Override
	public AndroidBlockView createView() {
		// Inflated with no parent, so the caller must attach it; the layout's root must be an
		// AndroidBlockView, or the cast throws ClassCastException.
		return (AndroidBlockView) View.inflate(activity, R.layout.block_checkbox_filter, null);
	}

}
