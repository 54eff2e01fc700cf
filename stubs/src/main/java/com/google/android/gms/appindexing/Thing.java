// Stand-in for Google App Indexing (Play services, not served): Thing, a piece of content (name
// and URL) an Action is about. AppIndexApi records nothing, so it keeps nothing.
package com.google.android.gms.appindexing;

import android.net.Uri;

public class Thing {
    Thing() {
    }

    public static class Builder {
        public Builder setName(String name) {
            return this;
        }

        public Builder setUrl(Uri url) {
            return this;
        }

        public Thing build() {
            return new Thing();
        }
    }
}
