/*
 * Backs the feed list with one list of FeedItems split in two regions: static items in positions
 * below insertIndex and dynamic items from insertIndex on. Each row is drawn by asking its item to
 * create its block views and placing them in a reused FeedCell, and drawing a row near the end
 * asks the append receiver for more. On construction the adapter registers a message bus listener
 * that redraws all rows when timed block contents change.
 */
package nl.cyrator.ui.blocks.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import nl.cyrator.logic.messagebus.Message;
import nl.cyrator.logic.messagebus.MessageBus;
import nl.cyrator.logic.messagebus.MessageBusListener;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.feed.FeedItem;
import nl.cyrator.logic.pages.blocks.feed.FeedItemCollection;
import nl.cyrator.logic.pages.blocks.feed.append.FeedAppendReceiver;
import nl.cyrator.logic.pages.contexts.BaseContext;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.blocks.AndroidThreadHandler;
import nl.cyrator.ui.blocks.AndroidViewFactoryFactory;

/**
 * List adapter for feed items.
 */
public class FeedAdapter extends ArrayAdapter<FeedItem> {

    private List<FeedItem> items;
    /**
     * Number of static items at the top, which is also where the next static item is inserted and
     * where dynamic items begin; e.g. with two statics, dynamic items start at index 2.
     */
    private int insertIndex = 0;

    private final AndroidMainScreen activity;
    private final AndroidViewFactoryFactory factory;
    private final BaseContext context;
    private FeedAppendReceiver appendReceiver;
    private final MessageBus messageBus;

    public FeedAdapter(final AndroidMainScreen activity, final AndroidViewFactoryFactory factory,
                       final BaseContext context, final MessageBus messageBus) {
        // The same list is handed to ArrayAdapter, so its add and addAll and this class's items
        // field change the same data.
        this(activity, new ArrayList<FeedItem>(), factory, context, messageBus);
    }

    private FeedAdapter(final AndroidMainScreen activity, final List<FeedItem> items,
                        final AndroidViewFactoryFactory factory, final BaseContext context,
                        final MessageBus messageBus) {
        super(activity, R.layout.sub_feed_item, items);

        this.activity = activity;
        this.items = items;
        this.factory = factory;
        this.context = context;
        this.messageBus = messageBus;

        // The listener stays registered for as long as the message bus keeps it; its key is null.
        this.messageBus.registerListener(new MessageBusListener() {

            @Override
            public String getType() {
                return "timedblock contents changed";
            }

            @Override
            public Object getKey() {
                return null;
            }

            @Override
            public void callback(final Message message) {
                // Makes the ListView redraw its rows, which rebuilds each row's block content in
                // getView.
                FeedAdapter.this.notifyDataSetChanged();
            }
        });
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        FeedItem item = this.items.get(position);
        ViewGroup content;

        // A non-null convertView is a row this method returned before, so it is a FeedCell; the
        // cast needs the root of sub_feed_item to be a FeedCell.
        FeedCell view = (FeedCell) convertView;
        if (view == null) {
            view = (FeedCell) this.activity.getLayoutInflater().inflate(R.layout.sub_feed_item, parent, false);
            content = (ViewGroup) view.findViewById(R.id.content);
        } else {
            content = (ViewGroup) view.findViewById(R.id.content);
            // A recycled cell still holds the previous item's block views, so they are cleared
            // before the new ones are added.
            content.removeAllViews();
        }
        view.position = position;

        // Block views are created anew on every getView call for this row.
        for (BlockView block : item.createContent(new AndroidThreadHandler(this.activity), this.factory,
                this.context, this.messageBus)) {
            AndroidBlockView blockView = (AndroidBlockView) block;
            ViewGroup parentList = (ViewGroup) blockView.getParent();
            // A view can have only one parent, and addView throws IllegalStateException otherwise,
            // so a block view still attached to another cell is detached first.
            if (parentList != null) {
                parentList.removeView(blockView);
            }
            content.addView(blockView);
        }

        // Fires for the last three rows; with 10 items, drawing positions 7, 8 or 9 calls append,
        // and each such redraw calls it again.
        if (position >= this.items.size() - 3 && this.appendReceiver != null) {
            this.appendReceiver.append();
        }

        return view;
    }

    /**
     * Clear all items and reset the position where static items are inserted.
     */
    public void resetStatics() {
        // Does not notify the list; the change shows on the next notifyDataSetChanged.
        this.insertIndex = 0;
        this.items.clear();
    }


    /**
     * Replace dynamic feed items. The static items, that always appear above the dynamic items remain unaffected.
     * @param newItems the new items to display
     */
    public void replaceItems(final FeedItemCollection newItems) {
        // Removes everything from insertIndex onward; e.g. with insertIndex 2 and 5 items, three
        // are removed and the two statics remain.
        while (this.items.size() > this.insertIndex) {
            this.items.remove(this.insertIndex);
        }
        // New dynamic items go right after the statics, replacing any that appendShouts added.
        this.items.addAll(this.insertIndex, newItems.toList());
        this.notifyDataSetChanged();
    }

    /**
     * Show a static item at the top of the list.
     * Static items are always visible before dynamic feeds.
     * @param item the item to show to the user
     */
    public void showStatic(final FeedItem item) {
        // Inserting at insertIndex and then incrementing keeps statics in the order they were
        // shown and pushes the dynamic items down by one.
        this.items.add(this.insertIndex, item);
        this.insertIndex++;
    }

    /**
     * @param appendReceiver the appendReceiver to set
     */
    public void setAppendReceiver(final FeedAppendReceiver appendReceiver) {
        // Null turns off end-of-list appending in getView.
        this.appendReceiver = appendReceiver;
    }
}
