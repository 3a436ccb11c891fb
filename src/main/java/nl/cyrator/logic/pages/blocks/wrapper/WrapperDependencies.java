/*
 * Holds the two services that wrapper blocks need: the factory of factories that
 * WrapperBlockFactory uses to parse nested blocks, and the theming provider passed into
 * WrapperTheming when a wrapper view is themed.
 */
package nl.cyrator.logic.pages.blocks.wrapper;

import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;
import nl.cyrator.logic.theming.ThemingProvider;

/**
 * Dependencies to use {@link nl.cyrator.logic.pages.blocks.wrapper.WrapperBlock WrapperBlock}.
 *
 */
public class WrapperDependencies {
    /**
     * Factory factory.
     */
    public final BlockFactoryFactory blockFactoryFactory;

    /**
     * Theming provider.
     */
    public final ThemingProvider themingProvider;


    public WrapperDependencies(BlockFactoryFactory blockFactoryFactory, ThemingProvider themingProvider) {
        this.blockFactoryFactory = blockFactoryFactory;
        this.themingProvider = themingProvider;
    }
}
