/*
 * Wraps a switch that reports the user's changes to a receiver and shows coloured toasts for
 * errors and successes. applyTheme styles the switch and stores the four toast colours, so it must
 * run before showError or showSuccess. listenForClick attaches the click handler, which reads the
 * new state and passes it to the receiver from a background task. setInitialState and disable
 * change the switch without going through that handler.
 */
package nl.cyrator.ui.blocks.toggle;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import nl.cyrator.logic.pages.blocks.toggle.ToggleTheming;
import nl.cyrator.logic.pages.blocks.toggle.ToggleView;
import nl.cyrator.logic.pages.blocks.toggle.receivers.ToggleClickReceiver;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.logic.theming.AndroidFont;

public class AndroidToggleView extends AndroidBlockView implements ToggleView {
    /**
     * Toast colours, which stay null until applyTheme sets them.
     */
    private InvitadoColor errorBackgroundColor;
    private InvitadoColor successBackgroundColor;
    private InvitadoColor errorFontColor;
    private InvitadoColor successFontColor;
    private ToggleClickReceiver receiver;

    public AndroidToggleView(Context context) {
        super(context);
    }

    public AndroidToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndroidToggleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void showLabel(String label) {
        ((Switch) findViewById(R.id.toggle)).setText(label);
    }

    @Override
    public void listenForClick(final ToggleClickReceiver receiver) {
        this.receiver = receiver;
        Switch toggle = findViewById(R.id.toggle);

        final Switch finalToggle = toggle;
        toggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The state is read here on the UI thread, so the background call receives the
                // value as it was right after the click.
                final boolean checked = finalToggle.isChecked();

                // receiver.update runs off the main thread, so the UI stays responsive while it
                // works, and the update must not change views directly.
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... voids) {
                        receiver.update(checked);
                        return null;
                    }
                }.execute();
            }
        });
    }

    @Override
    public void showError(String title, String message) {
        // Title and message go on two lines of one short toast; the toast's message text is then
        // recoloured and centred.
        Toast completeToast = Toast.makeText(getContext(), title + "\n" + message, Toast.LENGTH_SHORT);
        TextView completeView = completeToast.getView().findViewById(android.R.id.message);

        completeToast.getView().setBackgroundColor(((AndroidColor) errorBackgroundColor).toAndroidColor());
        completeView.setTextColor(((AndroidColor) errorFontColor).toAndroidColor());

        completeView.setGravity(Gravity.CENTER);

        completeToast.show();
    }

    @Override
    public void showSuccess(String title, String message) {
        // Works like showError but uses the success colours.
        Toast completeToast = Toast.makeText(getContext(), title + "\n" + message, Toast.LENGTH_SHORT);
        TextView completeView = completeToast.getView().findViewById(android.R.id.message);

        completeToast.getView().setBackgroundColor(((AndroidColor) successBackgroundColor).toAndroidColor());
        completeView.setTextColor(((AndroidColor) successFontColor).toAndroidColor());

        completeView.setGravity(Gravity.CENTER);

        completeToast.show();
    }

    @Override
    public void applyTheme(ToggleTheming theming) {
        Switch toggle = findViewById(R.id.toggle);
        toggle.setTextColor(((AndroidColor) theming.getTextColor()).toAndroidColor());
        toggle.setTypeface(((AndroidFont) theming.getTextFont()).getFont());
        toggle.setTextSize(((AndroidFont) theming.getTextFont()).getSize());

        toggle.setBackgroundColor(((AndroidColor) theming.getBackgroundColor()).toAndroidColor());

        // These are kept for the toasts, which are built later in showError and showSuccess.
        this.errorBackgroundColor = theming.getErrorBackgroundColor();
        this.successBackgroundColor = theming.getSuccessBackgroundColor();
        this.errorFontColor = theming.getErrorFontColor();
        this.successFontColor = theming.getSuccessFontColor();
    }

    /**
     * The flag is inverted, so passing true disables the switch.
     */
    @Override
    public void disable(boolean disabled) {
        ((Switch) findViewById(R.id.toggle)).setEnabled(!disabled);
    }

    /**
     * setChecked does not fire the click listener, so setting the first state is not reported to
     * the receiver.
     */
    @Override
    public void setInitialState(boolean checked) {
        ((Switch) findViewById(R.id.toggle)).setChecked(checked);
    }
}
