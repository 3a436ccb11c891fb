/*
 * Abstraction for whether a block is laid out fixed or scrollable.
 */
package nl.cyrator.logic.pages.positioning;

public interface Positioning {
    enum Position {
        FIXED,
        SCROLLABLE
    }

    Position getPosition();
}
