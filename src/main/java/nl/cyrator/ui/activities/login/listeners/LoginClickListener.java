/*
 * Handles the login button. It first hides the soft keyboard if a view in the activity has focus.
 * It then reads the code and email fields from the login activity's layout and passes their text,
 * in that order, to the receiver's login call.
 */
package nl.cyrator.ui.activities.login.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import nl.cyrator.logic.screens.login.receivers.LoginReceiver;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.login.AndroidLoginScreen;

public class LoginClickListener implements View.OnClickListener {

	private final LoginReceiver receiver;
	private final AndroidLoginScreen activity;

	public LoginClickListener(final AndroidLoginScreen activity, LoginReceiver receiver) {
		this.activity = activity;
		this.receiver = receiver;
	}


	@Override
	public void onClick(View v) {
		View view = this.activity.getCurrentFocus();
        // check for focus before hiding the keyboard
        if (view != null) { 
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE); 
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
		
		// Both fields are looked up again on each click, so the layout must contain both ids, or
		// getText is called on null and throws.
		TextView code = (TextView) this.activity.findViewById(R.id.login_codeinput);
		TextView email = (TextView) this.activity.findViewById(R.id.login_emailinput);

		this.receiver.login(code.getText().toString(), email.getText().toString());
	}
};
