package nl.cyrator.logic.pages.blocks.text;

import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

/**
 * Class for the theming in a Text Block
 */
public class TextTheming {
	private final ThemingProvider themingProvider;
	private final String customClass;

	/**
	 * Constructor of Textings Theming
	 *
	 * @param themingProvider Provider which can give the theming
	 * @param customClass The CustomClass of the Text Block
	 */
	public TextTheming(ThemingProvider themingProvider, String customClass) {
		this.themingProvider = themingProvider;
		this.customClass = customClass;
	}

	/**
	 * @return The Color of the Text in a Text Block
	 */
	public InvitadoColor getTextColor() {
		// Resolves the colour for key "text.text" under the custom class, falling back to the
		// default font colour.
		return themingProvider.provide().getColor(
				this.customClass,
				"text.text",
				Theming.BaseColor.DEFAULT_FONT
		);
	}

	/**
	 * @return The Font of the Text in a Text Block
	 */
	public InvitadoFont getTextFont() {
		// Resolves the font for "text.text", falling back to the primary font at size 14.
		return themingProvider.provide().getFont(
				this.customClass,
				"text.text",
				Theming.BaseFont.PRIMARY,
				14
		);
	}
}
