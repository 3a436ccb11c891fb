/*
 * Shows one title string in the layout's title TextView and styles it with the theming's text
 * colour and font; both methods look the view up by id on each call.
 */
package nl.cyrator.ui.blocks.textTitle;

import android.content.Context;
import android.util.AttributeSet;

import nl.cyrator.logic.pages.blocks.textTitle.TextTitleTheming;
import nl.cyrator.logic.pages.blocks.textTitle.TextTitleView;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.logic.theming.AndroidFont;

public class AndroidTextTitleView extends AndroidBlockView implements TextTitleView {

    public AndroidTextTitleView(Context context) {
        super(context);
    }

    public AndroidTextTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndroidTextTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void showContent(String text) {
        ((android.widget.TextView) findViewById(R.id.title)).setText(text);
    }

    @Override
    public void applyTheme(TextTitleTheming theming) {
        ((android.widget.TextView) findViewById(R.id.title)).setTextColor(((AndroidColor) theming.getTextColor()).toAndroidColor());

        // The font must be an AndroidFont; its size goes to setTextSize(float), which treats it as
        // scaled pixels, so the title follows the user's font-scale setting.
        AndroidFont font = (AndroidFont) theming.getTextFont();
        ((android.widget.TextView) findViewById(R.id.title)).setTypeface(font.getFont());
        ((android.widget.TextView) findViewById(R.id.title)).setTextSize(font.getSize());
    }
}
