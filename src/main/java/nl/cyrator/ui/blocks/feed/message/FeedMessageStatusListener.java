/*
 * Turns placement status events from the message receiver into UI changes on the fragment's
 * activity. Loading shows a spinner and locks the text field. Success shows a panel and closes the
 * screen after 1500 ms. An error unlocks the field and shows an error panel for 1500 ms.
 */
package nl.cyrator.ui.blocks.feed.message;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import nl.cyrator.logic.pages.blocks.feed.message.OnFeedMessageStatusListener;
import nl.cyrator.ui.R;

public class FeedMessageStatusListener implements OnFeedMessageStatusListener {

    private final FeedMessageFragment fragment;

    public FeedMessageStatusListener(FeedMessageFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onPlacementLoading() {
        fragment.getActivity().findViewById(R.id.feed_message_loader).setVisibility(View.VISIBLE);
        ((TextView)fragment.getActivity().findViewById(R.id.feed_message)).setEnabled(false);
    }

    @Override
    public void onPlacementSuccessful() {
        fragment.getActivity().findViewById(R.id.feed_message_success).setVisibility(View.VISIBLE);
        // The loader and the text field are left as they are on success, because the screen is
        // popped after the delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Fragment frag = fragment;
                // By the time the delay ends the fragment may be detached, and then its activity
                // is null and popping is skipped.
                if(frag != null && frag.getActivity() != null)
                    frag.getFragmentManager().popBackStack();
            }
        }, 1500);
    }

    @Override
    public void onPlacementError() {
        // Undoes the loading state so the user can edit and try again.
        fragment.getActivity().findViewById(R.id.feed_message_loader).setVisibility(View.GONE);
        ((TextView)fragment.getActivity().findViewById(R.id.feed_message)).setEnabled(true);
        final View error = fragment.getActivity().findViewById(R.id.feed_message_error);
        error.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                error.setVisibility(View.GONE);
            }
        }, 1500);
    }
}
