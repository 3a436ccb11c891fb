/*
 * Sends the typed text and the chosen photo to the message receiver when the place button is
 * tapped. The image stays null until registerImage is called by the fragment's showImage, so a
 * message placed with no photo is passed a null image.
 */
package nl.cyrator.ui.blocks.feed.message;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.feed.message.FeedMessageReceiver;
import nl.cyrator.ui.R;

public class FeedMessagePlaceClickListener implements View.OnClickListener{
    private final Fragment fragment;
    private final FeedMessageReceiver receiver;
    private Image image;

    public FeedMessagePlaceClickListener(Fragment fragment, FeedMessageReceiver receiver){
        this.fragment = fragment;
        this.receiver = receiver;
    }

    public void registerImage(Image image){
        this.image = image;
    }

    public void onClick(View v) {
        // The text is read from the activity's view at click time, so the latest edit is the one
        // sent.
        String message = ((TextView)fragment.getActivity().findViewById(R.id.feed_message))
                .getText()
                .toString();
        receiver.place(message, image);
    }
}
