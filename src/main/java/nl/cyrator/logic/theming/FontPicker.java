package nl.cyrator.logic.theming;

/**
 * Provides an interface for a font picker
 *
 */
public interface FontPicker {
    /**
     * Picks a font by the given identifier
     * @param identifier The identifier to find the font
     * @return The font associated with that identifier
     */
	InvitadoFont getFont(String[] identifier);
	/**
	 * Same lookup as getFont, but the resulting font is given the requested size.
	 */
	InvitadoFont getFontWithSize(String[] identifier, int size);
}
