/*
 * Shows one labelled checkbox and reports taps on it. The filter block sets the value, label,
 * state, listener and theming colours. listenForChanges then wires a tap so the listener learns
 * the value with its new checked state before the receiver hears that something changed. Every
 * setter looks up the same checkbox by id, so it works only once the layout holding it has been
 * inflated.
 */
package nl.cyrator.ui.blocks.searchableList.filters.checkbox.option;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.widget.CompoundButtonCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;

import nl.cyrator.logic.pages.blocks.searchableList.filters.checkbox.listeners.CheckboxFilterChangeListener;
import nl.cyrator.logic.pages.blocks.searchableList.filters.checkbox.option.CheckboxOptionFilterTheming;
import nl.cyrator.logic.pages.blocks.searchableList.filters.checkbox.option.CheckboxOptionFilterView;
import nl.cyrator.logic.pages.blocks.searchableList.filters.receivers.SearchableListFilterChangedReceiver;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.logic.theming.AndroidFont;

/**
 * Android implementation of {@link CheckboxOptionFilterView}: one labelled checkbox for one filter
 * value.
 * 
 */
public class AndroidCheckboxOptionFilterView extends AndroidBlockView implements CheckboxOptionFilterView {

	/**
	 * The filter value this box stands for, sent to the listener on each tap; it is null until
	 * setValue is called.
	 */
	private String value;
	/**
	 * Must be set before the first tap, because the click handler calls it without a null check.
	 */
	private CheckboxFilterChangeListener listener;

	public AndroidCheckboxOptionFilterView(Context context) {
		super(context);
	}

	public AndroidCheckboxOptionFilterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AndroidCheckboxOptionFilterView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * The theming only holds the colours and font, which arrive through the setters.
	 */
	@Override
	public void applyTheme(CheckboxOptionFilterTheming theming) {
	}

	@Override
	public void showLabel(String label) {
		((CheckBox) findViewById(R.id.checkbox_option)).setText(label);
	}

	@Override
	public void setValue(String filter) {
		value = filter;
	}

	@Override
	public void setState(boolean checked) {
		((CheckBox) findViewById(R.id.checkbox_option)).setChecked(checked);
	}

	/**
	 * Set by the parent AndroidCheckboxFilterView in showOptions.
	 */
	@Override
	public void setListener(CheckboxFilterChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public void setCheckboxColor(InvitadoColor color) {
		// ColorStateList.valueOf uses one colour for every state, so checked and unchecked boxes
		// share the tint. The compat helper also applies the tint on older platform versions.
		// Because of the cast, only AndroidColor instances are accepted.
		CompoundButtonCompat.setButtonTintList((CheckBox) findViewById(R.id.checkbox_option), ColorStateList.valueOf(((AndroidColor) color).toAndroidColor()));
	}

	@Override
	public void setLabelColor(InvitadoColor color) {
		((CheckBox) findViewById(R.id.checkbox_option)).setTextColor(((AndroidColor) color).toAndroidColor());
	}

	/**
	 * setTextSize with a plain float reads the size as scaled pixels, so the label follows the
	 * user's text scale.
	 */
	@Override
	public void setLabelFont(InvitadoFont font) {
		((CheckBox) findViewById(R.id.checkbox_option)).setTypeface(((AndroidFont) font).getFont());
		((CheckBox) findViewById(R.id.checkbox_option)).setTextSize(((AndroidFont) font).getSize());
	}

	/**
	 * Unchecks without reporting; the caller resets the filter block itself.
	 */
	@Override
	public void resetFilters() {
		((CheckBox) findViewById(R.id.checkbox_option)).setChecked(false);
	}

	/**
	 * Only taps are reported, not setState or resetFilters: the box's new state goes to the filter
	 * block first, then the receiver updates the result count.
	 */
	@Override
	public void listenForChanges(final SearchableListFilterChangedReceiver receiver) {
		// Final so that the click handler can read the box's state.
		final CheckBox checkbox = (CheckBox) findViewById(R.id.checkbox_option);
		// Replaces any earlier click listener, so only the receiver from the last call is
		// notified.
		checkbox.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The checkbox toggles before its click listener runs, so isChecked already gives
				// the state after the tap.
				listener.onClick(value, checkbox.isChecked());
				receiver.changed();
			}
		});
	}

}
