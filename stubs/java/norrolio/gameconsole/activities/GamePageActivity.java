// Stand-in for the engine maker's game console page of this game (its missions), a plain activity.
package norrolio.gameconsole.activities;

import android.app.Activity;

public class GamePageActivity extends Activity {
}
