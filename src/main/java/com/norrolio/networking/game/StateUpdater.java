package com.norrolio.networking.game;

/**
 * How the network updatable shows the state of objects that other players own.
 */
public interface StateUpdater {
}
