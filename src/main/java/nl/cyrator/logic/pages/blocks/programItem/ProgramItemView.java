/*
 * Contract for the platform's program item row. ProgramItemBlock calls showContent and applyTheme,
 * then calls enableSubscription and enableArrow only when the data or page context asks for them.
 */
package nl.cyrator.logic.pages.blocks.programItem;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.clickable.HighlightableView;

public interface ProgramItemView extends BlockView, HighlightableView
{
    public void applyTheme(ProgramItemTheming theming);
    /**
     * endTime may be an empty string when the item has no end.
     */
    public void showContent(String title, String subTitle, String subSubTitle, Image subSubTitleIcon, Image subSubTitleContactIcon, String startTime, String endTime);
    public void enableArrow();
    public void enableSubscription();
}
