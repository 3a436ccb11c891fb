/*
 * Turns the outcomes of a profile save into OnProfileStatusChangeListener calls, each posted
 * through the ThreadHandler instead of made on the calling thread. Dialog texts come from
 * Language, and dialog colors come from Settings keys passed through the ColorPicker. The
 * construction time is kept so that onError can delay its report.
 */
package nl.cyrator.logic.screens.profile.api;

import java.util.Timer;
import java.util.TimerTask;

import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.guests.Property;
import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.passbook.PassbookProvider;
import nl.cyrator.logic.screens.profile.listeners.OnProfileStatusChangeListener;
import nl.cyrator.logic.settings.Language;
import nl.cyrator.logic.settings.Settings;
import nl.cyrator.logic.theming.ColorPicker;

public class ProfileApiCallback {
	private final ThreadHandler handler;
	
	private final OnProfileStatusChangeListener listener;
	private final ColorPicker colorPicker;
	private final long start;
	/**
	 * Passed unchanged to onChangeSuccessful.
	 */
	private final boolean close;
	
	public ProfileApiCallback(ThreadHandler handler, OnProfileStatusChangeListener listener, ColorPicker colorPicker, boolean close) {
		this.handler = handler;
		this.listener = listener;
		this.colorPicker = colorPicker;
		this.start = System.currentTimeMillis();
		this.close = close;
	}
	
	public void onSuccess(final Guest guest, final PassbookProvider passbookProvider) {
		this.handler.run(new Runnable() {
			@Override
			public void run() {
				// When a passbook is available it is prefetched and its data handed to
				// onChangePassbook before onChangeSuccessful runs, so the listener gets the new
				// passbook first.
				if(passbookProvider.isAvailable()) {
			    	passbookProvider.prefetch(null);
			    	listener.onChangePassbook(passbookProvider.getData());
			    }
				listener.onChangeSuccessful(guest, Language.get("profile_profile_succes_text"), close);
			}
		});
	}
	
	public void onRequiredPropertyError(final Property property) {
		
		this.handler.run(new Runnable() {
			@Override
			public void run() {
				// Uses the same error dialog title and color settings as onError, with the
				// required-property message and the missing Property.
				listener.onPropertyMissing(property, Language.get("profile_profile_error_dialog_title"), Language.get("profile_property_required"), Language.get("profile_property_required_back_button_text"), colorPicker.getColor(Settings.get("profile_profile_error_dialog_background_color")), colorPicker.getColor(Settings.get("profile_profile_error_dialog_font_color")));
			}
		});
	}
	
	public void onError() {
		// Show the error no sooner than one second after this callback was created
		long min = 1000;
        // Example: an error 300 ms after construction waits 1000 - 300 = 700 ms; one 2500 ms after
        // construction gives -1500, which is clamped to 0 so the task runs at once.
        long left = Math.max(0, min - (System.currentTimeMillis() - this.start));
		
		// Each call creates its own Timer, and the scheduled task still posts the listener call
		// through the handler.
		Timer timer = new Timer();
		timer.schedule(new TimerTask(){
			@Override
			public void run() {
				handler.run(new Runnable() {
					@Override
					public void run() {
						listener.onChangeError(Language.get("profile_profile_error_dialog_title"), Language.get("profile_profile_error_dialog_could_not_save"), Language.get("profile_profile_error_dialog_could_not_save_back_button_text"), colorPicker.getColor(Settings.get("profile_profile_error_dialog_background_color")), colorPicker.getColor(Settings.get("profile_profile_error_dialog_font_color")));	
					}
				});
			}
		}, left);
	}
	
	public void onLoading() {
		this.handler.run(new Runnable() {
			@Override
			public void run() {
				listener.onChangeLoading();
			}
		});
	}
}
