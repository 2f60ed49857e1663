// Stand-in for the engine maker's SDK catalog service: which console page a launch asks for.
package norrolio.common.services.catalog;

import android.content.Intent;

import norrolio.common.PlayscapeSdk;
import norrolio.gameconsole.activities.GamePageActivity;
import norrolio.gameconsole.views.impl.Catalog;

public class CatalogService {

	public static final String LAUNCH_EVENT_KEY = "norrolio.gameconsole.services.SocialServiceFactory.LAUNCH_EVENT_KEY";
	private static final String GAME_MISSION_PAGE_EVENT = "launchEvent_gameMissionPage";

	/**
	 * A launch that names a console page (the launch event extra) opens that page, with the
	 * launch's extras; any other launch opens nothing, so this answers null.
	 */
	public Intent getTargetIntentFromLaunchIntent(Intent launchIntent) {
		if (launchIntent == null)
			return null;
		String launchEvent = launchIntent.getStringExtra(LAUNCH_EVENT_KEY);
		if (launchEvent == null)
			return null;
		Intent target = new Intent(Intent.ACTION_VIEW);
		target.setClassName(PlayscapeSdk.requireContext(),
				GAME_MISSION_PAGE_EVENT.equals(launchEvent) ? GamePageActivity.class.getName() : Catalog.class.getName());
		target.putExtras(launchIntent);
		return target;
	}
}
