package nl.cyrator.logic.theming.stores;

import nl.cyrator.logic.theming.Theming;

/**
 * A store for color/image/font combinations denoting the theme of the application.
 */
public interface ThemingStore {

	/**
	 * Returns the current theme; how and when it is loaded depends on the implementation.
	 */
	public Theming retrieve();
	
}
