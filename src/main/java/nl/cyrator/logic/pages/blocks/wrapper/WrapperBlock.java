package nl.cyrator.logic.pages.blocks.wrapper;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;

/**
 * Wrapper blocks is used to nest other blocks into.
 *
 */
public class WrapperBlock implements ContentBlock {
    // UID for serialization
    private static final long serialVersionUID = 4500414722115605596L;

    /**
     * Dependencies
     */
    private final transient WrapperDependencies deps;

    /**
     * Block data
     */
    public final transient WrapperData data;

    /**
     * Creates a new wrapper instances with the given dependencies and data.
     *
     * @param deps     Dependencies.
     * @param data     Wrapper data.
     */
    public WrapperBlock(WrapperDependencies deps, WrapperData data) {
        this.deps = deps;
        this.data = data;
    }

    @Override
    public BlockView createContent(RuntimeDependencies dependencies) {
        WrapperView wrapperView = (WrapperView) dependencies.factory.createWrapperFactory().createView();
        // Child blocks are rendered with the same runtime dependencies as the wrapper itself.
        wrapperView.showBlocks(data.blocks.createContent(dependencies));
        wrapperView.applyTheme(new WrapperTheming(deps.themingProvider, data.customClass));

        // The factory stores an empty title when none is given, so no title is shown in that case;
        // a null title would throw here.
        if (!data.title.equals("")) {
            wrapperView.showTitle(data.title);
        }

        return wrapperView;
    }

    @Override
    public String getAlias() {
        return data.alias;
    }

    @Override
    public String getType() {
        return "wrapper";
    }
}
