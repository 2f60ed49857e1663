package com.norrolio.networking;

/**
 * Settings a provider needs before it is initialized; each provider takes its own kind.
 */
public interface GameNetworkConfiguration {
}
