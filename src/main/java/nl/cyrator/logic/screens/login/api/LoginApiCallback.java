/*
 * Turns a login outcome into registry updates and a follow-up command, so that at least one second
 * passes between creating the callback and acting on it. Each of the three outcome methods
 * schedules a one-shot Timer for the remaining time, then hands a Runnable to the ThreadHandler,
 * which writes the registry and calls process() on the command from the factory. Success enables
 * autologin and stores the token, while error and lockout disable autologin and clear the token to
 * an empty string.
 */
package nl.cyrator.logic.screens.login.api;

import java.util.Timer;
import java.util.TimerTask;

import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.registry.Registry;
import nl.cyrator.logic.screens.login.InvitadoLoginCommandFactory;

public class LoginApiCallback {

    private final Registry registry;
    private final InvitadoLoginCommandFactory factory;
    private final ThreadHandler handler;
    /**
     * Creation time in milliseconds; the one-second minimum is measured from here, so a callback
     * created long before the result arrives adds no delay.
     */
    private final long start;

    public LoginApiCallback(Registry registry, InvitadoLoginCommandFactory factory, ThreadHandler handler) {
        this.registry = registry;
        this.factory = factory;
        this.handler = handler;
        this.start = System.currentTimeMillis();
    }

    public void onSuccess(final String apiSessionToken) {
        // Delay so that at least one second has passed since this callback was created
        long wait = Math.max(0, 1000 - (System.currentTimeMillis() - start));

        new Timer("Timer: login success").schedule(new TimerTask() {
            @Override
            public void run() {
                handler.run(new Runnable() {
                    @Override
                    public void run() {
                        registry.setBoolean("autologin", true);
                        // The value may be null when the response carried no apiSessionToken.
                        registry.setString("sessionToken", apiSessionToken);
                        factory.createProcessSuccessfulLoginCommand().process();
                    }
                });
            }
        }, wait);
    }

    public void onError() {
        // Same delay rule: created 300 ms ago gives a wait of 700; created 1500 ms ago gives
        // max(0, -500) = 0, so it fires at once.
        long wait = Math.max(0, 1000 - (System.currentTimeMillis() - start));

        new Timer("Timer: login error").schedule(new TimerTask() {
            @Override
            public void run() {
                handler.run(new Runnable() {
                    @Override
                    public void run() {
                        registry.setBoolean("autologin", false);
                        registry.setString("sessionToken", "");
                        factory.createProcessFailedLoginCommand().process();
                    }
                });
            }
        }, wait);
    }

    public void lockedOut() {
        long wait = Math.max(0, 1000 - (System.currentTimeMillis() - start));

        new Timer("Timer: login error").schedule(new TimerTask() {
            @Override
            public void run() {
                handler.run(new Runnable() {
                    @Override
                    public void run() {
                        registry.setBoolean("autologin", false);
                        registry.setString("sessionToken", "");
                        factory.createProcessLockedOutLoginCommand().process();
                    }
                });
            }
        }, wait);
    }
}
