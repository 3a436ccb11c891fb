package nl.cyrator.ui.logic.registry;

import android.content.Context;
import android.content.SharedPreferences;

import nl.cyrator.logic.registry.Registry;

/**
 * Android specific implementation of the Registry class. Registry's in general should make sure this variables are persistent through app exits/starts. These variables could, for example, be things the app should remember after restarts (login status, last screen, options, etc..). The Android SharedPreferences are used for this.
 */
public class AndroidRegistry implements Registry {
    private final SharedPreferences prefs;

    /**
     * Creates the SharedPreference section of interest.
     *
     * @param context the android context
     */
    public AndroidRegistry(Context context) {
        // All instances share one private preferences file by this fixed name, so every key
        // written here is visible to every other AndroidRegistry in the app.
        prefs = context.getSharedPreferences("InvitadoSharedRegistry", Context.MODE_PRIVATE);
    }

    @Override
    public void setString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // apply() commits to memory at once and writes to disk in the background, so a following
        // get on this object already sees the new value.
        editor.apply();
    }

    @Override
    public void setBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    @Override
    public void setInt(String key, Integer value) {
        SharedPreferences.Editor editor = prefs.edit();
        // The Integer is unboxed here, so a null value throws a NullPointerException instead of
        // storing anything.
        editor.putInt(key, value);
        editor.apply();
    }

    @Override
    public void setFloat(String key, Float value) {
        SharedPreferences.Editor editor = prefs.edit();
        // Same unboxing as setInt: a null Float throws rather than clearing the key.
        editor.putFloat(key, value);
        editor.apply();
    }

    @Override
    public String getString(String key, String defaultValue) {
        // The default is returned only when the key is absent; a key stored with another type
        // makes SharedPreferences throw a ClassCastException.
        return prefs.getString(key, defaultValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    @Override
    public Integer getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    @Override
    public Float getFloat(String key, Float defaultValue) {
        // A null defaultValue is unboxed and throws even when the key exists.
        return prefs.getFloat(key, defaultValue);
    }

    @Override
    public void remove(String key) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        editor.apply();
    }

    @Override
    public boolean contains(String key) {
        // Use this to tell a stored value apart from the default, since the getters cannot.
        return prefs.contains(key);
    }
}
