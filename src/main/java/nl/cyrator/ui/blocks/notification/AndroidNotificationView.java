/*
 * Presents a notification block as a single switch, the view with id toggle, and hands its on/off
 * state to a NotificationClickReceiver. listenForClick stores the receiver and attaches a
 * listener, so later user toggles reach receiver.update. click calls the stored receiver directly
 * and needs listenForClick to have run first. The other methods set the switch's label, checked
 * state, colours, font and enabled flag.
 */
package nl.cyrator.ui.blocks.notification;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.Switch;

import nl.cyrator.logic.pages.blocks.notification.NotificationTheming;
import nl.cyrator.logic.pages.blocks.notification.NotificationView;
import nl.cyrator.logic.pages.blocks.notification.receivers.NotificationClickReceiver;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.logic.theming.AndroidFont;

public class AndroidNotificationView extends AndroidBlockView implements NotificationView {

	/**
	 * Set only by listenForClick. It stays null until then, so click before listenForClick throws
	 * a NullPointerException.
	 */
	private NotificationClickReceiver receiver;

	public AndroidNotificationView(final Context context) {
		super(context);
	}

	public AndroidNotificationView(final Context context, final AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	public AndroidNotificationView(final Context context, final AttributeSet attributeSet, final int defStyle) {
		super(context, attributeSet, defStyle);
	}

	@Override
	public void listenForClick(final NotificationClickReceiver receiver) {
		this.receiver = receiver;
		((Switch) findViewById(R.id.toggle)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				receiver.update(isChecked);
			}
		});
	}

	@Override
	public void showContent(final String text) {
		((Switch) findViewById(R.id.toggle)).setText(text);
	}

	@Override
	public void setInitialState(final boolean state) {
		((Switch) findViewById(R.id.toggle)).setChecked(state);
	}

	@Override
	public void applyTheme(final NotificationTheming theming) {
		Switch switchView = (Switch) findViewById(R.id.toggle);
		// Each cast expects the theming to return the Android colour and font types; any other
		// implementation throws a ClassCastException.
		switchView.setTextColor(((AndroidColor) theming.getTextColor()).toAndroidColor());
		switchView.setTypeface(((AndroidFont) theming.getTextFont()).getFont());
		switchView.setTextSize(((AndroidFont) theming.getTextFont()).getSize());
		switchView.setBackgroundColor(((AndroidColor)theming.getBackgroundColor()).toAndroidColor());
	}

	@Override
	public void click(final boolean state) {
		// Notifies the receiver without changing the switch, so the shown state may differ from
		// the state passed here.
		receiver.update(state);
	}

	@Override
	public void disable() {
		((Switch) findViewById(R.id.toggle)).setEnabled(false);
	}

}
