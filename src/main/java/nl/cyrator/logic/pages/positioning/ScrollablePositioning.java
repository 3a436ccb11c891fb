/*
 * Positioning that always reports SCROLLABLE; the factory's default for unlisted types.
 */
package nl.cyrator.logic.pages.positioning;

public class ScrollablePositioning implements Positioning {
    @Override
    public Position getPosition() {
        return Position.SCROLLABLE;
    }
}
