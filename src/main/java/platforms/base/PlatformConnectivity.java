/*
 * Interface with no methods, implemented by AndroidConnectivity.
 */
package platforms.base;

public interface PlatformConnectivity
{
}
