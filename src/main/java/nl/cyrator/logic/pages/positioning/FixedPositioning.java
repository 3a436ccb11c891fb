/*
 * Positioning that always reports FIXED, whatever the block.
 */
package nl.cyrator.logic.pages.positioning;

public class FixedPositioning  implements Positioning {
    @Override
    public Position getPosition() {
        return Position.FIXED;
    }
}
