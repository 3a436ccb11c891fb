/*
 * Interface to a crash reporter: log messages and exceptions, attach string values, force a crash.
 */
package nl.cyrator.logic.crashlytics;

public interface CrashlyticsTracker {
    void log(String msg);
    void logException(Exception exception);
    void crash();
    void setString(final String key, final String value);
}
