/*
 * Shows a block made of a full background image, a second image, a title and a subtitle, using the
 * layout that AndroidBackgroundBigImageTitleViewFactory inflates. Both methods look up their child
 * views by id, so they only work on a view whose inflated layout has the ids background, image,
 * title and subtitle. The logic layer passes platform-neutral images, colors and fonts, and each
 * one is cast to its Android class here.
 */
package nl.cyrator.ui.blocks.backgroundBigImageTitle;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.backgroundBigImageTitle.BackgroundBigImageTitleTheming;
import nl.cyrator.logic.pages.blocks.backgroundBigImageTitle.BackgroundBigImageTitleView;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.logic.images.AndroidImage;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.logic.theming.AndroidFont;

public class AndroidBackgroundBigImageTitleView extends AndroidBlockView implements BackgroundBigImageTitleView {

    public AndroidBackgroundBigImageTitleView(Context context) {
        super(context);
    }

    public AndroidBackgroundBigImageTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndroidBackgroundBigImageTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each Image must really be an AndroidImage, or the cast throws ClassCastException; the text
     * is set as given.
     */
    @Override
    public void showContent(Image backgroundImage, Image image, String title, String subtitle) {
        ((ImageView)findViewById(R.id.background)).setImageBitmap(((AndroidImage)backgroundImage).toBitmap());
        ((ImageView)findViewById(R.id.image)).setImageBitmap(((AndroidImage)image).toBitmap());
        ((TextView)findViewById(R.id.title)).setText(title);
        ((TextView)findViewById(R.id.subtitle)).setText(subtitle);
    }

    @Override
    public void applyTheme(BackgroundBigImageTitleTheming theming) {
        // Title and subtitle get their color, typeface and size from separate theming entries, so
        // each can be themed on its own.
        TextView title = (TextView)findViewById(R.id.title);
        title.setTextColor(((AndroidColor) theming.getTitleColor()).toAndroidColor());
        title.setTypeface(((AndroidFont) theming.getTitleFont()).getFont());
        // The one-argument setTextSize reads the value as scaled pixels (sp).
        title.setTextSize(((AndroidFont) theming.getTitleFont()).getSize());

        TextView subtitle = (TextView)findViewById(R.id.subtitle);
        subtitle.setTextColor(((AndroidColor) theming.getSubTitleColor()).toAndroidColor());
        subtitle.setTypeface(((AndroidFont) theming.getSubTitleFont()).getFont());
        subtitle.setTextSize(((AndroidFont) theming.getSubTitleFont()).getSize());
    }
}
