/*
 * Carries the theming provider that list title blocks hand on to ListTitleTheming.
 */
package nl.cyrator.logic.pages.blocks.listTitle;

import nl.cyrator.logic.theming.ThemingProvider;

public class ListTitleDependencies {

	public final ThemingProvider themingProvider;

	public ListTitleDependencies(final ThemingProvider themingProvider) {
		this.themingProvider = themingProvider;
	}

}
