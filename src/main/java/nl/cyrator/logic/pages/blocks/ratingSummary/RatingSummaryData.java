/*
 * Options parsed from one block's JSON: the stars image name, item id, privacy flag and custom
 * theming class. Only customClass is final, and isPrivate is package-visible for the block.
 */
package nl.cyrator.logic.pages.blocks.ratingSummary;

public class RatingSummaryData {
    public final String customClass;
    public String starsImage;
    public int itemId;
    protected boolean isPrivate;

    public RatingSummaryData(final String starsImage, final int itemId, final boolean isPrivate, final String customClass){
        this.starsImage = starsImage;
        this.itemId = itemId;
        this.isPrivate = isPrivate;
        this.customClass = customClass;
    }
}
