/*
 * Draws one list item row. applyTheme stores the theming, sets the stripe colour and the title
 * font, and then shows the normal look through unhighlight. highlight and unhighlight swap the
 * title colour, container background and arrow bitmap between the two sets in the theming, and
 * showContent only sets the title text. Both highlight methods read the stored theming, so
 * applyTheme has to run before either of them.
 */
package nl.cyrator.ui.blocks.listItem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import nl.cyrator.logic.pages.blocks.listItem.ListItemTheming;
import nl.cyrator.logic.pages.blocks.listItem.ListItemView;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.logic.images.AndroidImage;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.logic.theming.AndroidFont;

/**
 * Android implementation of the list item view.
 */
public class AndroidListItemView extends AndroidBlockView implements ListItemView {

    /**
     * Theming data.
     */
    private ListItemTheming listItemTheming;

    /**
     * Constructor.
     *
     * @param context context.
     */
    public AndroidListItemView(final Context context) {
        super(context);
    }

    /**
     * Constructor.
     *
     * @param context context.
     * @param attrs   attributes.
     */
    public AndroidListItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor.
     *
     * @param context  context.
     * @param attrs    attributes.
     * @param defStyle style.
     */
    public AndroidListItemView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void applyTheme(final ListItemTheming listItemTheming) {
        // Kept because highlight and unhighlight read their colours and arrows from it later; the
        // stripe colour and the font are set only here.
        this.listItemTheming = listItemTheming;

        findViewById(R.id.stripe).setBackgroundColor(((AndroidColor) (this.listItemTheming.getStripeColor())).toAndroidColor());
        ((TextView) findViewById(R.id.title)).setTypeface(((AndroidFont) this.listItemTheming.getTitleFont())
                .getFont());
        ((TextView) findViewById(R.id.title)).setTextSize(((AndroidFont) this.listItemTheming.getTitleFont()).getSize());

        // Starts a newly themed row in its normal colours and arrow.
        unhighlight();
    }

    @Override
    public void enableArrow(final boolean enabled) {
        ImageView arrow = (ImageView) findViewById(R.id.arrow);
        // GONE takes the arrow out of the layout, so it uses no space; INVISIBLE would keep its
        // space.
        arrow.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the highlighted title colour, container background and arrow. unhighlight writes the
     * same three properties, so each call fully replaces what the other set.
     */
    @Override
    public void highlight() {
        ((TextView) findViewById(R.id.title)).setTextColor(((AndroidColor) (listItemTheming.getHighlightedTitleColor())).toAndroidColor());
        this.findViewById(R.id.container).setBackgroundColor(((AndroidColor) (listItemTheming.getHighlightedBackgroundColor())).toAndroidColor());
        ((ImageView) findViewById(R.id.arrow)).setImageBitmap(((AndroidImage) listItemTheming.getHighlightedArrow()).toBitmap());
    }

    @Override
    public void unhighlight() {
        ((TextView) findViewById(R.id.title)).setTextColor(((AndroidColor) listItemTheming.getTitleColor()).toAndroidColor());
        this.findViewById(R.id.container).setBackgroundColor(((AndroidColor) listItemTheming.getBackgroundColor()).toAndroidColor());
        ((ImageView) findViewById(R.id.arrow)).setImageBitmap(((AndroidImage) listItemTheming.getArrow()).toBitmap());
    }

    @Override
    public void showContent(final String title) {
        ((TextView) findViewById(R.id.title)).setText(title);
    }
}
