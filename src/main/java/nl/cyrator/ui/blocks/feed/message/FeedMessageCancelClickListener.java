/*
 * Closes the feed message screen by popping the host activity's support fragment back stack when
 * the cancel button is clicked.
 */
package nl.cyrator.ui.blocks.feed.message;

import android.support.v4.app.Fragment;
import android.view.View;

public class FeedMessageCancelClickListener implements View.OnClickListener{
    private final Fragment fragment;

    public FeedMessageCancelClickListener (Fragment fragment){

        this.fragment = fragment;
    }
    public void onClick(View v) {
        fragment.getActivity().getSupportFragmentManager().popBackStack();
    }
}
