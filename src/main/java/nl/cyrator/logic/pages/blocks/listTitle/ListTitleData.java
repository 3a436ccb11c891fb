/*
 * Holds the parsed list title options: the title text, whether it is centered, and the theming
 * class.
 */
package nl.cyrator.logic.pages.blocks.listTitle;

public class ListTitleData {

	public final String title;
	public final boolean alignCenter;
	public final String customClass;
	
	public ListTitleData(final String title, final boolean alignCenter, final String customClass) {
		this.title = title;
		this.alignCenter = alignCenter;
		this.customClass = customClass;

	}
	
}
