/*
 * Draws a list section title. applyTheme stores the theming, sets the title font and shows the
 * normal look, while highlight and unhighlight switch the title colour, container background and
 * arrow bitmap. The background is set through AndroidColor.applyBackgroundColor on the container.
 * showContent sets the text and may left-align it. Both highlight methods read the stored theming,
 * so applyTheme must come first.
 */
package nl.cyrator.ui.blocks.listTitle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import nl.cyrator.logic.pages.blocks.listTitle.ListTitleTheming;
import nl.cyrator.logic.pages.blocks.listTitle.ListTitleView;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.logic.images.AndroidImage;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.logic.theming.AndroidFont;

public class AndroidListTitleView extends AndroidBlockView implements ListTitleView {

    /**
     * The theming.
     */
    private ListTitleTheming theming;

    public AndroidListTitleView(final Context context) {
        super(context);
    }

    public AndroidListTitleView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public AndroidListTitleView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Gravity is only changed when alignCenter is false. Otherwise the gravity from the layout stays
     * in effect.
     */
    @Override
    public void showContent(String content, boolean alignCenter) {
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(content);

        // This branch only ever sets LEFT. A later call with alignCenter true keeps whatever
        // gravity the TextView already has, including LEFT from an earlier call.
        if (!alignCenter) {
            title.setGravity(Gravity.LEFT);
        }
    }

    @Override
    public void applyTheme(final ListTitleTheming theming) {
        this.theming = theming;

        ((TextView) findViewById(R.id.title)).setTypeface(((AndroidFont) theming.getTextFont())
                .getFont());
        ((TextView) findViewById(R.id.title)).setTextSize(((AndroidFont) theming.getTextFont()).getSize());
        // The theming field must be assigned above first, because unhighlight reads it to paint
        // the normal colours and arrow.
        unhighlight();
    }

    @Override
    public void enableArrow(final boolean value) {
        final View arrow = findViewById(R.id.arrow);
        // INVISIBLE hides the arrow but keeps its space, so the row layout does not shift when the
        // arrow is turned off.
        arrow.setVisibility((value) ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Text colour, container background and arrow are the same three properties that unhighlight
     * writes, so the two methods fully undo each other.
     */
    @Override
    public void highlight() {
        ((TextView) findViewById(R.id.title)).setTextColor(((AndroidColor) (theming.getHighlightedTextColor()))
                .toAndroidColor());
        ((AndroidColor) theming.getHighlightedBackgroundColor()).applyBackgroundColor(findViewById(R.id.container));
        ((ImageView) findViewById(R.id.arrow)).setImageBitmap(((AndroidImage) theming.getHighlightedArrow())
                .toBitmap());
    }

    @Override
    public void unhighlight() {
        ((TextView) findViewById(R.id.title)).setTextColor(((AndroidColor) theming.getTextColor())
                .toAndroidColor());
        ((AndroidColor) theming.getBackgroundColor()).applyBackgroundColor(findViewById(R.id.container));
        ((ImageView) findViewById(R.id.arrow)).setImageBitmap(((AndroidImage) theming.getArrow()).toBitmap());
    }
}
