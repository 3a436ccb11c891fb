// Stand-in for Firebase Instance ID (com.google.firebase.iid.FirebaseInstanceId): the push service
// hands out one device token, a random UUID made once per process.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

/**
 * The token is made when the class loads and stays the same for the rest of the process.
 */
public class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();
    /**
     * A new token is made at each process start here; Firebase keeps a device's token across app
     * restarts until it is deleted or rotated, and its getInstanceId task completes
     * asynchronously.
     */
    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return new Task<InstanceIdResult>(new InstanceIdResult(token));
    }
}
