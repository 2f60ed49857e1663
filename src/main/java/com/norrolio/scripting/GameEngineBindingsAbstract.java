package com.norrolio.scripting;

public abstract class GameEngineBindingsAbstract extends TableScriptElement {

	public static final String GAME_ENGINE_PATH = "____internal_game_engine_____";

	public GameEngineBindingsAbstract(LuaAbstract lua) {
		super(lua, GAME_ENGINE_PATH);
	}

	/**
	 * Makes a new animation showing the picture stored at the given path, relative to the app's
	 * storage, and returns its id, or -1 when the picture cannot be read.
	 */
	public abstract int registerAnimation(String imagePath, int spriteTypeId);

	/**
	 * Called on each room change. The game engine bindings keep nothing that lives for a room.
	 */
	public void reset() {
	}
}
