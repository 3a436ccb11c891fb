/*
 * Fixed title and custom theming class for one list row.
 */
package nl.cyrator.logic.pages.blocks.listItem;

public class ListItemData {

    public final String title;
    public final String customClass;
    
    public ListItemData(String title, String customClass) {
        this.title = title;
        this.customClass = customClass;
    }
    
    
}
