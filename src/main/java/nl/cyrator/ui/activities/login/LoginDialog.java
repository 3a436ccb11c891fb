/*
 * Asks the user whether to save the invitation code and passes the answer to a
 * `RememberCodeReceiver`. "Yes, please" calls `remember` with the text of the activity's code
 * input, read at the moment of the click. "No" calls `forget`, and "Not now" calls `remindLater`.
 * The receiver has to be supplied through `showWithReceiver`; if it is missing, a button only
 * closes the dialog.
 */
package nl.cyrator.ui.activities.login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import nl.cyrator.logic.screens.login.receivers.RememberCodeReceiver;
import nl.cyrator.ui.R;

public class LoginDialog extends DialogFragment {


    /**
     * Kept only in memory, so it is null if the dialog is rebuilt without `showWithReceiver`, and
     * the null checks in the click handlers then skip the callback.
     */
    private RememberCodeReceiver receiver;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The view is found in the hosting activity, not the dialog, so that activity's layout
        // must contain `login_codeinput`.
        final TextView code = getActivity().findViewById(R.id.login_codeinput);
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Do you want to save the invitadion code?")
                .setPositiveButton("Yes, please", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (receiver != null) {
                            receiver.remember(code.getText().toString());
                        }
                    }
                }).setNeutralButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (receiver != null) {
                            receiver.forget();
                        }
                    }
                }).setNegativeButton("Not now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (receiver != null) {
                            receiver.remindLater();
                        }

                    }
                });
        // Create the AlertDialog object and return it
        return builder.create();
    }


    /**
     * The receiver is stored before `show`, so it is in place by the time any button can be
     * pressed; `save` is passed to `show` as the fragment tag.
     */
    public void showWithReceiver(FragmentManager fragmentManager, String save, RememberCodeReceiver receiver) {
        this.receiver = receiver;
        show(fragmentManager, save);
    }

}
