package nl.cyrator.logic.pages.blocks.unknown;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;

/**
 * A content block that is automatically used when Invitado fails to parse a blocks.
 *
 */
public class UnknownBlock implements ContentBlock {
    private static final long serialVersionUID = 5287407066425131642L;

    /**
     * Returns the {@link nl.cyrator.logic.pages.blocks.unknown.UnknownBlockView UnknownBlockView}.
     *
     * @param dependencies Dependencies of the blocks.
     * @return UnknownBlockView
     */
    public BlockView createContent(RuntimeDependencies dependencies) {
        // The block's data is ignored; the view comes only from the unknown-block factory.
        return dependencies.factory.createUnknownFactory().createView();
    }

    public String getAlias() {
        // Has no alias, so this block cannot be looked up by alias.
        return null;
    }

    public String getType() {
        return "unknown";
    }
}
