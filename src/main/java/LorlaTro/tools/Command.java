package LorlaTro.tools;

/**
 * A soft-key command: a label, a type (BACK, EXIT or ITEM) and a priority. Commands are told
 * apart by identity.
 */
public class Command {

	public static final int BACK = 2;
	public static final int EXIT = 7;
	public static final int ITEM = 8;

	private final String myLabel;
	private final int myCommandType;
	private final int myPriority;

	public Command(String label, int commandType, int priority) {
		myLabel = label;
		myCommandType = commandType;
		myPriority = priority;
	}

	public String getLabel() {
		return myLabel;
	}
}
