package nl.cyrator.logic.pages.blocks.specialHeader;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;

/**
 * Content-block for displaying a special title, subtitle and optionally an arrow and a stripe in the top.
 */
public class SpecialHeaderBlock implements ContentBlock {
    private static final long serialVersionUID = -5852577596126709451L;

    /**
     * Transient, so dependencies and data are lost if the block is serialized and must be supplied
     * again.
     */
    private final transient SpecialHeaderDependencies deps;
    private final transient SpecialHeaderData data;

    /**
     * Creates a new instance of {@link SpecialHeaderBlock}.
     * @param deps object containing all external dependencies for the block
     * @param data object containing all block-specific data as parsed from the JSON
     */
    public SpecialHeaderBlock(SpecialHeaderDependencies deps, SpecialHeaderData data){
        this.deps = deps;
        this.data = data;
    }

    @Override
    public BlockView createContent(RuntimeDependencies dependencies) {
        // A new view is built on every call; nothing is cached, unlike the survey block.
        SpecialHeaderView header = (SpecialHeaderView) dependencies.factory.createSpecialHeaderFactory().createView();
        header.applyTheme(new SpecialHeaderTheming(deps.themingProvider, data.customClass));
        header.showContent(data.title, data.subtitle, data.showStripe);
        // The arrow follows the page context, not the JSON, so the same block shows an arrow only
        // on navigational pages.
        header.enableArrow(dependencies.context.isNavigational());
        return header;
    }

    @Override
    public String getAlias() {
        return null;
    }

    @Override
    public String getType() {
        return "specialHeader";
    }
}
