/*
 * Groups the guest, image and theming providers for my-visit status blocks. The block passes this
 * object on to both its click receiver and its API call.
 */
package nl.cyrator.logic.pages.blocks.myvisitstatus;

import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.theming.ThemingProvider;

public class MyVisitStatusDependencies {

	public final GuestProvider guestProvider;
	public final ImageProvider imageProvider;
	public final ThemingProvider themingProvider;

	public MyVisitStatusDependencies(final GuestProvider guestProvider, final ImageProvider imageProvider,
			final ThemingProvider themingProvider) {
		this.guestProvider = guestProvider;
		this.imageProvider = imageProvider;
		this.themingProvider = themingProvider;
	}

}
