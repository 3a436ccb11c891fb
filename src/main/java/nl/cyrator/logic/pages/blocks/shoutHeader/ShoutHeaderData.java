/*
 * Fixed values for one shout header: the two texts, the timestamp at in epoch seconds, the
 * language code that is checked for "NL", and the custom theme class.
 */
package nl.cyrator.logic.pages.blocks.shoutHeader;

public class ShoutHeaderData
{
    public final String title;
    public final String subtitle;
    public final int at;
    public final String lang;
    public final String customClass;

    public ShoutHeaderData(String title, String subtitle, int at, String lang, String customClass)
    {
        this.title = title;
        this.subtitle = subtitle;
        this.at = at;
        this.lang = lang;
        this.customClass = customClass;
    }
}
