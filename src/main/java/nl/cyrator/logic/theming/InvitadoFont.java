package nl.cyrator.logic.theming;

/**
 * General class that represents a font in a specific library
 */

public interface InvitadoFont {
	/**
	 * Returns an InvitadoFont, so a call can be chained where a font value is expected.
	 */
	public InvitadoFont setSize(int size);
}
