// Stand-in for the engine maker's SDK SyncAdapter: one piece of data the SDK syncs.
package norrolio.common.services.sync;

import norrolio.common.utils.Countdown;

public interface SyncAdapter {
	boolean sync(Countdown countdown);
	boolean isForActiveUsersOnly();
	String getAdapterName();
}
