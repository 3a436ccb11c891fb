// Stand-in for Firebase Cloud Messaging's RemoteMessage: carries a push message's data map.
package com.google.firebase.messaging;

import android.content.Intent;

import java.util.Map;

/**
 * The data map is the whole message; toIntent puts each entry in the Intent's extras.
 */
public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Intent toIntent() {
        Intent intent = new Intent();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        return intent;
    }
}
