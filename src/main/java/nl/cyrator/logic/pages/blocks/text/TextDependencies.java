package nl.cyrator.logic.pages.blocks.text;

import nl.cyrator.logic.theming.ThemingProvider;

/**
 * Holds the theming provider shared by text blocks, passed in by the factory.
 */
public class TextDependencies {
	public final ThemingProvider themingProvider;

	/**
	 * Constructor for Text Dependencies
	 *
	 * @param themingProvider Provider which can get the theming
	 */
	public TextDependencies(ThemingProvider themingProvider) {
		this.themingProvider = themingProvider;
	}
}
