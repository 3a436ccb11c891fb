/*
 * Shows a text block in the layout's content TextView, either as HTML or as plain text, and styles
 * it with the colour, typeface and size taken from the theming.
 */
package nl.cyrator.ui.blocks.text;

import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;

import com.pixplicity.htmlcompat.HtmlCompat;

import java.util.Map;

import nl.cyrator.logic.pages.blocks.text.TextTheming;
import nl.cyrator.logic.pages.blocks.text.TextView;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.logic.theming.AndroidFont;

public class AndroidTextView extends AndroidBlockView implements TextView {

    public AndroidTextView(Context context) {
        super(context);
    }

    public AndroidTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndroidTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void showContent(String text, String imageUrl, boolean isHTML) {
        android.widget.TextView contentTextView = (android.widget.TextView) findViewById(R.id.content);

        if (isHTML) {
            // HtmlCompat parses the markup with flags 0 into a Spanned, so tags become formatting
            // spans instead of showing as literal text.
            Spanned spannedText = HtmlCompat.fromHtml(getContext(), text, 0);
            contentTextView.setText(spannedText);
        } else {
            contentTextView.setText(text);
        }
    }

    @Override
    public void applyTheme(TextTheming tuple, boolean rgba) {
        android.widget.TextView contentText = (android.widget.TextView) findViewById(R.id.content);
        // The theming must supply AndroidColor and AndroidFont instances, or these casts throw
        // ClassCastException.
        contentText.setTextColor(((AndroidColor) tuple.getTextColor()).toAndroidColor());

        // setTextSize(float) reads the font size in scaled pixels, so the text follows the user's
        // font-scale setting.
        AndroidFont font = (AndroidFont) tuple.getTextFont();
        ((android.widget.TextView) findViewById(R.id.content)).setTypeface(font.getFont());
        ((android.widget.TextView) findViewById(R.id.content)).setTextSize(font.getSize());
    }

    @Override
    public void setLinks(Map<String, String> linkMappings) {
    }
}
