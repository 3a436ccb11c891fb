/*
 * Defers the position decision to its referenced block and passes the factory along so the block
 * can resolve it; it is recomputed on every getPosition call.
 */
package nl.cyrator.logic.pages.positioning;

import nl.cyrator.logic.pages.blocks.referenced.ReferencedBlock;

public class ReferencedPositioning implements Positioning {
    private final PositioningFactory factory;
    private final ReferencedBlock block;

    public ReferencedPositioning(final PositioningFactory factory, final ReferencedBlock block) {
        this.factory = factory;
        this.block = block;
    }

    @Override
    public Position getPosition() {
        return this.block.createPositioning(this.factory);
    }
}
