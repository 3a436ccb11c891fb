/*
 * Represents one area of a floorplan: a polygon of points used to test clicks, a center with a
 * width and height box for placing its label, font and text options, and content blocks that
 * become views when the area is opened. contains tests a point against the polygon, and
 * createContent builds the overlay views. The getters expose layout values to whoever draws the
 * plan. Every field except customClass is final and set once in the constructor.
 */
package nl.cyrator.logic.pages.blocks.floorplan.positioning;

import java.util.ArrayList;
import java.util.List;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;

public class FloorplanItem {
    private final BlockCollection blocks;
    /**
     * Polygon vertices in order; each point joins the next, and the last point joins the first, to
     * form the edges contains tests.
     */
    private final List<FloorplanPoint> points;
    /**
     * Middle of the box used by getXStart to getYEnd; it is passed in separately and is not
     * computed from points.
     */
    private final FloorplanPoint center;
    private final int width;
    private final int height;
    public final String alias;
    private final String name;
    /**
     * When false, contains never reports a hit, so a click receiver can never select this item.
     */
    private final boolean clickable;
    private final boolean scalefont;
    public String customClass;
    private final int startFontSize;
    private final int endFontSize;
    private final boolean rotateText;

    public FloorplanItem(final BlockCollection blocks, final List<FloorplanPoint> points, final FloorplanPoint center,
      final int width, final int height, final String alias, final String name, final boolean clickable,
      final String customClass, final boolean scalefont, final int startFontSize, final int endFontSize, boolean rotateText) {
        this.blocks = blocks;
        this.points = points;
        this.center = center;
        this.width = width;
        this.height = height;
        this.alias = alias;
        this.name = name;
        this.clickable = clickable;
        this.scalefont = scalefont;
        this.customClass = customClass;
        this.startFontSize = startFontSize;
        this.endFontSize = endFontSize;
        this.rotateText = rotateText;
    }

    /**
     * Even-odd ray casting: an edge toggles inside when it straddles the point's y and its
     * crossing x lies right of the point. The straddle test also keeps the divisor from being
     * zero. For the square (0,0),(10,0),(10,10),(0,10) and point (5,5), only the edges at x=10 and
     * x=0 straddle; 5<10 toggles and 5<0 does not, so the result is inside. An empty polygon never
     * enters the loop and returns false.
     */
    public boolean contains(final FloorplanPoint point) {
        if (!clickable) {
            return false;
        }

        // Check if point is within an area (even-odd ray casting over the polygon edges)

        boolean inside = false;
        // j starts at the last index and then trails i, so the closing edge from the last point to
        // the first is tested too.
        for (int i = 0, j = points.size() - 1; i < points.size(); j = i++) {
            if ((points.get(i).y > point.y) != (points.get(j).y > point.y) && point.x < (points
              .get(j).x - points.get(i).x) * (point.y - points.get(i).y) / (points.get(j).y - points
              .get(i).y) + points.get(i).x) {
                inside = !inside;
            }
        }

        return inside;
    }

    public boolean getScalefont() {
        return this.scalefont;
    }

    public int getStartFontSize() {
        return this.startFontSize;
    }

    public int getEndFontSize() {
        return this.endFontSize;
    }

    public FloorplanPoint getCenter() {
        return this.center;
    }

    public List<FloorplanPoint> getPoints() {
        return this.points;
    }

    /**
     * Delegates to each block in iteration order. A new collection is built on every call, so each
     * opening of the overlay gets fresh views.
     */
    public BlockViewCollection createContent(RuntimeDependencies runDeps) {
        final List<BlockView> views = new ArrayList<>();
        for (final ContentBlock block : blocks) {
            views.add(block.createContent(runDeps));
        }
        return new BlockViewCollection(views);
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public String getName() {
        return name;
    }

    /**
     * width/2 is integer division done before the float conversion, so an odd width loses a half.
     * Center x 100 with width 15 gives 93 here and 107 in getXEnd, a span of 14.
     */
    public float getXStart()
    {
        int x = center.getX();
        int offset = width / 2;
        return x - offset;
    }
    public float getXEnd()
    {
        int x = center.getX();
        int offset = width / 2;
        return x + offset;
    }
    /**
     * Same as the x bounds: height/2 truncates, so an odd height yields a span one smaller than
     * height.
     */
    public float getYStart()
    {
        int y = center.getY();
        int offset = height / 2;
        return y - offset;
    }
    public float getYEnd()
    {
        int y = center.getY();
        int offset = height / 2;
        return y + offset;
    }

    public String getCustomClass() {
        return customClass;
    }

    public boolean getRotateText() {
        return rotateText;
    }
}
