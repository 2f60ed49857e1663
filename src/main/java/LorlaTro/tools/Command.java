package LorlaTro.tools;

/**
 * A soft-key command, shown by its label. Commands are told apart by identity.
 */
public class Command {

	private final String myLabel;

	public Command(String label, int commandType, int priority) {
		myLabel = label;
	}

	public String getLabel() {
		return myLabel;
	}
}
