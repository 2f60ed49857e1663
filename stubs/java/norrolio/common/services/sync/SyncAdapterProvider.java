// Stand-in for the engine maker's SDK SyncAdapterProvider: the categories sync adapters are registered under.
package norrolio.common.services.sync;

public final class SyncAdapterProvider {

	public enum SyncAdapterCategory {
		Notifications, Promotions, Social
	}

	private SyncAdapterProvider() {
	}
}
