package LorlaTro.tools;

/**
 * Receives the soft-key commands of a screen.
 */
public interface CommandListener {

	void commandAction(Command command, Object displayable);
}
