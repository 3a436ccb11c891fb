package nl.cyrator.logic.pages.blocks.textTitle;

/**
 * Class for TextsTitle Data
 */
public class TextTitleData {
	/**
	 * Plain title text with no HTML or CSS handling, unlike text data.
	 */
	public final String content;
	public final String customClass;

	/**
	 * Constructor of the TextsTitle Data
	 *
	 * @param content Content of the TextsTitle Block
	 * @param customClass The custom class of the TextsTitle Block
	 */
	public TextTitleData(String content, String customClass) {
		this.content = content;
		this.customClass = customClass;
	}
}
