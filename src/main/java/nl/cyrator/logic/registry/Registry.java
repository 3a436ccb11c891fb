/*
 * Key-value store of typed settings, where each getter takes a fallback value and remove deletes a
 * key.
 */
package nl.cyrator.logic.registry;

public interface Registry {

    boolean contains(String key);

    void setString(String key, String value);

    String getString(String key, String defaultValue);

    void setBoolean(String key, boolean value);

    boolean getBoolean(String key, boolean defaultValue);

    void setInt(String key, Integer value);

    /**
     * Takes a primitive default but returns a boxed Integer, while setInt takes an Integer.
     */
    Integer getInt(String key, int defaultValue);

    void setFloat(String key, Float value);

    Float getFloat(String key, Float defaultValue);

    void remove(String key);
}
