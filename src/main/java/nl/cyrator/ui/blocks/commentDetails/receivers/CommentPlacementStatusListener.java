/*
 * Shows the progress of a comment placement in the activity's UI. During loading it shows the
 * loader and disables the comment input. On success it hides the loader, shows the success panel,
 * and later pops the fragment back stack. On error it hides the loader, re-enables the input and
 * shows a dialog with a single dismiss button.
 */
package nl.cyrator.ui.blocks.commentDetails.receivers;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import nl.cyrator.logic.pages.blocks.commentDetails.listeners.OnCommentPlacementStatusListener;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;

public class CommentPlacementStatusListener implements OnCommentPlacementStatusListener {
    private final AndroidMainScreen activity;

    public CommentPlacementStatusListener(AndroidMainScreen activity) {
        this.activity = activity;
    }

    @Override
    public void onPlacementLoading() {
        activity.findViewById(R.id.comment_loader).setVisibility(View.VISIBLE);
        ((TextView)activity.findViewById(R.id.comment_message)).setEnabled(false);
    }

    @Override
    public void onPlacementSuccessful() {
        activity.findViewById(R.id.comment_loader).setVisibility(View.GONE);
        activity.findViewById(R.id.comment_success).setVisibility(View.VISIBLE);
        // A no-argument Handler posts to the calling thread's Looper, so this must run on a thread
        // that has one. After 1500 ms the top back-stack entry, such as the one openCommentPage
        // adds, is popped, and until then the success panel stays visible.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.getSupportFragmentManager().popBackStack();
            }
        }, 1500L);
    }

    @Override
    public void onPlacementError() {
        activity.findViewById(R.id.comment_loader).setVisibility(View.GONE);
        ((TextView)activity.findViewById(R.id.comment_message)).setEnabled(true);

        AlertDialog.Builder alertBox = new AlertDialog.Builder(activity);
        alertBox.setTitle("Reactie plaatsen mislukt");
        alertBox.setMessage("Het was niet mogelijk om uw reactie te plaatsen. Heeft u een actieve internetverbinding?");
        alertBox.setPositiveButton("Terug", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertBox.show();
    }
}
