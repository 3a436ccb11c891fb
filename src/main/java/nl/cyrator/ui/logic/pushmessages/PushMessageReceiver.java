package nl.cyrator.ui.logic.pushmessages;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Forwards received push message broadcasts to the PushMessageNotifier.
 */
public class PushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        // Start the intentservice, so we can still receive messages
        // while the app is closed.

        ComponentName comp = new ComponentName(context.getPackageName(),
                PushMessageNotifier.class.getName());
        // Sets an explicit component so the queued work reaches the notifier.
        PushMessageNotifier.enqueueWork(context, (intent.setComponent(comp)));
    }

}
