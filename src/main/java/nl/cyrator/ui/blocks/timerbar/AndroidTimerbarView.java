/*
 * Draws a progress bar with a start label and an end label. showTimes fills the two labels,
 * showFraction splits the bar between a filled part and an empty part, and applyTheme sets the
 * label colours and font and the filled part's colour. Each method looks up its child views by id
 * on every call, so the methods can run in any order.
 */
package nl.cyrator.ui.blocks.timerbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import nl.cyrator.logic.pages.blocks.timerbar.TimerbarTheming;
import nl.cyrator.logic.pages.blocks.timerbar.TimerbarView;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.logic.theming.AndroidFont;

public class AndroidTimerbarView extends AndroidBlockView implements TimerbarView {
    public AndroidTimerbarView(Context context) {
        super(context);
    }

    public AndroidTimerbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndroidTimerbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void showTimes(String start, String end) {
        ((TextView) findViewById(R.id.start)).setText(start);
        ((TextView) findViewById(R.id.end)).setText(end);
    }

    @Override
    public void showFraction(float fraction) {
        // Both parts get zero width so that their weights alone share the space. For 0.25 the
        // filled part gets weight 0.25 and the empty part 0.75, which is a quarter and three
        // quarters of the bar.
        findViewById(R.id.timer_filled).setLayoutParams(new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT,
                fraction));

        findViewById(R.id.timer_empty).setLayoutParams(new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT,
                1.0f - fraction));
    }

    @Override
    public void applyTheme(TimerbarTheming theming) {
        ((TextView) findViewById(R.id.start)).setTextColor(((AndroidColor) theming.getStartText()).toAndroidColor());
        ((TextView) findViewById(R.id.end)).setTextColor(((AndroidColor) theming.getEndText()).toAndroidColor());
        // Only the filled part is recoloured; the empty part keeps the look set by the layout.
        findViewById(R.id.timer_filled).setBackgroundColor(((AndroidColor) theming.getBar()).toAndroidColor());

        // One font and one size are applied to both labels alike.
        AndroidFont font = ((AndroidFont) theming.getFont());

        ((TextView) findViewById(R.id.start)).setTypeface(font.getFont());
        ((TextView) findViewById(R.id.start)).setTextSize(font.getSize());

        ((TextView) findViewById(R.id.end)).setTypeface(font.getFont());
        ((TextView) findViewById(R.id.end)).setTextSize(font.getSize());
    }
}
