/*
 * Binds the shared login logic to an Android activity and applies the text, colors and fonts that
 * logic chooses to the views of the login layout. The field `login` is built when the activity is
 * constructed, with a command factory pointing back here. It is driven through the lifecycle:
 * `onCreate` sets the layout and calls `login.onCreate`, `onStart` runs a reset command, and
 * `onResume` resets the application and calls `login.onDisplay`. Each of those calls passes this
 * activity as the `LoginScreenCustomization`, so the setters below are called back to style the
 * screen. Every setter looks its views up by id, so none works before `setContentView` has run.
 */
package nl.cyrator.ui.activities.login;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentActivity;
import android.view.ActionMode;
import android.view.SearchEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.notifications.Notification;
import nl.cyrator.logic.screens.login.LoginScreen;
import nl.cyrator.logic.screens.login.interfaces.LoginScreenCustomization;
import nl.cyrator.logic.theming.FontPicker;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.login.commands.AndroidResetLoginCommand;
import nl.cyrator.ui.blocks.AndroidThreadHandler;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.logic.theming.AndroidFont;

public class AndroidLoginScreen extends FragmentActivity implements LoginScreenCustomization {

    /**
     * Built in the field initializer, so the login logic exists before `onCreate`; the factory
     * keeps a reference to this activity for the commands it creates.
     */
    private final LoginScreen login = InvitadoApplication.getInstance().createLoginScreen(new AndroidLoginCommandFactory(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A notification passed in the launching intent is stored on the application as pending
        // before the login logic is created for display.
        if (getIntent().hasExtra("notification")) {
            InvitadoApplication.getInstance().setPendingNotification((Notification) getIntent().getExtras().getSerializable("notification"));
        }

        // The layout must be set before `login.onCreate`, because the setters it may call find
        // their views with `findViewById`, which returns null without a layout.
        setContentView(R.layout.activity_login);
        login.onCreate(new AndroidThreadHandler(this), this);

    }

    /**
     * Android calls this after `onStart`, so the reset command in `onStart` runs first, then the
     * application reset, then the display call; this repeats each time the screen comes back to
     * the foreground.
     */
    protected void onResume() {
        super.onResume();
        InvitadoApplication.getInstance().reset();
        login.onDisplay(new AndroidThreadHandler(this), this);
    }


    public void setLoginButtonText(String text) {
        Button codeButton = ((Button) findViewById(R.id.login_button));
        // Clearing the transformation method drops the button's default text transformation, such
        // as all caps, so the text shows exactly as given.
        codeButton.setTransformationMethod(null);
        codeButton.setText(text);
    }

    public void setNoCodeText(String text) {
        Button codeButton = ((Button) findViewById(R.id.login_no_code));
        codeButton.setTransformationMethod(null);
        codeButton.setText(text);
    }

    public void setInvitationCode(String text) {
        ((TextView) findViewById(R.id.login_text)).setText(text);
    }

    public void setLoading(String text) {
        ((TextView) findViewById(R.id.login_loading)).setText(text);
    }

    public void setUnknownInvitationCode(String text) {
        ((TextView) findViewById(R.id.login_error)).setText(text);
    }

    public void setLockedOutMessage(String text) {
        ((TextView) findViewById(R.id.lockedOutLabel)).setText(text);
    }

    public void setAbout(String text) {
        ((TextView) findViewById(R.id.about)).setText(text);
    }

    public void setPrivacy(String text) {
        ((TextView) findViewById(R.id.privacy)).setText(text);
    }

    public void setDisclaimer(String text) {
        ((TextView) findViewById(R.id.disclaimer)).setText(text);
    }

    /**
     * Only the disclaimer view is shown or hidden here; `GONE` also frees its space in the layout,
     * while `VISIBLE` restores it.
     */
    public void showButtonBar(boolean show) {


        View disclaimer = findViewById(R.id.disclaimer);

        if (!show) {
            disclaimer.setVisibility(View.GONE);
        } else {
            disclaimer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One color is applied to the unknown-code, offline and locked-out labels, so all three
     * message labels look the same.
     */
    public void setUnknownInvitationCodeColor(InvitadoColor color) {
        TextView errorLabel = ((TextView) findViewById(R.id.login_error));
        errorLabel.setTextColor(((AndroidColor) color).toAndroidColor());
        ((TextView) findViewById(R.id.offlineLabel)).setTextColor(((AndroidColor) color).toAndroidColor());
        ((TextView) findViewById(R.id.lockedOutLabel)).setTextColor(((AndroidColor) color).toAndroidColor());
    }

    /**
     * Uses the same three labels as `setUnknownInvitationCodeColor`, here for their background.
     */
    public void setUnknownInvitationCodeBackgroundColor(InvitadoColor color) {
        TextView errorLabel = ((TextView) findViewById(R.id.login_error));
        errorLabel.setBackgroundColor(((AndroidColor) color).toAndroidColor());
        ((TextView) findViewById(R.id.offlineLabel)).setBackgroundColor(((AndroidColor) color).toAndroidColor());
        ((TextView) findViewById(R.id.lockedOutLabel)).setBackgroundColor(((AndroidColor) color).toAndroidColor());

    }

    public void setLoadingColor(InvitadoColor color) {
        ((TextView) findViewById(R.id.login_loading)).setTextColor(((AndroidColor) color).toAndroidColor());
    }

    public void setInvitationCodeColor(InvitadoColor color) {
        ((TextView) findViewById(R.id.login_text)).setTextColor(((AndroidColor) color).toAndroidColor());
    }

    /**
     * One color styles the typed text of both the code and the email inputs and the email box's
     * outline.
     */
    public void setInvitationCodeInputColor(InvitadoColor color) {
        ((TextInputLayout) findViewById(R.id.login_codeinputwrapper)).getEditText().setTextColor(((AndroidColor) color).toAndroidColor());
        TextInputLayout emailLabel = ((TextInputLayout) findViewById(R.id.login_emailinputwrapper));
        emailLabel.getEditText().setTextColor(((AndroidColor) color).toAndroidColor());
        emailLabel.setBoxStrokeColor(((AndroidColor) color).toAndroidColor());
    }

    /**
     * Both input backgrounds get a 2-pixel outline, but only when the email input has a
     * background; the code input's background is not checked on its own.
     */
    public void setInvitationCodeInputBorderColor(InvitadoColor color) {
        GradientDrawable background = (GradientDrawable) findViewById(R.id.login_emailinputbackground).getBackground();
        if (background != null) {
            background.setStroke(2,  ((AndroidColor) color).toAndroidColor());

            GradientDrawable background2 = (GradientDrawable) findViewById(R.id.login_codeinputbackground).getBackground();
            background2.setStroke(2, ((AndroidColor) color).toAndroidColor());
        }
    }


    @Override
    public void setEmailPlaceholder(String text, String[] fonts, InvitadoColor color) {
        TextInputLayout emailLabel = ((TextInputLayout) findViewById(R.id.login_emailinputwrapper));
        emailLabel.setHint(text);
        // `ColorStateList.valueOf` builds a single-color list, so the hint keeps this color in
        // every view state, focused or not.
        emailLabel.setDefaultHintTextColor(ColorStateList.valueOf(((AndroidColor) color).toAndroidColor()));
    }

    @Override
    public void setCodePlaceholder(String text, String[] fonts, InvitadoColor color) {
        TextInputLayout codeLabel = ((TextInputLayout) findViewById(R.id.login_codeinputwrapper));
        codeLabel.setHint(text);
        codeLabel.setDefaultHintTextColor(ColorStateList.valueOf(((AndroidColor) color).toAndroidColor()));
    }

    /**
     * Like the border method, both fills are set only when the email input background exists.
     */
    public void setInvitationCodeInputBackgroundColor(InvitadoColor color) {
        GradientDrawable background = (GradientDrawable) findViewById(R.id.login_emailinputbackground).getBackground();
        if (background != null) {
            background.setColor(((AndroidColor) color).toAndroidColor());
            GradientDrawable background2 = (GradientDrawable) findViewById(R.id.login_codeinputbackground).getBackground();
            background2.setColor(((AndroidColor) color).toAndroidColor());
        }
    }

    public void setLoginButtonTextColor(InvitadoColor color) {
        ((Button) findViewById(R.id.login_button)).setTextColor(((AndroidColor) color).toAndroidColor());
    }

    public void setLoginButtonBackgroundColor(InvitadoColor color) {
        Button login_button = ((Button) findViewById(R.id.login_button));
        // The background is replaced with the login-border drawable first; `getCurrent` then
        // returns the drawable in use for the current state, which is filled with the color.
        login_button.setBackgroundResource(R.drawable.input_border_login);
        GradientDrawable background = (GradientDrawable) login_button.getBackground().getCurrent();
        background.setColor(((AndroidColor) color).toAndroidColor());
    }

    public void setNoCodeTextColor(InvitadoColor color) {
        ((TextView) findViewById(R.id.login_no_code)).setTextColor(((AndroidColor) color).toAndroidColor());
    }

    public void setNoCodeBackgroundColor(InvitadoColor color) {
        Button login_button = ((Button) findViewById(R.id.login_no_code));
        login_button.setBackgroundResource(R.drawable.input_border);
        // `mutate` gives this button its own copy of the drawable's state, so the fill does not
        // spread to other views that use the same border resource.
        GradientDrawable background = (GradientDrawable) login_button.getBackground().mutate().getCurrent();
        background.setColor(((AndroidColor) color).toAndroidColor());
    }

    public void setAboutColor(InvitadoColor color) {
        ((TextView) findViewById(R.id.about)).setTextColor(((AndroidColor) color).toAndroidColor());
    }

    public void setPrivacyColor(InvitadoColor color) {
        ((TextView) findViewById(R.id.privacy)).setTextColor(((AndroidColor) color).toAndroidColor());
    }

    public void setDisclaimerColor(InvitadoColor color) {
        ((TextView) findViewById(R.id.disclaimer)).setTextColor(((AndroidColor) color).toAndroidColor());
    }

    public void setStatusBarColor(String color) {

    }

    public void setAnonymousFont(String[] fonts) {

    }

    public void setLoginScreenImage(String imagePath, int width, int height) {

    }

    protected void onStart() {
        super.onStart();
        new AndroidResetLoginCommand(this).reset();
    }

    public void onDisplay() {
        login.onDisplay(new AndroidThreadHandler(this), this);
    }

    public void setOfflineText(String text) {
        ((TextView) findViewById(R.id.offlineLabel)).setText(text);
    }

    /**
     * Only hides the button; passing true leaves its current visibility as it is.
     */
    public void showNoCodeButton(boolean show) {
        if (!show) {
            findViewById(R.id.login_no_code).setVisibility(View.GONE);
        }
    }

    public void setAnonymousBackgroundColor(InvitadoColor color) {

    }

    public void setAnonymousColor(InvitadoColor color) {

    }


    /**
     * Gives the about, privacy and disclaimer views the same border drawable and fill color, so
     * the bar reads as one unit.
     */
    public void setButtonBarBackgroundColor(InvitadoColor color) {
        TextView aboutButon = ((TextView) findViewById(R.id.about));
        aboutButon.setBackgroundResource(R.drawable.input_border);
        GradientDrawable background = (GradientDrawable) aboutButon.getBackground().getCurrent();
        background.setColor(((AndroidColor) color).toAndroidColor());

        TextView privacyButon = ((TextView) findViewById(R.id.privacy));
        privacyButon.setBackgroundResource(R.drawable.input_border);
        GradientDrawable privacyBackground = (GradientDrawable) privacyButon.getBackground().getCurrent();
        privacyBackground.setColor(((AndroidColor) color).toAndroidColor());

        TextView disclaimerButon = ((TextView) findViewById(R.id.disclaimer));
        disclaimerButon.setBackgroundResource(R.drawable.input_border);
        GradientDrawable disclaimerBackground = (GradientDrawable) disclaimerButon.getBackground().getCurrent();
        disclaimerBackground.setColor(((AndroidColor) color).toAndroidColor());
    }

    public void setAboutBackgroundColor(InvitadoColor color) {
        TextView aboutButon = ((TextView) findViewById(R.id.about));
        aboutButon.setBackgroundResource(R.drawable.input_border);
        // `mutate` keeps this fill apart from the other views that share the border drawable.
        GradientDrawable background = (GradientDrawable) aboutButon.getBackground().mutate().getCurrent();
        background.setColor(((AndroidColor) color).toAndroidColor());
    }

    public void setDisclaimerBackgroundColor(InvitadoColor color) {
        TextView disclaimerButon = ((TextView) findViewById(R.id.disclaimer));
        disclaimerButon.setBackgroundResource(R.drawable.input_border);
        GradientDrawable background = (GradientDrawable) disclaimerButon.getBackground().mutate().getCurrent();
        background.setColor(((AndroidColor) color).toAndroidColor());
    }

    public void setPrivacyBackgroundColor(InvitadoColor color) {
        TextView privacyButon = ((TextView) findViewById(R.id.privacy));
        privacyButon.setBackgroundResource(R.drawable.input_border);
        GradientDrawable privacyBackground = (GradientDrawable) privacyButon.getBackground().mutate().getCurrent();
        privacyBackground.setColor(((AndroidColor) color).toAndroidColor());
    }

    public void setAnonymousText(String text) {

    }

    public void showAnonymous(boolean show) {

    }

    /**
     * `getFont` turns the list of font names into an `AndroidFont`, whose typeface and size are
     * both applied; `setTextSize` with one argument uses scaled pixels.
     */
    public void setOfflineLabelFont(String[] fontNames) {
        TextView offlineLabel = ((TextView) findViewById(R.id.offlineLabel));
        offlineLabel.setTypeface(((AndroidFont) login.getFontPicker().getFont(fontNames)).getFont());
        offlineLabel.setTextSize( ((AndroidFont) login.getFontPicker().getFont(fontNames)).getSize());
    }

    /**
     * The unknown-code and locked-out labels get the same font, matching how they share colors.
     */
    public void setUnknownCodeFont(String[] fontNames) {
        TextView errorLabel = ((TextView) findViewById(R.id.login_error));
        errorLabel.setTypeface(((AndroidFont) login.getFontPicker().getFont(fontNames)).getFont());
        errorLabel.setTextSize( ((AndroidFont) login.getFontPicker().getFont(fontNames)).getSize());

        TextView lockedoutErrorLabel = ((TextView) findViewById(R.id.lockedOutLabel));
        lockedoutErrorLabel.setTypeface(((AndroidFont) login.getFontPicker().getFont(fontNames)).getFont());
        lockedoutErrorLabel.setTextSize( ((AndroidFont) login.getFontPicker().getFont(fontNames)).getSize());

    }

    public void setInvitationCodeFont(String[] fontNames) {
        TextView inviteCodeLabel = ((TextView) findViewById(R.id.login_text));
        inviteCodeLabel.setTypeface(((AndroidFont) login.getFontPicker().getFont(fontNames)).getFont());
        // The size is fixed at 35 rather than taken from the picked font, so only the typeface
        // follows the font names.
        inviteCodeLabel.setTextSize( 35 );
    }

    /**
     * The code and email inputs get the same typeface and size from one font lookup per call.
     */
    public void setInvitationCodeInputFont(String[] fontNames) {
        ((TextInputLayout) findViewById(R.id.login_codeinputwrapper)).getEditText().setTypeface(((AndroidFont) login.getFontPicker().getFont(fontNames)).getFont());
        ((TextInputLayout) findViewById(R.id.login_codeinputwrapper)).getEditText().setTextSize( ((AndroidFont) login.getFontPicker().getFont(fontNames)).getSize());
        ((TextInputLayout) findViewById(R.id.login_emailinputwrapper)).getEditText().setTypeface(((AndroidFont) login.getFontPicker().getFont(fontNames)).getFont());
        ((TextInputLayout) findViewById(R.id.login_emailinputwrapper)).getEditText().setTextSize( ((AndroidFont) login.getFontPicker().getFont(fontNames)).getSize());
    }

    public void setLoginButtonFont(String[] fontNames) {
        Button loginButton = ((Button) findViewById(R.id.login_button));
        loginButton.setTypeface(((AndroidFont) login.getFontPicker().getFont(fontNames)).getFont());
        loginButton.setTextSize( ((AndroidFont) login.getFontPicker().getFont(fontNames)).getSize());
    }

    public void setNoCodeFont(String[] fontNames) {

        TextView noCodeButton = ((TextView) findViewById(R.id.login_no_code));
        noCodeButton.setTypeface(((AndroidFont) login.getFontPicker().getFont(fontNames)).getFont());
        // A fixed size of 15 replaces the picked font's size.
        noCodeButton.setTextSize( 15 );
        // OR-ing in the underline flag keeps the paint flags already set and adds the underline.
        noCodeButton.setPaintFlags(noCodeButton.getPaintFlags() |   Paint.UNDERLINE_TEXT_FLAG );

    }

    /**
     * The about, disclaimer and privacy views get the same typeface and size.
     */
    public void setButtonBarFont(String[] fontNames) {

        TextView aboutButon = ((TextView) findViewById(R.id.about));
        aboutButon.setTypeface(((AndroidFont) login.getFontPicker().getFont(fontNames)).getFont());
        aboutButon.setTextSize( ((AndroidFont) login.getFontPicker().getFont(fontNames)).getSize());

        TextView disclaimerButon = ((TextView) findViewById(R.id.disclaimer));
        disclaimerButon.setTypeface(((AndroidFont) login.getFontPicker().getFont(fontNames)).getFont());
        disclaimerButon.setTextSize( ((AndroidFont) login.getFontPicker().getFont(fontNames)).getSize());

        TextView privacyButon = ((TextView) findViewById(R.id.privacy));
        privacyButon.setTypeface(((AndroidFont) login.getFontPicker().getFont(fontNames)).getFont());
        privacyButon.setTextSize( ((AndroidFont) login.getFontPicker().getFont(fontNames)).getSize());
    }

    /**
     * Passes through the login logic's picker, so font lookups here and in the logic come from the
     * same source.
     */
    public FontPicker getFontPicker() {
        return login.getFontPicker();
    }

    /**
     * Colors the root view with id `activity`, which is the background behind the whole login
     * screen.
     */
    public void setLoginBackgroudColor(InvitadoColor color) {
        findViewById(R.id.activity).setBackgroundColor(((AndroidColor) color).toAndroidColor());
    }

    /**
     * Returning false means no search is started for this search event.
     */
    public boolean onSearchRequested(SearchEvent searchEvent) {

        return false;
    }


    /**
     * This Android screen always tells the login logic that it is neither a debug build nor a
     * test-flight build.
     */
    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public boolean isTestFlight() {
        return false;
    }

    @Nullable
    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return null;
    }


}
