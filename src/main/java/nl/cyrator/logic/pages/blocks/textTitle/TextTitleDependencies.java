package nl.cyrator.logic.pages.blocks.textTitle;

import nl.cyrator.logic.theming.ThemingProvider;

/**
 * Holds the theming provider used when building title theming.
 */
public class TextTitleDependencies {
	public final ThemingProvider themingProvider;

	/**
	 * Constructor for TextsTitle Dependencies
	 *
	 * @param themingProvider Provider which can get the theming
	 */
	public TextTitleDependencies(ThemingProvider themingProvider) {
		this.themingProvider = themingProvider;
	}
}
