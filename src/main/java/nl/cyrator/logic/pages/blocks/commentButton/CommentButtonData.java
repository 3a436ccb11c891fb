/*
 * Holder with final fields for one comment button's options: the commented item's id, the icon
 * name, the title of the comments page and the theming class.
 */
package nl.cyrator.logic.pages.blocks.commentButton;

public class CommentButtonData {
    public final int itemId;
    public final String icon;
    public final String detailsPageTitle;
    public final String customClass;

    public CommentButtonData(int itemId, String icon, String detailsPageTitle, String customClass) {
        this.itemId = itemId;
        this.icon = icon;
        this.detailsPageTitle = detailsPageTitle;
        this.customClass = customClass;
    }
}
