/*
 * Holds the parsed options: alias and title name the child page, url and expectedType feed the
 * delayed block, and blocks are rendered inside the clickable view.
 */
package nl.cyrator.logic.pages.blocks.delayedClickable;

import nl.cyrator.logic.pages.blocks.BlockCollection;

public class DelayedClickableData {

    public final String alias;
    public final String title;
    public final String url;
    public final String expectedType;
    public final BlockCollection blocks;

    public DelayedClickableData(String alias, String title, String url, String expectedType, BlockCollection blocks) {
        this.alias = alias;
        this.title = title;
        this.url = url;
        this.expectedType = expectedType;
        this.blocks = blocks;
    }
}
