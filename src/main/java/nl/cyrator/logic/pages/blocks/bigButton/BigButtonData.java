/*
 * Holds the button title and custom theming class parsed from JSON, both fixed at construction.
 */
package nl.cyrator.logic.pages.blocks.bigButton;

public class BigButtonData {
	public final String title; 
	public final String customClass;
 	
	public BigButtonData(String title, String customClass) {
		super();
		this.title = title;
        this.customClass = customClass;
    }
}
