/*
 * Interface with no methods, so any class can implement it without adding code.
 */
package platforms.base;

public interface PlatformHashingUtils
{
}
