// Stand-in for the engine maker's game console catalog (more games), a plain activity.
package norrolio.gameconsole.views.impl;

import android.app.Activity;

public class Catalog extends Activity {
}
