package nl.cyrator.logic.pages.blocks.textTitle;

import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

/**
 * Class for the theming in a TextsTitle Block
 */
public class TextTitleTheming {
	private final ThemingProvider themingProvider;
	private final String customClass;

	/**
	 * Constructor of TextsTitle Theming
	 *
	 * @param themingProvider Provider which can give the theming
	 * @param customClass The CustomClass of the TextsTitle Block
	 */
	public TextTitleTheming(ThemingProvider themingProvider, String customClass) {
		this.themingProvider = themingProvider;
		this.customClass = customClass;
	}

	/**
	 * @return The Color of the Text in a TextsTitle Block
	 */
	public InvitadoColor getTextColor() {
		// Resolves colour for "textTitle.text", falling back to the primary base colour.
		return themingProvider.provide().getColor(
				this.customClass,
				"textTitle.text",
				Theming.BaseColor.PRIMARY
		);
	}

	/**
	 * @return The Font of the Text in a TextsTitle Block
	 */
	public InvitadoFont getTextFont() {
		// Resolves font for "textTitle.text", falling back to bold primary at size 18, larger than
		// body text's 14.
		return themingProvider.provide().getFont(
				this.customClass,
				"textTitle.text",
				Theming.BaseFont.PRIMARY_BOLD,
				18
		);
	}
}
