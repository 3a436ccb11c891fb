/*
 * Defers the position decision to its delayed block and passes the factory along; the block is
 * asked again on every getPosition call and nothing is stored.
 */
package nl.cyrator.logic.pages.positioning;

import nl.cyrator.logic.pages.blocks.delayed.DelayedBlock;

public class DelayedPositioning implements Positioning {
    private final PositioningFactory factory;
    private final DelayedBlock block;

    public DelayedPositioning(final PositioningFactory factory, final DelayedBlock block) {
        this.factory = factory;
        this.block = block;
    }

    @Override
    public Position getPosition() {
        return this.block.createPositioning(this.factory);
    }
}
