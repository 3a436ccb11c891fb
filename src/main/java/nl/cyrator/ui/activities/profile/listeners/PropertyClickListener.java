package nl.cyrator.ui.activities.profile.listeners;

import android.view.View;

import nl.cyrator.logic.guests.Property;
import nl.cyrator.ui.activities.profile.ProfileActivity;
import nl.cyrator.ui.activities.profile.PropertyBlock;

/**
 * This {@link View.OnClickListener} is to be attached to
 * {@link Property} objects on the profile screen. It toggles the editing
 * mode of the property when the user clicks it (<code>false</code> by
 * default).
 * 
 */
public class PropertyClickListener implements View.OnClickListener {

	/**
	 * Indicates whether the {@link Property} to which this
	 * {@link View.OnClickListener} is attached is in editing mode.
	 */
	private boolean isEditing = false;

	/**
	 * The {@link ProfileActivity} to communicate to about editing properties.
	 */
	private final ProfileActivity activity;

	/**
	 * The {@link Property} that this {@link PropertyClickListener} is
	 * linked to.
	 */
	private final Property property;

	/**
	 * The {@link PropertyBlock} that displays the property on the screen.
	 */
	private final PropertyBlock block;

	/**
	 * Instantiates this {@link PropertyClickListener} with the given
	 * {@link ProfileActivity}, it's {@link Property} and {@link PropertyBlock}.
	 * 
	 * @param activity
	 *            the {@link ProfileActivity} to communicate to about
	 *            editing properties
	 * @param property
	 *            the {@link Property} that this {@link PropertyClickListener}
	 *            is linked to
	 * @param block
	 *            the {@link PropertyBlock} that displays the property
	 */
	public PropertyClickListener(ProfileActivity activity, Property property,
			PropertyBlock block) {
		// The fields are set before registering, so the activity receives a fully built block.
		this.activity = activity;
		this.property = property;
		this.block = block;
		// Registration happens once per listener, at construction, for the block this listener
		// belongs to.
		activity.registerClickListener(this.block);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View arg0) {
		// The flag is flipped before the activity is told, so isEditing() already gives the new
		// state during propertyClicked. It starts as false, and each click flips it, so
		// odd-numbered clicks enter editing.
		isEditing = !isEditing;
		activity.propertyClicked(property, this, block);
	}

	/**
	 * Gets a value indicating whether the {@link Property} to which this
	 * {@link PropertyClickListener} is attached, is in editing mode.
	 * 
	 * @return <code>true</code> if the {@link Property} to which this
	 *         {@link PropertyClickListener} is attached, is in editing mode;
	 *         <code>false</code> otherwise
	 */
	public boolean isEditing() {
		return isEditing;
	}

}
