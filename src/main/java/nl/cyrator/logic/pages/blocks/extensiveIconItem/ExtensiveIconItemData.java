/*
 * Holds the parsed options of an icon item: two image references, three display texts and the
 * custom class used to look up theming.
 */
package nl.cyrator.logic.pages.blocks.extensiveIconItem;

public class ExtensiveIconItemData {

    public final String icon;
    public final String contactIcon;
    public final String iconTitle;
    public final String title;
    public final String subtitle;
    public final String customClass;

    public ExtensiveIconItemData(String icon, String contactIcon, String iconTitle, String title, String subtitle, String customClass) {
        this.icon = icon;
        this.contactIcon = contactIcon;
        this.iconTitle = iconTitle;
        this.title = title;
        this.subtitle = subtitle;
        this.customClass = customClass;
    }

}
