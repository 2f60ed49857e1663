package platforms.base;

public interface PlatformJSONObject
{
    /**
     * @return the array under key, or null when there is none.
     */
    public PlatformJSONArray getArray(String key);

    /**
     * @return the value under key as text (an object or array as its JSON), or null when the key
     * is missing or null.
     */
    public String getString(String key);
}
