/*
 * One profile row that switches between showing and editing a single guest value. setProperty must
 * run first: it stores the key and the slider flag, themes the label, value and input, and fills
 * them in. The value is mirrored in three widgets (the shown text, the text input and the switch),
 * and getValue reads back the input or the switch depending on the slider flag.
 */
package nl.cyrator.ui.activities.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import nl.cyrator.logic.guests.Property;
import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.screens.profile.ProfileTheming;
import nl.cyrator.ui.R;
import nl.cyrator.ui.logic.images.AndroidImage;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.logic.theming.AndroidFont;

/**
 * The row for one guest {@link Property} on the profile screen, inflated from
 * profile_property: its label and value, a text field while editing, or a
 * switch for a slider property (value "1" or "0") that can only be changed
 * while editing. Only editable properties show the edit icon.
 */
public class PropertyBlock extends LinearLayout {

	/**
	 * The key of the property in the guest.
	 */
	private String key;

	/**
	 * Set by setProperty and false until then, which makes getValue read the text field.
	 */
	private boolean isSlider;

	public PropertyBlock(Context context) {
		super(context);
	}

	public PropertyBlock(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Fills this row with the property under the given key and themes it.
	 */
	public void setProperty(String key, Property property, ProfileTheming theming) {
		// ProfileActivity matches rows to guest keys with this in getNewGuest and
		// setValueForProperty.
		this.key = key;
		this.isSlider = property.isSlider();

		((AndroidColor) theming.getBlockBackground()).applyBackgroundColor(this);
		TextView label = (TextView) findViewById(R.id.property_label);
		label.setText(property.getLabel());
		label.setTextColor(((AndroidColor) theming.getLabelColor()).toAndroidColor());
		label.setTypeface(((AndroidFont) theming.getLabelFont()).getFont());
		label.setTextSize(((AndroidFont) theming.getLabelFont()).getSize());
		// The shown value and the input share one style, so swapping between them keeps the text
		// looking the same.
		for (int id : new int[] { R.id.property_value, R.id.property_input }) {
			TextView text = (TextView) findViewById(id);
			text.setTextColor(((AndroidColor) theming.getTextInputColor()).toAndroidColor());
			text.setTypeface(((AndroidFont) theming.getTextInputFont()).getFont());
			text.setTextSize(((AndroidFont) theming.getTextInputFont()).getSize());
		}

		if (isSlider) {
			// For a slider, the switch takes the place of the shown text.
			findViewById(R.id.property_value).setVisibility(View.GONE);
			findViewById(R.id.property_switch).setVisibility(View.VISIBLE);
		}
		// Called after the slider swap, so every widget, visible or not, holds the starting value.
		setValue(property.getValue());

		if (property.isEditable()) {
			((ImageView) findViewById(R.id.property_icon)).setImageBitmap(((AndroidImage) theming.getIconEdit()).toBitmap());
		} else {
			findViewById(R.id.property_icon).setVisibility(View.GONE);
		}
	}

	public String getKey() {
		return key;
	}

	/**
	 * The value as edited: the switch state for a slider, otherwise the text
	 * field's text.
	 */
	public String getValue() {
		if (isSlider) {
			// A checked switch reads as 1, so a value stored as true shows checked and is read
			// back as 1.
			return ((Switch) findViewById(R.id.property_switch)).isChecked() ? "1" : "0";
		}
		return ((EditText) findViewById(R.id.property_input)).getText().toString();
	}

	/**
	 * Writes the value into all three widgets so that whichever is visible agrees; only 1 and true
	 * check the switch, and anything else, null included, leaves it off.
	 */
	public void setValue(String value) {
		((Switch) findViewById(R.id.property_switch)).setChecked("1".equals(value) || "true".equals(value));
		((EditText) findViewById(R.id.property_input)).setText(value);
		((TextView) findViewById(R.id.property_value)).setText(value);
	}

	/**
	 * Switches to editing: the text field (or the switch) takes the input and
	 * the icon becomes the given one.
	 */
	public void edit(Image icon) {
		((ImageView) findViewById(R.id.property_icon)).setImageBitmap(((AndroidImage) icon).toBitmap());
		if (isSlider) {
			findViewById(R.id.property_switch).setEnabled(true);
		} else {
			findViewById(R.id.property_value).setVisibility(View.GONE);
			findViewById(R.id.property_input).setVisibility(View.VISIBLE);
			// Focus moves into the input so that typing goes there at once.
			findViewById(R.id.property_input).requestFocus();
		}
	}

	/**
	 * Switches back to showing the edited value, with the given icon.
	 */
	public void show(Image icon) {
		((ImageView) findViewById(R.id.property_icon)).setImageBitmap(((AndroidImage) icon).toBitmap());
		if (isSlider) {
			findViewById(R.id.property_switch).setEnabled(false);
		} else {
			((TextView) findViewById(R.id.property_value)).setText(getValue());
			findViewById(R.id.property_input).setVisibility(View.GONE);
			findViewById(R.id.property_value).setVisibility(View.VISIBLE);
		}
	}
}
