/*
 * Groups the two services a list needs. The block-factory lookup parses each entry's nested
 * blocks, and the theming provider styles the view.
 */
package nl.cyrator.logic.pages.blocks.list;

import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;
import nl.cyrator.logic.theming.ThemingProvider;

public class ListDependencies {

    
    public final BlockFactoryFactory blockFactoryFactory;
    public final ThemingProvider themingProvider;
    
    public ListDependencies(BlockFactoryFactory blockFactoryFactory, ThemingProvider themingProvider) {
        this.blockFactoryFactory = blockFactoryFactory;
        this.themingProvider = themingProvider;
    }
}
