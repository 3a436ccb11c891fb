/*
 * Carries the theming provider that big button blocks pass into their theming lookups.
 */
package nl.cyrator.logic.pages.blocks.bigButton;

import nl.cyrator.logic.theming.ThemingProvider;

public class BigButtonDependencies {
	public final ThemingProvider themingProvider;

	public BigButtonDependencies(ThemingProvider themingProvider) {
		super();
		this.themingProvider = themingProvider;
	}
}
