/*
 * Opens the new feed message screen when the add-message button is tapped. The block, guest, name,
 * company and image given at construction are put into a Bundle as the arguments of a new
 * FeedMessageFragment, which then takes the place of the content in page_frame. Because the
 * transaction goes onto the back stack, pressing Back returns to the feed. putSerializable
 * requires the block, guest and image types to be Serializable.
 */
package nl.cyrator.ui.blocks.feed.listeners;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.feed.message.FeedMessageFragment;

/**
 * Listener for clicks on 'new feed message' button.
 */
public class FeedMessageClickListener implements View.OnClickListener {

    private final FragmentActivity activity;

    private final ContentBlock block;

    private final Guest guest;
    private final String name;
    private final String company;
    private final Image image;

    public FeedMessageClickListener(final FragmentActivity activity, final ContentBlock block, final Guest guest,
                                    final String name, final String company, final Image image) {
        this.activity = activity;
        this.block = block;
        this.guest = guest;
        this.name = name;
        this.company = company;
        this.image = image;
    }

    @Override
    public void onClick(final View view) {
        // A fresh Bundle and fragment are made on each click, so each tap shows a screen with the
        // values captured at construction.
        Bundle args = new Bundle();
        args.putSerializable("block", this.block);
        args.putSerializable("guest", this.guest);
        args.putSerializable("name", this.name);
        args.putSerializable("company", this.company);
        args.putSerializable("image", this.image);
        FeedMessageFragment fragment = new FeedMessageFragment();
        fragment.setArguments(args);

        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // Replace whatever is in the fragment container view with this fragment,
        // and add the transaction to the back stack so the user can navigate back
        transaction.replace(R.id.page_frame, fragment);
        // The fragment is swapped in with no transition animation.
        transaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        // The back stack entry has no name, so it can only be popped in order, not by name.
        transaction.addToBackStack(null);

        // commit schedules the transaction on the main thread rather than running it at once, and
        // throws IllegalStateException if the activity has already saved its state.
        transaction.commit();
    }

}
