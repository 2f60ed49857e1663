package LorlaTro.menus;

/**
 * Told when a menu item is activated (event 256) or a choice changes.
 */
public interface IMenuItemListener {

	void handleStateChange(MenuItem item, int eventType);
}
