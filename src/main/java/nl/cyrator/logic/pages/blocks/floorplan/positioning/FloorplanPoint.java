/*
 * An immutable pixel position on a floor plan image, readable through the public fields or the
 * getters.
 */
package nl.cyrator.logic.pages.blocks.floorplan.positioning;

/**
 * A point on a floor plan, in whole image pixels.
 */
public class FloorplanPoint {

    public final int x;
    public final int y;

    public FloorplanPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
