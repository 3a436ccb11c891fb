/*
 * Android view for a question block: the user types into a text field and taps post, and the
 * current text is handed to a QuestionClickListener together with this view as the receiver of the
 * post outcome. The loading, success and error callbacks show and hide a loader and a success
 * indicator; on success the indicator stays for 1.5 seconds and the field is then cleared.
 * applyTheme styles the field, and showContent moves nested block views into question_content.
 */
package nl.cyrator.ui.blocks.question;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.question.QuestionTheming;
import nl.cyrator.logic.pages.blocks.question.QuestionView;
import nl.cyrator.logic.pages.blocks.question.listener.QuestionClickListener;
import nl.cyrator.logic.pages.blocks.question.receiver.OnQuestionPostReceiver;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.logic.theming.AndroidFont;

public class AndroidQuestionView extends AndroidBlockView implements QuestionView, OnQuestionPostReceiver {
    public AndroidQuestionView(Context context) {
        super(context);
    }

    public AndroidQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndroidQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The casts assume the theming values are AndroidColor and AndroidFont.
     */
    @Override
    public void applyTheme(QuestionTheming theming) {
        ((EditText) findViewById(R.id.question)).setTextColor(((AndroidColor) theming.getTextColor()).toAndroidColor());
        ((EditText) findViewById(R.id.question)).setTypeface(((AndroidFont) theming.getFont()).getFont());
        ((EditText) findViewById(R.id.question)).setTextSize(((AndroidFont) theming.getFont()).getSize());
        // View.setBackground needs API 16; below that the field keeps the border defined by its
        // layout.
        if (Build.VERSION.SDK_INT >= 16) {
            // The background drawable must be a GradientDrawable, or this cast throws
            // ClassCastException.
            GradientDrawable questionBorder = (GradientDrawable) ((EditText) findViewById(R.id.question)).getBackground();
            // Draws a stroke 2 pixels wide.
            questionBorder.setStroke(2, ((AndroidColor) theming.getQuestionBorderColor()).toAndroidColor());
            // Fill and stroke use the same border colour.
            questionBorder.setColor(((AndroidColor) theming.getQuestionBorderColor()).toAndroidColor());
            ((EditText) findViewById(R.id.question)).setBackground(questionBorder);
        }
    }

    @Override
    public void showContent(BlockViewCollection blockViewCollection) {
        // Views are added in collection order.
        ViewGroup questionContent = (ViewGroup) findViewById(R.id.question_content);
        for (BlockView blockView : blockViewCollection) {
            AndroidBlockView androidBlockView = (AndroidBlockView) blockView;
            ViewGroup parent = (ViewGroup) androidBlockView.getParent();
            // A view that is already inside a parent must be removed first, because addView throws
            // IllegalStateException for a child that has a parent.
            if (parent != null) {
                parent.removeView(androidBlockView);
            }
            questionContent.addView(androidBlockView);
        }
    }

    @Override
    public void listenForClick(final QuestionClickListener receiver) {
        ((Button) findViewById(R.id.postbutton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The text is read when the button is clicked, not when the listener is
                // registered.
                receiver.post(((EditText) findViewById(R.id.question)).getText().toString(), AndroidQuestionView.this);
            }
        });
    }

    @Override
    public void onPostError() {
        // The loader is hidden only by the Back button; if the dialog is cancelled another way,
        // the loader stays visible.
        new AlertDialog.Builder(getContext())
                .setTitle("Post question failed")
                .setMessage("Could not post question, do you have an active internet connection?")
                .setPositiveButton("Back", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        findViewById(R.id.question_loader).setVisibility(GONE);
                        dialog.cancel();
                    }
                }).show();
    }

    @Override
    public void onPostSuccess() {
        // The success indicator shows for 1500 ms before the field is cleared and the indicator
        // hidden again.
        findViewById(R.id.question_loader).setVisibility(GONE);
        final View questionSuccess = findViewById(R.id.question_success);
        questionSuccess.setVisibility(VISIBLE);
        // new Handler() binds to the calling thread's Looper, so this method must be called on a
        // thread that has one, normally the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ((EditText) findViewById(R.id.question)).setText("");
                questionSuccess.setVisibility(GONE);
            }
        }, 1500);
    }

    @Override
    public void onPostLoading() {
        // The loader stays until onPostSuccess hides it or the user presses Back in the error
        // dialog.
        findViewById(R.id.question_loader).setVisibility(VISIBLE);
    }
}
