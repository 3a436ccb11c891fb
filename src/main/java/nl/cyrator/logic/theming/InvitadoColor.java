package nl.cyrator.logic.theming;

import java.io.Serializable;

/**
 * General class that represents a colour in a specific library
 */
public interface InvitadoColor extends Serializable {
	/**
	 * Make this color lighter
	 * @param percentage the amount of percentage this color should be lighter
	 */
	InvitadoColor lighter(Float percentage);
	
	/**
	 * Make this color darker
	 * @param percentage the amount of percentage this color should be darker
	 */
	InvitadoColor darker(Float percentage);
	
	/**
	 * Make this colour transparent
	 * @param alpha The amount of alpha this colour should have (between 0 and 1, where 0 is transparent)
	 * @return The colour (with new alpha setting)
	 */
	InvitadoColor transparent(Float alpha);

	/**
	 * Check whether this color is a gradient
	 * @return Boolean
	 */
	boolean isGradient();
}
