/*
 * Static helper whose $default$createView calls createView on the given factory and returns the
 * result.
 */
package nl.cyrator.ui.blocks;

import nl.cyrator.logic.pages.blocks.BlockView;

public final class AndroidViewFactory$_CC
{
    public static BlockView $default$createView(AndroidViewFactory _this) {
        return _this.createView();
    }
}
