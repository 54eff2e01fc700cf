// Stand-in for Google Play services common (not served): GoogleApiClient. There is no services
// process to bind to, and the App Indexing API it is built with records nothing, so connecting
// and disconnecting have nothing to do.
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApiClient {

    GoogleApiClient() {
    }

    public void connect() {
    }

    public void disconnect() {
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public Builder addApi(Api<?> api) {
            return this;
        }

        /**
         * The real build() throws without any addApi().
         */
        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
