package nl.cyrator.ui.logic.pushmessages;

import android.content.ComponentName;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Hands every incoming message to the notifier as queued work.
 */
public class AndroidFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Start the intentservice, so we can still receive messages
        // while the app is closed.

        ComponentName comp = new ComponentName(getPackageName(),
                PushMessageNotifier.class.getName());

        // The built ComponentName above is unused; enqueueWork targets the notifier class itself.
        PushMessageNotifier.enqueueWork(this, remoteMessage.toIntent());
    }
}
