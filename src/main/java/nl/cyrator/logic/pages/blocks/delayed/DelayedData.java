/*
 * Holds what a delayed block loads: the URL, the expected type used for positioning, and the GET
 * parameters. getGetParameters completes those parameters in place and returns the same object.
 */
package nl.cyrator.logic.pages.blocks.delayed;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.settings.Settings;

public class DelayedData {
	private final GuestProvider guestProvider;
	public final String expectedType;
	public final String url;
	private final ApiParameters getParameters;

	public DelayedData(GuestProvider guestProvider, String expectedType, String url, 
			ApiParameters getParameters) {
		this.guestProvider = guestProvider;
		this.expectedType = expectedType;
		this.url = url;
		this.getParameters = getParameters;
	}

	public ApiParameters getGetParameters() {
		// guestId is replaced when it is absent or equals "-1": {guestId:"-1"} becomes the current
		// guest's id, and any other value is kept. language comes from Settings only when it is
		// absent. The values stay in this object, so later calls reuse them, except where this
		// check replaces guestId again.
		if(!getParameters.getParams().containsKey("guestId") ||
				getParameters.getParams().get("guestId").equals("-1")) {
			getParameters.put("guestId", guestProvider.provide().getId());
		}
		
		if(!getParameters.getParams().containsKey("language")) {
			getParameters.put("language", Settings.get("language"));
		}
		
		return getParameters;
	}
}
