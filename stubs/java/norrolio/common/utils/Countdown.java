// Stand-in for the engine maker's SDK Countdown, the time budget a sync pass is handed.
package norrolio.common.utils;

public class Countdown {
}
