/*
 * Builds comment-details block views by inflating block_comment_details with the activity as
 * context. The layout root must be an AndroidCommentDetailsView, and the activity context
 * satisfies the AndroidMainScreen cast in listenForNewComment.
 */
package nl.cyrator.ui.blocks.commentDetails;

import android.view.View;

import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.blocks.AndroidViewFactory;

public class AndroidCommentDetailsViewFactory implements AndroidViewFactory {
    private final AndroidMainScreen activity;

    public AndroidCommentDetailsViewFactory(AndroidMainScreen activity) {
        this.activity = activity;
    }

    @Override
    public AndroidBlockView createView() {
        return (AndroidCommentDetailsView) View.inflate(activity, R.layout.block_comment_details, null);
    }
}
