/*
 * Android view for a shout header block. It shows a title, a subtitle and an "at" label in three
 * TextViews, which it finds by id in its inflated layout. applyTheme takes colors, typefaces and
 * sizes from a ShoutHeaderTheming by casting them to AndroidColor and AndroidFont, so the theming
 * must hold those Android types or a ClassCastException follows. Content and theme can be applied
 * in either order, because each touches different TextView properties.
 */
package nl.cyrator.ui.blocks.shoutHeader;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import nl.cyrator.logic.pages.blocks.shoutHeader.ShoutHeaderTheming;
import nl.cyrator.logic.pages.blocks.shoutHeader.ShoutHeaderView;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.logic.theming.AndroidFont;

public class AndroidShoutHeaderView extends AndroidBlockView implements
        ShoutHeaderView {

    public AndroidShoutHeaderView(Context context) {
        super(context);
    }

    public AndroidShoutHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndroidShoutHeaderView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Sets color, typeface and size on each of the three TextViews; if the layout lacks one of the
     * ids, findViewById returns null and the call ends in a NullPointerException.
     */
    @Override
    public void applyTheme(ShoutHeaderTheming theming) {
        ((TextView) findViewById(R.id.title)).setTextColor(((AndroidColor) theming
                .getTitleColor()).toAndroidColor());
        ((TextView) findViewById(R.id.subtitle)).setTextColor(((AndroidColor) theming
                .getSubTitleColor()).toAndroidColor());
        ((TextView) findViewById(R.id.at)).setTextColor(((AndroidColor) theming
                .getAtColor()).toAndroidColor());

        ((TextView) findViewById(R.id.title)).setTypeface(((AndroidFont) theming
                .getTitleFont()).getFont());
        ((TextView) findViewById(R.id.title)).setTextSize(((AndroidFont) theming
                .getTitleFont()).getSize());

        ((TextView) findViewById(R.id.subtitle)).setTypeface(((AndroidFont) theming
                .getSubTitleFont()).getFont());
        ((TextView) findViewById(R.id.subtitle)).setTextSize(((AndroidFont) theming
                .getSubTitleFont()).getSize());

        ((TextView) findViewById(R.id.at)).setTypeface(((AndroidFont) theming
                .getAtFont()).getFont());
        ((TextView) findViewById(R.id.at)).setTextSize(((AndroidFont) theming
                .getAtFont()).getSize());
    }

    /**
     * Sets the text on the calling thread, so callers must already be on the UI thread, unlike
     * showAt.
     */
    @Override
    public void showContent(String title, String subtitle) {
        ((TextView) findViewById(R.id.title)).setText(title);
        ((TextView) findViewById(R.id.subtitle)).setText(subtitle);
    }

    /**
     * Passes the update to the UI thread so it can be called from any thread; getContext() must be
     * an Activity, or the cast throws.
     */
    @Override
    public void showAt(final String relativeAt) {
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((TextView) findViewById(R.id.at)).setText(relativeAt);
            }
        });
    }
}
