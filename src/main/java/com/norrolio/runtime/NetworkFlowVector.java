/*
 * An ArrayVector of network flows, built empty with the default constructor.
 */
package com.norrolio.runtime;

import com.norrolio.networking.flows.NetworkFlow;

public class NetworkFlowVector extends ArrayVector<NetworkFlow> {

	public NetworkFlowVector() {
	}
}
