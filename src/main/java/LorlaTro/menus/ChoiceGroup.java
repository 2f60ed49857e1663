package LorlaTro.menus;

import com.norrolio.render.Font;

import java.util.ArrayList;

/**
 * A menu item that cycles through its choices, shown as "label: choice". Each activation moves
 * to the next choice, wrapping after the last, and then tells the listener.
 */
public class ChoiceGroup extends MenuItem {

	private final ArrayList<String> myChoices = new ArrayList<String>();
	private int myIndex = 0;

	public ChoiceGroup(String label, int align, Font font, Font inverseFont) {
		super(label, align, font, inverseFont);
	}

	public void append(String choice) {
		myChoices.add(choice);
	}

	public int getIndex() {
		return myIndex;
	}

	public void setIndex(int index) {
		myIndex = index;
	}

	@Override
	public void handleClick(int eventType) {
		if (!myChoices.isEmpty())
			myIndex = (myIndex + 1) % myChoices.size();
		super.handleClick(eventType);
	}

	@Override
	String getDisplayText() {
		final String label = myText != null ? myText : "";
		if (myIndex < 0 || myIndex >= myChoices.size())
			return label;
		return label + ": " + myChoices.get(myIndex);
	}
}
