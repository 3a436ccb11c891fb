/*
 * Shows an information page: onCreate puts the intent's "title" extra into the page title view and
 * loads the "content" extra as a URL into a WebView. It then colours the top bar, background and
 * title text, sets the title font and loads the close icon, all from the InfoScreenTheming sent in
 * the intent.
 */
package nl.cyrator.ui.activities.info;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import nl.cyrator.logic.screens.login.InfoScreenTheming;
import nl.cyrator.logic.settings.Settings;
import nl.cyrator.logic.theming.FontPicker;
import nl.cyrator.ui.R;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.logic.theming.AndroidFont;
import nl.cyrator.ui.logic.theming.AndroidFontPicker;

public class InfoActivity extends Activity {

    /**
     * Read from the intent's "theming" extra. Its colours and font are cast to AndroidColor and
     * AndroidFont, so the sender must supply those Android implementations.
     */
    private InfoScreenTheming theming;

    private FontPicker fontPicker;

    public InfoActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setTitle and setContent, which look up views of this layout.
        setContentView(R.layout.activity_info);

        // A String argument selects the overload below, so the title lands in the page_title view,
        // not the window title.
        setTitle(getIntent().getStringExtra("title"));

        setContent(getIntent().getStringExtra("content"));

        theming = (InfoScreenTheming) getIntent().getSerializableExtra("theming");

        fontPicker = new AndroidFontPicker(this, Settings.get("android_assets-fonts_dir"));

        /*
        Apply theming
         */

        ((AndroidColor) theming.getTopBarColor()).applyBackgroundColor(findViewById(R.id.profile_top_bar));
        findViewById(R.id.activity).setBackgroundColor(((AndroidColor) theming.getBackgroundColor()).toAndroidColor());
        ((TextView) findViewById(R.id.page_title)).setTextColor(((AndroidColor) theming.getTopBarTextColor()).toAndroidColor());

        ((ImageView) findViewById(R.id.profile_close)).setImageResource(
                getResources().getIdentifier(theming.getCloseIconName(), "drawable", getPackageName()));

        ((TextView) findViewById(R.id.page_title)).setTypeface(((AndroidFont) fontPicker.getFont(theming.getTopBarTextFont())).getFont());
    }

    public void close(View v) {
        finish();
    }

    public void setTitle(String title) {
        ((TextView) findViewById(R.id.page_title)).setText(title);
    }

    public void setContent(String url) {
        ((WebView) findViewById(R.id.content)).loadUrl(url);
    }
}
