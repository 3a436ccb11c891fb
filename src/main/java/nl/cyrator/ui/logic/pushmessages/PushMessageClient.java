/*
 * Supplies the device, app and token details that a PostOffice sends when it registers for push
 * messages, and it obtains the Firebase token. The constructor loads the saved tokens from private
 * preferences into static fields, so every instance shares the latest values. registerInBackground
 * fetches a token asynchronously, then starts device registration on a new thread and saves the
 * token.
 */
package nl.cyrator.ui.logic.pushmessages;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.notifications.remote.PostOffice;
import nl.cyrator.logic.settings.Settings;
import nl.cyrator.ui.Util;

public class PushMessageClient implements nl.cyrator.logic.notifications.remote.PushMessageClient {
    private final String guestId;
    private Context context;
    private PackageInfo pInfo;

    private static String SENDER_ID = Settings.get("gcm_sender_id");

    private static String PROPERTY_REG_ID = "regid";
    private static String PROPERTY_FIREBASE_TOKEN = "firebaseToken";

    /**
     * These fields are static, so each constructor call and each successful registration
     * overwrites the value that every instance sees.
     */
    protected static String regid;
    protected static String firebaseToken;

    public PushMessageClient(Context context, Guest guest) {
        this.context = context;
        this.guestId = guest.getId();
        final SharedPreferences prefs = getGCMPreferences(context);
        regid = prefs.getString(PROPERTY_REG_ID, null);
        firebaseToken = prefs.getString(PROPERTY_FIREBASE_TOKEN, null);

        try {
            // getAppVersion reads versionCode from this lookup, so it depends on this call having
            // succeeded.
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getAppName() {
        return this.context.getPackageName();
    }

    @Override
    public String getAppVersion() {
        // Returns versionCode as a decimal string, e.g. 42 becomes "42".
        return new Integer(pInfo.versionCode).toString();
    }

    @Override
    public String getDeviceName() {
        return Build.DEVICE;
    }

    @Override
    public String getDeviceModel() {
        return Build.MODEL;
    }

    @Override
    public String getDeviceVersion() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public String getDeviceUID() {
        return Util.getDeviceUUID(context);
    }

    @Override
    public String getDeviceToken() {
        return regid;
    }

    @Override
    public String getFirebaseToken() {
        return firebaseToken;
    }

    @Override
    public String getGuestId() {
        return this.guestId;
    }

    /**
     * The environment, the OS and the three push options are fixed strings reported as they are.
     */
    @Override
    public String getEnvironment() {
        return "production";
    }

    @Override
    public String getOS() {
        return "android";
    }

    @Override
    public String getPushAlert() {
        return "disabled";
    }

    @Override
    public String getPushBadge() {
        return "disabled";
    }

    @Override
    public String getPushSound() {
        return "disabled";
    }

    private void storeFirebaseToken(Context context, String token) {
        final SharedPreferences prefs = getGCMPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PROPERTY_FIREBASE_TOKEN, token);
        editor.commit();
    }

    private SharedPreferences getGCMPreferences(Context context) {
        // The same private file, named after this class's simple name, serves both the
        // constructor's reads and storeFirebaseToken's writes.
        return context.getSharedPreferences(PushMessageClient.class.getSimpleName(),
                Context.MODE_PRIVATE);
    }

    @Override
    public void registerInBackground(final PostOffice po) {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(@NonNull Task<InstanceIdResult> task) {
                // The listener runs once the Firebase task finishes, on the main thread, because
                // no executor is given.
                if (task.isSuccessful()) {
                    // The token is assigned before the thread starts, so anything that reads
                    // getFirebaseToken during registerDevice sees the new token.
                    firebaseToken = task.getResult().getToken();

                    final PostOffice postOffice = po;
                    Thread t = new Thread() {
                        @Override
                        public void run() {
                            // registerDevice runs on its own thread so that the main-thread
                            // callback does not wait for it.
                            postOffice.registerDevice();
                        }
                    };
                    t.start();

                    // Store the firebaseToken for later use
                    storeFirebaseToken(context, firebaseToken);
                }
                else {
                    // On failure only a log line is written, and both the static token and the
                    // saved token keep their previous values.
                    InvitadoApplication.getCrashlyticsTracker()
                            .log("Unsuccesfull Firebase Registration");
                }
            }
        });
    }
}
