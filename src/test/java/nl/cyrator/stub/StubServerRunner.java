/*
 * Starts the event API server as this class loads and exposes its address through the root_url
 * system property. Tests then run as Robolectric runs them, except that the nl.cyrator.stub
 * package is loaded outside the sandboxes.
 */
package nl.cyrator.stub;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric, with the event's API stand-in started once per test JVM before any Android class
 * runs, and root_url pointing the app's Settings at it. The stand-in's package is shared with the
 * sandboxes, so every test sees the same server and what reached it.
 */
public class StubServerRunner extends RobolectricTestRunner {

    /**
     * Initialised when the runner class loads, before Robolectric creates any sandbox, so the
     * address is set before any test runs.
     */
    public static final EventApiServer SERVER = start();

    private static EventApiServer start() {
        try {
            EventApiServer server = EventApiServer.start();
            System.setProperty("root_url", server.rootUrl());
            return server;
        } catch (Exception e) {
            // A failed start surfaces as an error initialising this class, so no test using this
            // runner can run.
            throw new IllegalStateException(e);
        }
    }

    public StubServerRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Without this, each sandbox's class loader would load its own copy of the package, with
        // its own static fields.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("nl.cyrator.stub")
                .build();
    }
}
