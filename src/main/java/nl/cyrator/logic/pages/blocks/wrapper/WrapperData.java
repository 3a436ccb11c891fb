package nl.cyrator.logic.pages.blocks.wrapper;

import nl.cyrator.logic.pages.blocks.BlockCollection;

/**
 * Block data of a {@link nl.cyrator.logic.pages.blocks.wrapper.WrapperBlock WrapperBlock}.
 *
 */
public class WrapperData {
    /**
     * Title of the wrapper.
     */
    public String title;

    /**
     * Custom theming class to apply.
     */
    public String customClass;

    /**
     * Alias of the wrapper block.
     */
    public final String alias;

    /**
     * Collections of blocks wrapped in this view.
     */
    public final BlockCollection blocks;

    /**
     * Creates a new wrapper data instance with the given properties.
     *
     * @param title       Property title
     * @param customClass Property customClass
     * @param alias       Property alias
     * @param blocks      Property blocks
     */
    public WrapperData(String title, String customClass, String alias, BlockCollection blocks) {
        // The factory never passes null for title, customClass or alias; each is an empty string
        // when absent.
        this.title = title;
        this.customClass = customClass;
        this.alias = alias;
        this.blocks = blocks;
    }
}
