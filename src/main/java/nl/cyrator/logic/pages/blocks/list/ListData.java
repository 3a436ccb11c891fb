/*
 * Plain holder for the parsed list entries and the list's custom theming class.
 */
package nl.cyrator.logic.pages.blocks.list;

public class ListData {

    public final ListBlockItemCollection items;
    public final String customClass;
    
    public ListData(ListBlockItemCollection items, String customClass) {
        this.items = items;
        this.customClass = customClass;
    }
    
}
