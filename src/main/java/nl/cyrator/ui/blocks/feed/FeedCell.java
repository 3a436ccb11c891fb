/*
 * Serves as the root layout of each feed row, and FeedAdapter reuses it across items; its position
 * field holds the row index from the last getView call, or -1 until the first one.
 */
package nl.cyrator.ui.blocks.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A cell in the feed
 */
public class FeedCell extends LinearLayout {

    public int position = -1;

    public FeedCell(final Context context) {
        super(context);
    }

    public FeedCell(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedCell(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

}
