/*
 * Creates news item blocks by inflating block_news_item against the main activity and casting the
 * root to AndroidBlockView, so that layout's root must be one.
 */
package nl.cyrator.ui.blocks.newsItem;

import android.view.View;

import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.blocks.AndroidViewFactory;

public class AndroidNewsItemFactory implements AndroidViewFactory {
    /**
     * Main activity.
     */
    private AndroidMainScreen activity;

    public AndroidNewsItemFactory(final AndroidMainScreen activity) {
        this.activity = activity;
    }

    @Override
    public AndroidBlockView createView() {
        AndroidBlockView view = (AndroidBlockView) View.inflate(activity, R.layout.block_news_item, null);
        return view;
    }
}
