package nl.cyrator.ui.activities.loading;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.screens.loading.LoadingScreen;
import nl.cyrator.logic.screens.loading.interfaces.LoadingScreenCustomization;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidThreadHandler;
import nl.cyrator.ui.logic.theming.AndroidColor;

/**
 * Loading screen implementation for Android.
 *
 * Shows a loading message while initialising the application. Customisations requested
 * by the {@link LoadingScreen} are applied to the views of this activity.
 */
public class AndroidLoadingScreen extends Activity implements LoadingScreenCustomization {

    /**
     * Reference to the {@link LoadingScreen} instance.
     */
    private LoadingScreen screen;

    /**
     * Create an Android loading screen instance.
     *
     * @see nl.cyrator.logic.screens.loading.LoadingScreen
     * @see nl.cyrator.ui.activities.main.AndroidMainScreen
     */
    public AndroidLoadingScreen() {
        // The loading logic is created in the constructor, so it exists before onCreate calls it.
        // Passing this activity to the factory lets the finish command start the main screen from
        // here.
        this.screen = InvitadoApplication.getInstance().createLoadingScreen(new AndroidLoadingCommandFactory(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_loading);

        // The views must be in place first, since the customisation calls below look them up by
        // id. The thread handler lets the logic run work on this activity's UI thread.
        this.screen.onCreate(new AndroidThreadHandler(this), this);
    }

    /**
     * The status bar, image and logo customisations are left as no-ops on this
     * platform.
     */
    @Override
    public void setStatusBarColor(String hexColor) {
        // Not applicable for Android.
    }

    @Override
    public void setLoadingScreenImage(String base64Image, int finalWidth, int finalHeight) {
        // Not applicable for Android.
    }

    @Override
    public void setLoadingScreenBackgroundColor(InvitadoColor color) {
        findViewById(R.id.activity).setBackgroundColor(((AndroidColor) color).toAndroidColor());
    }

    @Override
    public void setInvitadoLogo(String base64Image, int finalWidth, int finalHeight) {
        // Not applicable for Android.
    }

    /**
     * The colour must be an AndroidColor or the cast throws.
     */
    @Override
    public void setLoadingTextColor(InvitadoColor color) {
        ((TextView) findViewById(R.id.loading_synchronising)).setTextColor(((AndroidColor) color).toAndroidColor());
    }

    @Override
    public void setLoadingText(String text) {
        ((TextView) findViewById(R.id.loading_synchronising)).setText(text);
    }

    /**
     * MULTIPLY tints the indeterminate spinner drawable with the given colour instead of replacing
     * its pixels.
     */
    @Override
    public void setLoaderColor(InvitadoColor color) {
        ((ProgressBar) findViewById(R.id.loading_loader)).getIndeterminateDrawable().setColorFilter(
                ((AndroidColor) color).toAndroidColor(), PorterDuff.Mode.MULTIPLY);
    }

    @Override
    public void disablePoweredBy() {
        // Not supported on Android.
    }

    @Override
    public void setPoweredByText(String poweredByText) {
        // Not supported on Android.
    }

    @Override
    public void setPoweredByColor(InvitadoColor color) {
        // Not supported on Android.
    }
}
