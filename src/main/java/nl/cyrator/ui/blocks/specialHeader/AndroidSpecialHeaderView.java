/*
 * Android view for a special header block with a title, a subtitle, an optional colored stripe and
 * an optional arrow image. applyTheme sets the fonts and stripe color once and stores two
 * palettes, highlighted and normal, in fields. highlight and unhighlight switch between those
 * palettes through internalApplyTheme, which recolors the texts, this view's background and the
 * arrow bitmap. applyTheme must run before either switch, because until then the palette fields
 * are null.
 */
package nl.cyrator.ui.blocks.specialHeader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.specialHeader.SpecialHeaderTheming;
import nl.cyrator.logic.pages.blocks.specialHeader.SpecialHeaderView;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.logic.images.AndroidImage;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.logic.theming.AndroidFont;

public class AndroidSpecialHeaderView extends AndroidBlockView implements
        SpecialHeaderView {
    /**
     * Highlighted palette, filled by applyTheme and read by highlight.
     */
    private InvitadoColor highlightBackgroundColor;
    private InvitadoColor highlightTitleColor;
    private InvitadoColor highlightSubTitleColor;
    private Image highlightArrow;
    /**
     * Normal palette, filled by applyTheme and read by unhighlight.
     */
    private InvitadoColor unhighlightBackgroundColor;
    private InvitadoColor unhighlightTitleColor;
    private InvitadoColor unhighlightSubTitleColor;
    private Image unhighlightArrow;

    public AndroidSpecialHeaderView(Context context) {
        super(context);
    }

    public AndroidSpecialHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndroidSpecialHeaderView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void applyTheme(SpecialHeaderTheming theming) {
        findViewById(R.id.stripe).setBackgroundColor(((AndroidColor) theming
                .getStripeColor()).toAndroidColor());

        ((TextView) findViewById(R.id.title)).setTypeface(((AndroidFont) theming
                .getTitleFont()).getFont());
        ((TextView) findViewById(R.id.title)).setTextSize(((AndroidFont) theming
                .getTitleFont()).getSize());

        ((TextView) findViewById(R.id.subtitle))
                .setTypeface(((AndroidFont) theming.getSubTitleFont())
                        .getFont());
        ((TextView) findViewById(R.id.subtitle))
                .setTextSize(((AndroidFont) theming.getSubTitleFont()).getSize());

        // Both palettes are cached here rather than applied, so later highlight toggles need no
        // theming object.
        this.highlightBackgroundColor = theming.getHighlightedBackgroundColor();
        this.highlightTitleColor = theming.getHighlightedTitleColor();
        this.highlightSubTitleColor = theming.getHighlightedSubTitleColor();
        this.highlightArrow = theming.getHighlightedArrow();
        this.unhighlightBackgroundColor = theming.getBackgroundColor();
        this.unhighlightTitleColor = theming.getTitleColor();
        this.unhighlightSubTitleColor = theming.getSubTitleColor();
        this.unhighlightArrow = theming.getArrow();

        // Leaves the view in its normal, unhighlighted look right after theming.
        unhighlight();
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden arrow takes no layout space.
     */
    @Override
    public void enableArrow(boolean enable) {
        if (enable) {
            findViewById(R.id.arrow).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.arrow).setVisibility(View.GONE);
        }
    }

    /**
     * When showStripe is false the stripe is set to GONE, so it takes no layout space.
     */
    @Override
    public void showContent(String title, String subtitle, boolean showStripe) {
        if (showStripe) {
            findViewById(R.id.stripe).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.stripe).setVisibility(View.GONE);
        }

        ((TextView) findViewById(R.id.title)).setText(title);
        ((TextView) findViewById(R.id.subtitle)).setText(subtitle);
    }

    @Override
    public void highlight() {
        internalApplyTheme(highlightBackgroundColor, highlightTitleColor,
                highlightSubTitleColor, highlightArrow);
    }

    /**
     * Shared by highlight and unhighlight. Each argument is cast to its Android type and then
     * used, so a null palette field left by a missing applyTheme call ends in a
     * NullPointerException.
     */
    private void internalApplyTheme(InvitadoColor backgroundColor,
            InvitadoColor titleColor, InvitadoColor subTitleColor,
            Image arrow) {
        ((TextView) findViewById(R.id.title)).setTextColor(((AndroidColor) titleColor)
                .toAndroidColor());
        ((TextView) findViewById(R.id.subtitle)).setTextColor(((AndroidColor) subTitleColor)
                .toAndroidColor());
        // Colors this view itself, not a child, so the background of the whole block follows the
        // highlight state.
        setBackgroundColor(((AndroidColor) backgroundColor)
                .toAndroidColor());
        ((ImageView) findViewById(R.id.arrow)).setImageBitmap(((AndroidImage) arrow)
                .toBitmap());
    }

    @Override
    public void unhighlight() {
        internalApplyTheme(unhighlightBackgroundColor, unhighlightTitleColor,
                unhighlightSubTitleColor, unhighlightArrow);
    }
}
