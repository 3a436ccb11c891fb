/*
 * Creates comment-button block views by inflating block_comment_button with the activity as
 * context, which the AndroidMainScreen cast in openCommentPage relies on.
 */
package nl.cyrator.ui.blocks.commentButton;

import android.view.View;

import nl.cyrator.logic.pages.blocks.ViewFactory;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;

public class AndroidCommentButtonViewFactory implements ViewFactory {
    private final AndroidMainScreen activity;

    public AndroidCommentButtonViewFactory(AndroidMainScreen activity) {
        this.activity = activity;
    }

    @Override
    public AndroidBlockView createView() {
        return (AndroidBlockView) View.inflate(activity, R.layout.block_comment_button, null);
    }
}
