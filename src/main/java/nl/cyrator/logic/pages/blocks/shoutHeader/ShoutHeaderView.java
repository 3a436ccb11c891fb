/*
 * Interface a shout header view implements to show its texts, update the time label and apply
 * theming.
 */
package nl.cyrator.logic.pages.blocks.shoutHeader;

import nl.cyrator.logic.pages.blocks.BlockView;

public interface ShoutHeaderView extends BlockView
{
    void showContent(final String title, final String subtitle);

    void showAt(final String at);

    void applyTheme(final ShoutHeaderTheming theming);
}
