package nl.cyrator.logic.theming;

import java.util.HashMap;
import java.util.Map;

import nl.cyrator.logic.images.Image;

/**
 * Class that keeps the state of the entire theming
 */

public class Theming {
	// An enum for all the available standard base colors
	public enum BaseColor {
		PRIMARY, PRIMARY_HIGHLIGHT, SECONDARY, SECONDARY_HIGHLIGHT,
		TERTIARY, TERTIARY_HIGHLIGHT, APP_BACKGROUND,
		PRIMARY_BACKGROUND, SECONDARY_BACKGROUND, MENU_BACKGROUND,
		MENU_FONT, SUCCESS_BACKGROUND, SUCCESS_FONT, ERROR_BACKGROUND,
		DEFAULT_FONT, IMAGE_BACKGROUND, MENU_SECTIONDIVIDER, MENU_DIVIDER, RATING_STARS_BACKGROUND,
		MENU_ACTIVE_BACKGROUND, MENU_ACTIVE_FONT, ERROR_FONT
	}

	// An enum for all the available standard base images
	public enum BaseImage {
		NAVIGATIONAL_ICON, NAVIGATIONAL_ICON_HIGHLIGHT, MENU_ICON,
		IOS_BACK_ICON, PROFILE_ICON, PROFILE_EDIT_ICON, PROFILE_DONE_ICON,
		LOGOUT_ICON, SUCCESS_ICON, ERROR_ICON, NOT_FOUND_IMAGE,
		APP_ICON, MENU_BACKGROUND, FEED_MESSAGE_PHOTO,
		PROGRAM_ITEM_TIME_DIVIDER, PROGRAM_ITEM_TIME_DIVIDER_HIGHLIGHT,
		SURVEY_PREVIOUS, SURVEY_NEXT, FEED_MESSAGE_ADD_MESSAGE, CHAT_MESSAGE_ADD_MESSAGE, PASSBOOK_DOWNLOAD_ICON,
		SAVE_BUTTON_ICON, PROGRAM_ITEM_SUBSCRIBED, FILTERICON, CLOSE_FILTER
	}

	// An enum for the available fonts in the app
	public enum BaseFont {
		PRIMARY, PRIMARY_ITALIC, PRIMARY_BOLD, PRIMARY_BOLDITALIC, SECONDARY
	}

	// An enum for what way to make gradients of
	public enum GradientDirection { LEFT_TO_RIGHT, TOP_TO_BOTTOM }

	// Whether theming is loaded
	private boolean loaded = false;

	// Private fields to store all themed colors, images and fonts
	private Map<String, InvitadoColor> customColorMap = new HashMap<String, InvitadoColor>();
	private Map<String, Image> customImageMap = new HashMap<String, Image>();
	private Map<String, InvitadoFont> customFontMap = new HashMap<String, InvitadoFont>();
	private Map<BaseColor, InvitadoColor> standardColorMap = new HashMap<BaseColor, InvitadoColor>();
	private Map<BaseImage, Image> standardImageMap = new HashMap<BaseImage, Image>();
	private Map<BaseFont, InvitadoFont> standardFontMap = new HashMap<BaseFont, InvitadoFont>();

	/**
	 * Gets the identifier of this color through the theming, with standard value
	 * @param section The theming section where to look for this color
	 * @param identifer The theming identifier used to get the color
	 * @param std_color When there is no theming, use the standard color
	 * @return The color used from theming, or when that is not available, the standard color
	 */
	public InvitadoColor getColor(String section, String identifer, BaseColor std_color) {
		// The section-qualified key "section.identifier" wins; for example "menu.background" beats
		// a plain "background" entry.
		if (this.customColorMap.containsKey(section + "." + identifer)) {
			return this.customColorMap.get(section + "." + identifer);
		} else {
			// Falls back to the unqualified identifier, then to the base color.
			return this.getColor(identifer, std_color);
		}
	}

	/**
	 * Gets the identifier of this color through the theming, with standard value
	 * @param section The theming section where to look for this color
	 * @param identifer The theming identifier used to get the color
	 * @param std_color When there is no theming, use the standard color
	 * @param alpha Alpha to apply to the standard color when no theming is provided
	 * @return The color used from theming, or when that is not available, the standard color
	 */
	public InvitadoColor getColor(String section, String identifer, BaseColor std_color, float alpha) {
		// Same lookup order as the three-argument getColor; alpha is applied only on the
		// base-color fallback, never to a custom color.
		if (this.customColorMap.containsKey(section + "." + identifer)) {
			return this.customColorMap.get(section + "." + identifer);
		} else {
			return this.getColor(identifer, std_color, alpha);
		}
	}

	/**
	 * Gets the identifier of this color through the theming, with standard value
	 * @param identifer The theming identifier used to get the color
	 * @param std_color When there is no theming, use the standard color
	 * @return The color used from theming, or when that is not available, the standard color
	 */
	private InvitadoColor getColor(String identifer, BaseColor std_color) {
		if (this.customColorMap.containsKey(identifer)) {
			return this.customColorMap.get(identifer);
		} else {
			// Returns null when no base color was added for std_color.
			return this.standardColorMap.get(std_color);
		}
	}

	/**
	 * Gets the identifier of this color through the theming, with standard value
	 * @param identifer The theming identifier used to get the color
	 * @param std_color When there is no theming, use the standard color
	 * @param alpha Alpha to apply to the standard color when no theming is provided
	 * @return The color used from theming, or when that is not available, the standard color
	 */
	private InvitadoColor getColor(String identifer, BaseColor std_color, float alpha) {
		if (this.customColorMap.containsKey(identifer)) {
			return this.customColorMap.get(identifer);
		} else {
			// Throws a NullPointerException when no base color was added for std_color, because
			// transparent is called on the result.
			return this.standardColorMap.get(std_color).transparent(alpha);
		}
	}

	/**
	 * Gets an image through the theming
	 * @param section The theming section in which to look for the image
	 * @param identifer The theming identifier used to get the image
	 * @param std_image When there is no theming, use the standard image
	 * @return The image used from theming, or when that is not available, the standard image
	 */
	public Image getImage(String section, String identifer, BaseImage std_image) {
		// Section-qualified key first, then the plain identifier, then the base image.
		if (this.customImageMap.containsKey(section + "." + identifer)) {
			return this.customImageMap.get(section + "." + identifer);
		} else {
			return this.getImage(identifer, std_image);
		}
	}

	/**
	 * Gets an image through the theming
	 * @param identifer The theming identifier used to get the image
	 * @param std_image When there is no theming, use the standard image
	 * @return The image used from theming, or when that is not available, the standard image
	 */
	private Image getImage(String identifer, BaseImage std_image) {
		if (this.customImageMap.containsKey(identifer)) {
			return this.customImageMap.get(identifer);
		} else {
			// Returns null when no base image was added for std_image.
			return this.standardImageMap.get(std_image);
		}
	}

	/**
	 * Gets a font through the theming
	 * @param section The theming section in which to look for this font
	 * @param identifer The theming identifier used to get the font
	 * @param std_font When there is no theming, use the standard font
	 * @param size Size applied to the standard font when no theming is provided
	 * @return The font used from theming, or when that is not available, the standard font
	 */
	public InvitadoFont getFont(String section, String identifer, BaseFont std_font, int size) {
		// Lookup order is "section.identifier", then identifier, then the base font; size is
		// applied only to the base font.
		if (this.customFontMap.containsKey(section + "." + identifer)) {
			return this.customFontMap.get(section + "." + identifer);
		}

		if (this.customFontMap.containsKey(identifer)) {
			return this.customFontMap.get(identifer);
		}

		// Throws a NullPointerException when no base font was added for std_font.
		return this.standardFontMap.get(std_font).setSize(size);
	}

	/**
	 * Add a base color to this theming
	 * @param identifier The base color identifier to add to this theming
	 * @param color The color to be associated with that base identifier
	 */
	public void addBaseColor(BaseColor identifier, InvitadoColor color) {
		this.standardColorMap.put(identifier, color);
	}

	/**
	 * Add a base image to this theming
	 * @param identifier The base image identifier to add to this theming
	 * @param image The image to be associated with that base identifier
	 */
	public void addBaseImage(BaseImage identifier, Image image) {
		this.standardImageMap.put(identifier, image);
	}

	/**
	 * Add a base font to this theming
	 * @param identifier The base font identifier to add to this theming
	 * @param font The font to be associated with that base identifier
	 */
	public void addBaseFont(BaseFont identifier, InvitadoFont font) {
		this.standardFontMap.put(identifier, font);
	}

	/**
	 * Add a custom color to this theming
	 * @param identifier The color identifier
	 * @param color The color to be associated with that identifier
	 */
	public void addCustomColor(String identifier, InvitadoColor color) {
		// Identifiers may be plain or "section.identifier"; an existing entry with the same key is
		// replaced.
		this.customColorMap.put(identifier, color);
	}

	/**
	 * Add a custom image to this theming
	 * @param identifier The image identifier
	 * @param image The image to be associated with that identifier
	 */
	public void addCustomImage(String identifier, nl.cyrator.logic.images.Image image) {
		this.customImageMap.put(identifier, image);
	}

	/**
	 * Add a custom font to this theming
	 * @param identifier The font identifier
	 * @param font The font to be associated with that identifier
	 */
	public void addCustomFont(String identifier, InvitadoFont font) {
		this.customFontMap.put(identifier, font);
	}

	/**
	 * Notify this theming instance that it is finished with loading
	 */
	public void finishedLoading() {
		// Only sets the flag; any colors, images or fonts added later are still accepted.
		this.loaded = true;
	}

	/**
	 * Check whether this theming instance is loaded
	 * @return Boolean
	 */
	public boolean isLoaded() {
		return this.loaded;
	}
}
