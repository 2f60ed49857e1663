// Stand-in for Google Play services' Api: one service a GoogleApiClient can be built with.
package com.google.android.gms.common.api;

public final class Api {
}
