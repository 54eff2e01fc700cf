// Stand-in for Google Play services common (not served): Api, names a service a GoogleApiClient
// is built with (e.g. AppIndex.API).
package com.google.android.gms.common.api;

public final class Api<O> {
}
