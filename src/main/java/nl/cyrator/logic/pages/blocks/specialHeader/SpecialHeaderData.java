package nl.cyrator.logic.pages.blocks.specialHeader;

/**
 * Class containing all block-specific data for a {@link SpecialHeaderBlock}.
 */
public class SpecialHeaderData {
    /**
     * The title content
     */
    public final String title;
    /**
     * The subtitle content
     */
    public final String subtitle;
    /**
     * Set to true for showing the stripe in top
     */
    public final boolean showStripe;
    /**
     * The customClass if used
     */
    public final String customClass;

    /**
     * Creates a new instance of {@link SpecialHeaderData}
     * @param title the title content
     * @param subtitle the subtitle content
     * @param showStripe true for showing the stripe in top
     * @param customClass the customClass if used
     */
    public SpecialHeaderData(String title, String subtitle, boolean showStripe, String customClass){
        // Values are stored as given; the factory guarantees customClass is never null but title
        // and subtitle come straight from JSON.
        this.title = title;
        this.subtitle = subtitle;
        this.showStripe = showStripe;
        this.customClass = customClass;
    }
}
