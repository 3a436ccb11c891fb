/*
 * Resolves every color, image and font of a program item row from the theme. Each getter calls
 * themingProvider.provide() again with the block's customClass, a key starting with "programItem."
 * and a base constant. Each color and image getter has a highlighted twin whose key ends in
 * "_highlighted". The color and font for the same part share one key; for example,
 * "programItem.title" serves both getTitleColor and getTitleFont.
 */
package nl.cyrator.logic.pages.blocks.programItem;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.logic.theming.Theming.BaseColor;
import nl.cyrator.logic.theming.Theming.BaseFont;
import nl.cyrator.logic.theming.Theming.BaseImage;
import nl.cyrator.logic.theming.ThemingProvider;

public class ProgramItemTheming
{
    private final ThemingProvider themingProvider;
    /**
     * Empty string when the block JSON had no customClass; passed unchanged to every lookup.
     */
    private final String customClass;

    public ProgramItemTheming(ThemingProvider themingProvider, String customClass)
    {
        this.themingProvider = themingProvider;
        this.customClass = customClass;
    }

    public InvitadoColor getBackgroundColor()
    {
        // The row background starts from the primary background color, while its highlighted twin
        // uses the plain primary color.
        return themingProvider.provide().getColor(customClass, "programItem.background", BaseColor.PRIMARY_BACKGROUND);
    }

    public InvitadoColor getTimeContainerBackgroundColor()
    {
        // The only getter with the secondary base color.
        return themingProvider.provide().getColor(customClass, "programItem.timeContainerBackground", BaseColor.SECONDARY);
    }

    public InvitadoColor getTitleColor()
    {
        // The title is the only normal text color with the primary base; the subtitles and both
        // times use the default font color.
        return themingProvider.provide().getColor(customClass, "programItem.title", BaseColor.PRIMARY);
    }

    public InvitadoColor getSubTitleColor()
    {
        return themingProvider.provide().getColor(customClass, "programItem.subTitle", BaseColor.DEFAULT_FONT);
    }

    public InvitadoColor getSubSubTitleColor()
    {
        return themingProvider.provide().getColor(customClass, "programItem.subSubTitle", BaseColor.DEFAULT_FONT);
    }

    public InvitadoColor getStartTimeColor()
    {
        // The key is spelled lowercase "starttime", unlike the camel-case subTitle keys, and a
        // theme entry must use the same spelling.
        return themingProvider.provide().getColor(customClass, "programItem.starttime", BaseColor.DEFAULT_FONT);
    }

    public InvitadoColor getEndTimeColor()
    {
        return themingProvider.provide().getColor(customClass, "programItem.endtime", BaseColor.DEFAULT_FONT);
    }

    public Image getArrow()
    {
        return themingProvider.provide().getImage(customClass, "programItem.arrow", BaseImage.NAVIGATIONAL_ICON);
    }

    public Image getTimeDividerImage()
    {
        return themingProvider.provide().getImage(customClass, "programItem.timeDivider", BaseImage.PROGRAM_ITEM_TIME_DIVIDER);
    }

    public Image getSubscribedImage()
    {
        return themingProvider.provide().getImage(customClass, "programItem.subscribed", BaseImage.PROGRAM_ITEM_SUBSCRIBED);
    }

    public InvitadoColor getHighlightedBackgroundColor()
    {
        // The highlighted background and time container share BaseColor.PRIMARY, while every
        // highlighted text color shares PRIMARY_HIGHLIGHT.
        return themingProvider.provide().getColor(customClass, "programItem.background_highlighted", BaseColor.PRIMARY);
    }

    public InvitadoColor getHighlightedTimeContainerBackgroundColor()
    {
        return themingProvider.provide().getColor(customClass, "programItem.timeContainerBackground_highlighted", BaseColor.PRIMARY);
    }

    public InvitadoColor getHighlightedTitleColor()
    {
        return themingProvider.provide().getColor(customClass, "programItem.title_highlighted", BaseColor.PRIMARY_HIGHLIGHT);
    }

    public InvitadoColor getHighlightedSubTitleColor()
    {
        return themingProvider.provide().getColor(customClass, "programItem.subTitle_highlighted", BaseColor.PRIMARY_HIGHLIGHT);
    }

    public InvitadoColor getHighlightedSubSubTitleColor()
    {
        return themingProvider.provide().getColor(customClass, "programItem.subSubTitle_highlighted", BaseColor.PRIMARY_HIGHLIGHT);
    }

    public InvitadoColor getHighlightedStartTimeColor()
    {
        return themingProvider.provide().getColor(customClass, "programItem.starttime_highlighted", BaseColor.PRIMARY_HIGHLIGHT);
    }

    public InvitadoColor getHighlightedEndTimeColor()
    {
        return themingProvider.provide().getColor(customClass, "programItem.endtime_highlighted", BaseColor.PRIMARY_HIGHLIGHT);
    }

    public Image getHighlightedArrow()
    {
        return themingProvider.provide().getImage(customClass, "programItem.arrow_highlighted", BaseImage.NAVIGATIONAL_ICON_HIGHLIGHT);
    }

    public Image getHighlightedTimeDividerImage()
    {
        return themingProvider.provide().getImage(customClass, "programItem.timeDivider_highlighted", BaseImage.PROGRAM_ITEM_TIME_DIVIDER_HIGHLIGHT);
    }

    public Image getHighlightedSubscribedImage()
    {
        // Unlike the highlighted arrow and divider, the highlighted subscribed image has the same
        // base image as the normal one; only the key differs.
        return themingProvider.provide().getImage(customClass, "programItem.subscribed_highlighted", BaseImage.PROGRAM_ITEM_SUBSCRIBED);
    }

    public InvitadoFont getTitleFont()
    {
        // Font sizes step down from 18 for the title to 14 and then 12 for the subtitles; the
        // start and end times use the bold primary font at 14.
        return themingProvider.provide().getFont(customClass, "programItem.title", BaseFont.PRIMARY, 18);
    }

    public InvitadoFont getSubTitleFont()
    {
        return themingProvider.provide().getFont(customClass, "programItem.subTitle", BaseFont.PRIMARY, 14);
    }

    public InvitadoFont getSubSubTitleFont()
    {
        return themingProvider.provide().getFont(customClass, "programItem.subSubTitle", BaseFont.PRIMARY, 12);
    }

    public InvitadoFont getStartTimeFont()
    {
        return themingProvider.provide().getFont(customClass, "programItem.starttime", BaseFont.PRIMARY_BOLD, 14);
    }

    public InvitadoFont getEndTimeFont()
    {
        return themingProvider.provide().getFont(customClass, "programItem.endtime", BaseFont.PRIMARY_BOLD, 14);
    }
}
