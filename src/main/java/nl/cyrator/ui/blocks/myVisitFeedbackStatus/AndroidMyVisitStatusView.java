/*
 * Shows whether a visit feedback entry has been added: an image, a title and a clickable container
 * whose colours and title font depend on the added flag. applyTheme and setAdded each store their
 * input and then redraw through internalApplyTheme, which picks either the added or the not-added
 * set of theming values. The flag starts false, so the not-added style is used until
 * setAdded(true) arrives. setAdded needs applyTheme to have run first, because the redraw reads
 * the theming.
 */
package nl.cyrator.ui.blocks.myVisitFeedbackStatus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.myvisitstatus.MyVisitStatusTheming;
import nl.cyrator.logic.pages.blocks.myvisitstatus.MyVisitStatusView;
import nl.cyrator.logic.pages.blocks.myvisitstatus.receivers.MyVisitStatusClickReceiver;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.logic.images.AndroidImage;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.logic.theming.AndroidFont;

public class AndroidMyVisitStatusView extends AndroidBlockView implements MyVisitStatusView {

    /**
     * The feedback state.
     */
    private boolean added;

    /**
     * The theming.
     */
    private MyVisitStatusTheming theming;

    public AndroidMyVisitStatusView(final Context context) {
        super(context);

    }

    public AndroidMyVisitStatusView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public AndroidMyVisitStatusView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void applyTheme(final MyVisitStatusTheming theming) {
        this.theming = theming;
        internalApplyTheme();
    }

    /**
     * Rewrites the background, typeface, text size and text colour together, so switching the flag
     * never leaves a mix of the two styles.
     */
    private void internalApplyTheme() {
        if (added) {
            ((AndroidColor) (theming.getAddedBackgroundColor())).applyBackgroundColor(findViewById(R.id.container));
            TextView title = (TextView) findViewById(R.id.title);
            title.setTypeface(((AndroidFont) theming.getAddedTextFont()).getFont());
            title.setTextSize(((AndroidFont) theming.getAddedTextFont()).getSize());
            title.setTextColor(((AndroidColor) (theming.getAddedTextColor())).toAndroidColor());
        } else {
            ((AndroidColor) (theming.getNotAddedBackgroundColor())).applyBackgroundColor(findViewById(R.id.container));
            TextView title = (TextView) findViewById(R.id.title);
            title.setTypeface(((AndroidFont) theming.getNotAddedTextFont()).getFont());
            title.setTextSize(((AndroidFont) theming.getNotAddedTextFont()).getSize());
            title.setTextColor(((AndroidColor) (theming.getNotAddedTextColor())).toAndroidColor());
        }
    }

    @Override
    public void showContent(final Image image) {
        ImageView imageView = (ImageView) findViewById(R.id.image);
        imageView.setImageBitmap(((AndroidImage) image).toBitmap());
    }

    @Override
    public void listenForClick(final MyVisitStatusClickReceiver receiver) {
        final View view = this.findViewById(R.id.container);
        // A touch listener is used in place of a click listener. Returning true claims the whole
        // gesture. The receiver fires on each ACTION_UP the container gets, with no check of where
        // the finger lifted.
        view.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(final View v, final MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    receiver.onClick();
                }

                return true;
            }
        });
    }

    @Override
    public void setText(final String text) {
        TextView textView = (TextView) findViewById(R.id.title);
        textView.setText(text);
    }

    @Override
    public void setAdded(final boolean added) {
        // The flag must be stored before the redraw, which reads it to choose the style.
        this.added = added;
        internalApplyTheme();
    }
}
