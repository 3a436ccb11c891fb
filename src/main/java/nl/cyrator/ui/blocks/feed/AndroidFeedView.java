/*
 * Implements the feed block's FeedView on the Android views of the block layout: a ListView of
 * feed rows, a SwipeRefreshLayout around it and an add-message button. Every item operation
 * reaches the FeedAdapter by unwrapping the HeaderViewListAdapter that the list holds because a
 * header row was added before its adapter was set. Loading footers are stacked in a deque so that
 * each stopLoading call removes one footer, oldest first. The casts to AndroidImage, AndroidFont,
 * FeedAdapter and AndroidMainScreen assume the theming objects, the adapter and the view's context
 * are those Android types.
 */
package nl.cyrator.ui.blocks.feed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayDeque;
import java.util.Deque;

import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.feed.FeedBlock;
import nl.cyrator.logic.pages.blocks.feed.FeedItem;
import nl.cyrator.logic.pages.blocks.feed.FeedItemCollection;
import nl.cyrator.logic.pages.blocks.feed.FeedTheming;
import nl.cyrator.logic.pages.blocks.feed.FeedView;
import nl.cyrator.logic.pages.blocks.feed.append.FeedAppendReceiver;
import nl.cyrator.logic.pages.blocks.feed.customization.FeedCustomization;
import nl.cyrator.logic.pages.blocks.feed.refresh.FeedRefreshReceiver;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.blocks.feed.listeners.FeedMessageClickListener;
import nl.cyrator.ui.blocks.feed.listeners.FeedRefreshListener;
import nl.cyrator.ui.logic.images.AndroidImage;
import nl.cyrator.ui.logic.theming.AndroidFont;

/**
 * Android view class for the feed block
 */
public class AndroidFeedView extends AndroidBlockView implements FeedView {

    /**
     * Footers added by startLoading and not yet removed by stopLoading, in the order they were
     * added.
     */
    private final Deque<View> loaderViews = new ArrayDeque<View>();

    public AndroidFeedView(Context context) {
        super(context);
    }

    public AndroidFeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndroidFeedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * @see nl.cyrator.logic.pages.blocks.feed.FeedView#applyTheme(nl.cyrator.logic.pages.blocks.feed.FeedTheming)
     */
    @Override
    public void applyTheme(final FeedTheming theming) {
        ImageView icon = (ImageView) findViewById(R.id.feed_add_message_icon);
        // Throws ClassCastException if the theming supplies an image that is not an AndroidImage.
        icon.setImageBitmap(((AndroidImage) theming.getAddMessageIcon()).toBitmap());

        TextView addMessage = (TextView) findViewById(R.id.feed_add_message);
        // Typeface and size both come from the same AndroidFont, so the label shows one consistent
        // font.
        addMessage.setTypeface(((AndroidFont) theming.getAddMessageFont()).getFont());
        addMessage.setTextSize(((AndroidFont) theming.getAddMessageFont()).getSize());
    }

    /**
     * @see nl.cyrator.logic.pages.blocks.feed.FeedView#applyCustomization(nl.cyrator.logic.pages.blocks.feed.customization.FeedCustomization)
     */
    @Override
    public void applyCustomization(final FeedCustomization customization) {
        TextView addMessage = (TextView) findViewById(R.id.feed_add_message);
        addMessage.setText(customization.newMessageText());
    }

    /**
     * @see nl.cyrator.logic.pages.blocks.feed.FeedView#resetStatics()
     */
    @Override
    public void resetStatics() {
        ListView listView = (ListView) findViewById(R.id.feed_list);
        // With a header present, getAdapter returns the HeaderViewListAdapter wrapper, not the
        // FeedAdapter itself, so it must be unwrapped first.
        FeedAdapter adapter = (FeedAdapter) ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter();
        adapter.resetStatics();
    }

    /**
     * @see nl.cyrator.logic.pages.blocks.feed.FeedView#replaceShouts(nl.cyrator.logic.pages.blocks.feed.FeedItemCollection)
     */
    @Override
    public void replaceShouts(final FeedItemCollection items) {
        ListView listView = (ListView) findViewById(R.id.feed_list);
        FeedAdapter adapter = (FeedAdapter) ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter();
        // Only items after the static ones are replaced, and the adapter notifies the list itself.
        adapter.replaceItems(items);
    }

    /**
     * @see nl.cyrator.logic.pages.blocks.feed.FeedView#showStatic(nl.cyrator.logic.pages.blocks.feed.FeedItem)
     */
    @Override
    public void showStatic(final FeedItem item) {
        ListView listView = (ListView) findViewById(R.id.feed_list);
        FeedAdapter adapter = (FeedAdapter) ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter();
        // The item goes after any static items already shown and before all dynamic items.
        adapter.showStatic(item);
    }

    /**
     * @see nl.cyrator.logic.pages.blocks.feed.FeedView#startLoading()
     */
    @SuppressLint("InflateParams")
    @Override
    public void startLoading() {
        ListView listView = (ListView) findViewById(R.id.feed_list);
        // Inflated with no parent because a list footer must not be attached elsewhere first;
        // stopLoading later removes it through the kept reference.
        View footerView = View.inflate(this.getContext(), R.layout.sub_feed_loader, null);
        // Kept so the exact same View instance can be passed to removeFooterView later.
        loaderViews.add(footerView);
        listView.addFooterView(footerView);
    }

    /**
     * @see nl.cyrator.logic.pages.blocks.feed.FeedView#stopLoading()
     */
    @Override
    public void stopLoading() {
        ListView listView = (ListView) findViewById(R.id.feed_list);
        // Takes the oldest footer added by startLoading; if startLoading ran more than once,
        // only one footer goes per call.
        View footerView = loaderViews.poll();

        // The footer is detached from the list but not re-inflated; the next startLoading makes a
        // new one.
        listView.removeFooterView(footerView);
    }

    /**
     * @see nl.cyrator.logic.pages.blocks.feed.FeedView#listenForRefresh(nl.cyrator.logic.pages.blocks.feed.refresh.FeedRefreshReceiver)
     */
    @Override
    public void listenForRefresh(final FeedRefreshReceiver refreshReceiver) {
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findViewById(R.id.feed_refreshable);
        // Each swipe-down gesture is forwarded to refreshReceiver.refresh() through the listener.
        refreshLayout.setOnRefreshListener(new FeedRefreshListener(refreshReceiver));
    }

    /**
     * @see nl.cyrator.logic.pages.blocks.feed.FeedView#listenForAppend(nl.cyrator.logic.pages.blocks.feed.append.FeedAppendReceiver)
     */
    @Override
    public void listenForAppend(final FeedAppendReceiver appendReceiver) {
        ListView listView = (ListView) findViewById(R.id.feed_list);
        FeedAdapter adapter = (FeedAdapter) ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter();

        // The adapter calls this receiver from getView once rows near the end of the list are
        // drawn.
        adapter.setAppendReceiver(appendReceiver);
    }

    /**
     * @see nl.cyrator.logic.pages.blocks.feed.FeedView#appendShouts(nl.cyrator.logic.pages.blocks.feed.FeedItemCollection)
     */
    @Override
    public void appendShouts(final FeedItemCollection items) {
        ListView listView = (ListView) findViewById(R.id.feed_list);
        FeedAdapter adapter = (FeedAdapter) ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter();
        // ArrayAdapter.addAll appends to the adapter's backing list, after every static and
        // dynamic item, and notifies the list of the change.
        adapter.addAll(items.toList());
    }

    /**
     * @see nl.cyrator.logic.pages.blocks.feed.FeedView#stopRefreshing()
     */
    @Override
    public void stopRefreshing() {
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findViewById(R.id.feed_refreshable);
        // Ends the spinner started by the swipe; the refresh listener never clears it, so this
        // must be called once the refresh is done.
        refreshLayout.setRefreshing(false);
    }

    /**
     * @see nl.cyrator.logic.pages.blocks.feed.FeedView#listenForNewMessage(FeedBlock, Guest, String, String, Image)
     */
    @Override
    public void listenForNewMessage(final FeedBlock block, final Guest guest,
                                    final String name, final String company, final Image image) {
        View button = findViewById(R.id.feed_add_message_container);
        // The context must be the AndroidMainScreen activity the view was inflated with, or this
        // cast throws ClassCastException.
        button.setOnClickListener(new FeedMessageClickListener((AndroidMainScreen) getContext(),
                block, guest, name, company, image));
    }

    /**
     * @see FeedView#disableNewMessage()
     */
    @Override
    public void disableNewMessage() {
        View button = findViewById(R.id.feed_add_message_container);
        // GONE also takes the button out of the layout, so it leaves no empty gap; its click
        // listener stays set.
        button.setVisibility(View.GONE);
    }

}
