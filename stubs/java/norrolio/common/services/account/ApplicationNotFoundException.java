// Stand-in for the engine maker's SDK ApplicationNotFoundException: the game is not known to the account service.
package norrolio.common.services.account;

public class ApplicationNotFoundException extends RuntimeException {
}
