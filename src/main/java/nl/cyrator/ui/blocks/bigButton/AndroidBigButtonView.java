/*
 * Shows a big button block with a text label and a colored background, using views found by id in
 * the inflated layout. showContent sets only the label, and applyTheme styles the label, fills the
 * background and clips the outline. The theme's color and font objects must be the Android
 * implementations for the casts to succeed.
 */
package nl.cyrator.ui.blocks.bigButton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import nl.cyrator.logic.pages.blocks.bigButton.BigButtonTheming;
import nl.cyrator.logic.pages.blocks.bigButton.BigButtonView;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.logic.theming.AndroidFont;

public class AndroidBigButtonView extends AndroidBlockView implements BigButtonView {

    public AndroidBigButtonView(Context context) {
        super(context);
    }

    public AndroidBigButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndroidBigButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The button color goes to the separate buttonBackground view, not to this view, and
     * applyBackgroundColor decides how it is applied.
     */
    @Override
    public void applyTheme(BigButtonTheming theming) {
        ((TextView)findViewById(R.id.buttonText)).setTextColor(((AndroidColor)theming.getTextColor()).toAndroidColor());
        ((TextView)findViewById(R.id.buttonText)).setTypeface(((AndroidFont)theming.getTextFont()).getFont());
        ((TextView)findViewById(R.id.buttonText)).setTextSize(((AndroidFont)theming.getTextFont()).getSize());
        ((AndroidColor)theming.getButtonColor()).applyBackgroundColor(findViewById(R.id.buttonBackground));
        // Clipping to the outline keeps the content inside the outline's shape, such as rounded
        // corners from its background.
        findViewById(R.id.buttonOutline).setClipToOutline(true);
    }

    @Override
    public void showContent(String text) {
        ((TextView)findViewById(R.id.buttonText)).setText(text);
    }

}
