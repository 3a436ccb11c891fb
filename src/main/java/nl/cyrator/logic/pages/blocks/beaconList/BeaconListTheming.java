/*
 * Resolves the separator colour of a beacon list. It asks the current theme, fetched on every
 * call, for the beaconList.separator key under the block's custom class, with PRIMARY as the base
 * colour.
 */
package nl.cyrator.logic.pages.blocks.beaconList;

import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

public class BeaconListTheming {
	private final ThemingProvider themingProvider;
	private final String customClass;

	public BeaconListTheming(ThemingProvider themingProvider, String customClass) {
		this.themingProvider = themingProvider;
		this.customClass = customClass;
	}

	public InvitadoColor getSeparatorColor() {
		return themingProvider.provide().getColor(customClass, "beaconList.separator",
				Theming.BaseColor.PRIMARY);
	}
}
