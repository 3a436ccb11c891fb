/*
 * Holds the services the factory shares with every program item block it creates.
 */
package nl.cyrator.logic.pages.blocks.programItem;

import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.pages.blocks.BlockReferenceStore;
import nl.cyrator.logic.theming.ThemingProvider;

public class ProgramItemDependencies
{

    /**
     * Turns the two icon names from the block options into images.
     */
    public final ImageProvider imageProvider;
    public final ThemingProvider themingProvider;
    /**
     * The factory stores each new block here under its alias.
     */
    public final BlockReferenceStore referenceStore;


    public ProgramItemDependencies(ImageProvider imageProvider, ThemingProvider themingProvider, BlockReferenceStore referenceStore)
    {
        this.imageProvider = imageProvider;
        this.themingProvider = themingProvider;
        this.referenceStore = referenceStore;
    }

}
