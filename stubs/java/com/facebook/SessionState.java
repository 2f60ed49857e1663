// Stand-in for the Facebook SDK's SessionState: the state a Session reports to its callback.
package com.facebook;

public enum SessionState {
    OPENED,
    CLOSED
}
