package platforms.base;

public interface PlatformJSONArray
{
    public int getLength();

    /**
     * @return the object at index, or null when that element is not an object.
     */
    public PlatformJSONObject getObject(int index);
}
