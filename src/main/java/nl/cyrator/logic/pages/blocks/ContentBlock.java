package nl.cyrator.logic.pages.blocks;

import java.io.Serializable;

/**
 * A block parsed from page data. It is serializable, so any fields an implementation keeps must
 * also be serializable.
 */
public interface ContentBlock extends Serializable
{

    /**
     * Creates the view content for this block
     */
    public BlockView createContent(RuntimeDependencies runtimeDependencies);

    /**
     * Returns the alias of the block
     */
    public String getAlias();

    /**
     * Returns the type of the block
     */
    public String getType();
}
