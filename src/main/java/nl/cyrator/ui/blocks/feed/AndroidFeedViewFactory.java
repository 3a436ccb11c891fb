/*
 * Builds the feed block's view once and caches it, so every later createView call returns the same
 * instance. The block layout is inflated with the activity as context, a header row of buttons is
 * added to its list, and then a FeedAdapter built from the same activity, factory, context and
 * message bus is attached.
 */
package nl.cyrator.ui.blocks.feed;

import android.view.View;
import android.widget.ListView;

import nl.cyrator.logic.messagebus.MessageBus;
import nl.cyrator.logic.pages.contexts.BaseContext;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.blocks.AndroidViewFactory;
import nl.cyrator.ui.blocks.AndroidViewFactoryFactory;

/**
 * Android view factory for the feed block
 */
public class AndroidFeedViewFactory implements AndroidViewFactory {

    private final AndroidMainScreen activity;
    private final AndroidViewFactoryFactory factory;
    private final BaseContext context;
    private final MessageBus messageBus;
    /**
     * Null until the first createView call, then the cached view.
     */
    private AndroidBlockView view;

    /**
     * Sole Constructor.
     *
     * @param activity the activity currently shown to the user
     */
    public AndroidFeedViewFactory(final AndroidMainScreen activity, final AndroidViewFactoryFactory factory,
                                  final BaseContext context, final MessageBus messageBus) {
        this.activity = activity;
        this.factory = factory;
        this.context = context;
        this.messageBus = messageBus;
    }

    /**
     * @see nl.cyrator.ui.blocks.AndroidViewFactory#createView()
     */
    @Override
    public AndroidBlockView createView() {
        if (this.view == null) {
            // Inflating with the activity as context lets AndroidFeedView cast getContext() to
            // AndroidMainScreen.
            this.view = (AndroidBlockView) View.inflate(this.activity, R.layout.block_feed, null);
            ListView listView = (ListView) this.view.findViewById(R.id.feed_list);
            View header = View.inflate(this.activity, R.layout.sub_feed_buttons, null);
            // The header is added before setAdapter, so the ListView wraps the adapter in a
            // HeaderViewListAdapter; AndroidFeedView's unwrapping casts depend on that.
            listView.addHeaderView(header);

            FeedAdapter adapter = new FeedAdapter(this.activity, this.factory, this.context, this.messageBus);
            listView.setAdapter(adapter);
        }

        return this.view;
    }

}
