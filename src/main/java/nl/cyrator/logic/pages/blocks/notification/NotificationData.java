/*
 * Holds the immutable values for one notification block: the program item id and an optional
 * theming class.
 */
package nl.cyrator.logic.pages.blocks.notification;

public class NotificationData {

	public final String itemId;
	public final String customClass;

    public NotificationData(String itemId, String customClass) {
        this.itemId = itemId;
        this.customClass = customClass;
	}
}
