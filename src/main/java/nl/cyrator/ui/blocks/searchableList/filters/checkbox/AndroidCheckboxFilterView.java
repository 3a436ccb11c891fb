/*
 * Shows a checkbox filter on Android: a themed label above a container, checkbox_filter_options,
 * that holds the option views handed over by the logic. showOptions fills the container and gives
 * each option the change listener. resetFilters and listenForChanges then walk the container's
 * children, so they reach exactly the options placed there. Theming arrives through the label
 * setters rather than applyTheme.
 */
package nl.cyrator.ui.blocks.searchableList.filters.checkbox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.searchableList.filters.FilterBlockView;
import nl.cyrator.logic.pages.blocks.searchableList.filters.checkbox.CheckboxFilterTheming;
import nl.cyrator.logic.pages.blocks.searchableList.filters.checkbox.CheckboxFilterView;
import nl.cyrator.logic.pages.blocks.searchableList.filters.checkbox.listeners.CheckboxFilterChangeListener;
import nl.cyrator.logic.pages.blocks.searchableList.filters.checkbox.option.CheckboxOptionFilterView;
import nl.cyrator.logic.pages.blocks.searchableList.filters.receivers.SearchableListFilterChangedReceiver;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.logic.theming.AndroidFont;

/**
 * Android implementation of {@link CheckboxFilterView}: a label above the option views. Reset and
 * change listening are passed on to the options, which hold the checkboxes.
 * 
 */
public class AndroidCheckboxFilterView extends AndroidBlockView implements CheckboxFilterView {

	public AndroidCheckboxFilterView(Context context) {
		super(context);
	}

	public AndroidCheckboxFilterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AndroidCheckboxFilterView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * The theming only holds the label colour and font, which arrive through setLabelColor and
	 * setLabelFont.
	 */
	@Override
	public void applyTheme(CheckboxFilterTheming theming) {
	}

	@Override
	public void showLabel(String label) {
		((TextView) findViewById(R.id.checkbox_filter_label)).setText(label);
	}

	/**
	 * The logic never gives the option views their listener, so it is handed to each of them here.
	 * Every option must be both an AndroidBlockView and a CheckboxOptionFilterView.
	 */
	@Override
	public void showOptions(BlockViewCollection options, CheckboxFilterChangeListener changeListener) {
		ViewGroup optionContent = (ViewGroup) findViewById(R.id.checkbox_filter_options);
		for (BlockView option : options) {
			// The casts assume every option is an Android view; an option of any other kind throws
			// ClassCastException.
			AndroidBlockView androidOption = (AndroidBlockView) option;
			// Remove the current view
			ViewGroup parent = (ViewGroup) androidOption.getParent();
			// An Android view can have only one parent, and addView throws IllegalStateException
			// otherwise, so an option still attached elsewhere, for example by an earlier
			// showOptions call, is detached first.
			if (parent != null) {
				parent.removeView(androidOption);
			}
			((CheckboxOptionFilterView) option).setListener(changeListener);
			// Options are appended in collection order, after any children already in the
			// container.
			optionContent.addView(androidOption);
		}
	}

	@Override
	public void setLabelColor(InvitadoColor color) {
		((TextView) findViewById(R.id.checkbox_filter_label)).setTextColor(((AndroidColor) color).toAndroidColor());
	}

	@Override
	public void setLabelFont(InvitadoFont font) {
		((TextView) findViewById(R.id.checkbox_filter_label)).setTypeface(((AndroidFont) font).getFont());
		((TextView) findViewById(R.id.checkbox_filter_label)).setTextSize(((AndroidFont) font).getSize());
	}

	@Override
	public void resetFilters() {
		ViewGroup optionContent = (ViewGroup) findViewById(R.id.checkbox_filter_options);
		// Each child is cast to FilterBlockView, so only option views may be added to this
		// container.
		for (int i = 0; i < optionContent.getChildCount(); i++) {
			((FilterBlockView) optionContent.getChildAt(i)).resetFilters();
		}
	}

	/**
	 * Runs after showOptions, so every option is already in place.
	 */
	@Override
	public void listenForChanges(SearchableListFilterChangedReceiver receiver) {
		ViewGroup optionContent = (ViewGroup) findViewById(R.id.checkbox_filter_options);
		// Every option gets the same receiver.
		for (int i = 0; i < optionContent.getChildCount(); i++) {
			((FilterBlockView) optionContent.getChildAt(i)).listenForChanges(receiver);
		}
	}

}
