/*
 * A themed status bar with optional left and right image-and-text halves that reports clicks only
 * while enabled and can open a web page in a separate activity. showWebView attaches a headless
 * AuxFragment and launches AndroidHTML5StatusFeedbackWebviewActivity for a result from it. The
 * fragment's onActivityResult then tells the callback whether the page had history to go back to,
 * and removes itself. The headers travel in the intent as two parallel string lists taken from one
 * map, and the activity pairs them again by position.
 */
package nl.cyrator.ui.blocks.html5FeedbackStatus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Map;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.html5FeedbackStatus.HTML5FeedbackStatusTheming;
import nl.cyrator.logic.pages.blocks.html5FeedbackStatus.HTML5FeedbackStatusView;
import nl.cyrator.logic.pages.blocks.html5FeedbackStatus.callback.HTML5FeedbackStatusCallback;
import nl.cyrator.logic.pages.blocks.html5FeedbackStatus.receivers.HTML5FeedbackStatusClickReceiver;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.logic.images.AndroidImage;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.logic.theming.AndroidFont;

public class AndroidHTML5StatusFeedbackView extends AndroidBlockView implements HTML5FeedbackStatusView {
    /**
     * Request code for the web view activity; AuxFragment passes results with any other request
     * code through without calling the callback.
     */
    public static final int CANGOBACKRESULT = 1;
    /**
     * Result code the web view activity sets when back is pressed with history; 2 does not clash
     * with RESULT_OK (-1) or RESULT_CANCELED (0), which both map to false.
     */
    public static final int CANGOBACK = 2;
    private HTML5FeedbackStatusCallback html5FeedbackStatusCallback;
    /**
     * Defaults to false, so clicks are dropped until setEnabled(true) is called.
     */
    private boolean enabled;
    private HTML5FeedbackStatusClickReceiver receiver;

    public AndroidHTML5StatusFeedbackView(Context context) {
        super(context);
    }

    public AndroidHTML5StatusFeedbackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndroidHTML5StatusFeedbackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void applyTheme(HTML5FeedbackStatusTheming theme) {
        ((AndroidColor) theme.getBackgroundColor()).applyBackgroundColor(findViewById(R.id.container));

        TextView left = (TextView) findViewById(R.id.leftText);
        left.setTypeface(((AndroidFont) theme.getLeftFont()).getFont());
        left.setTextSize(((AndroidFont) theme.getLeftFont()).getSize());
        left.setTextColor(((AndroidColor) theme.getLeftTextColor()).toAndroidColor());

        TextView right = (TextView) findViewById(R.id.rightText);
        right.setTypeface(((AndroidFont) theme.getRightFont()).getFont());
        right.setTextSize(((AndroidFont) theme.getRightFont()).getSize());
        right.setTextColor(((AndroidColor) theme.getRightTextColor()).toAndroidColor());
    }

    @Override
    public void showLeft(boolean enabled) {
        // GONE rather than INVISIBLE, so a hidden half gives up its space to the other.
        findViewById(R.id.leftContainer).setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void leftImage(Image imageBitmap) {
        ImageView imageView = (ImageView) findViewById(R.id.leftImage);
        imageView.setImageBitmap(((AndroidImage) imageBitmap).toBitmap());
    }

    @Override
    public void leftText(String text) {
        ((TextView) findViewById(R.id.leftText)).setText(text);
    }

    @Override
    public void showRight(boolean enabled) {
        findViewById(R.id.rightContainer).setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void rightImage(Image imageBitmap) {
        ImageView imageView = (ImageView) findViewById(R.id.rightImage);
        imageView.setImageBitmap(((AndroidImage) imageBitmap).toBitmap());
    }

    @Override
    public void rightText(String text) {
        ((TextView) findViewById(R.id.rightText)).setText(text);
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void listenForClick(final HTML5FeedbackStatusClickReceiver receiver) {
        this.receiver = receiver;
        findViewById(R.id.container).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so calling setEnabled after listenForClick still takes
                // effect.
                if (enabled) {
                    receiver.onClick();
                }
            }
        });
    }

    public void showWebView(String url, Map<String, String> customHeaders, HTML5FeedbackStatusCallback html5FeedbackStatusCallback) {

        // The view's context must be a FragmentActivity, or this cast throws ClassCastException.
        android.support.v4.app.FragmentManager fm = ((FragmentActivity) this.getContext()).getSupportFragmentManager();

        Fragment fragment = AuxFragment.init(fm, html5FeedbackStatusCallback);
        fm.beginTransaction().add(fragment, "FRAGMENT_TAG").commit();
        // Running the pending transaction right away attaches the fragment before
        // startActivityForResult, which throws IllegalStateException on a fragment that is not
        // attached.
        fm.executePendingTransactions();

        Intent html5FeedbackStatusWebviewIntent = new Intent(this.getContext(), AndroidHTML5StatusFeedbackWebviewActivity.class);
        html5FeedbackStatusWebviewIntent.putExtra("url", url);

        // Keys and values come from the same unchanged map, whose views iterate in matching order,
        // so index i in both lists is one header.
        html5FeedbackStatusWebviewIntent.putStringArrayListExtra("customHeaderValues", new ArrayList<>(customHeaders.values()));
        html5FeedbackStatusWebviewIntent.putStringArrayListExtra("customHeaderKeys", new ArrayList<>(customHeaders.keySet()));

        // Starting from the fragment routes the result to AuxFragment.onActivityResult rather than
        // to the hosting activity.
        fragment.startActivityForResult(html5FeedbackStatusWebviewIntent, CANGOBACKRESULT);
        ((Activity) this.getContext()).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Headless fragment holding the manager and callback in static fields; each init creates a
     * fresh fragment and overwrites the previous caller's values.
     */
    public static class AuxFragment extends Fragment {

        /**
         * Created eagerly and replaced by every init call.
         */
        private static AuxFragment instance = new AuxFragment();
        private static FragmentManager fm;
        private static HTML5FeedbackStatusCallback html5FeedbackStatusCallback;

        public static AuxFragment init(FragmentManager fm, HTML5FeedbackStatusCallback html5FeedbackStatusCallback) {
            instance = new AuxFragment();
            AuxFragment.fm = fm;
            AuxFragment.html5FeedbackStatusCallback = html5FeedbackStatusCallback;
            return instance;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == CANGOBACKRESULT) {

                // True only for CANGOBACK; for example, back pressed with no history sets no
                // result, so RESULT_CANCELED (0) arrives and dismiss(false) is called.
                html5FeedbackStatusCallback.dismiss(resultCode == CANGOBACK);
            }
            super.onActivityResult(requestCode, resultCode, data);
            // Detaches itself after each result through the manager it is currently attached to.
            getFragmentManager().beginTransaction().remove(this).commit();
        }
    }
}
