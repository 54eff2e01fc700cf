// Stand-in for Google App Indexing (Play services, not served): Action, a user action (type,
// status) on a Thing. AppIndexApi records nothing, so it keeps nothing.
package com.google.android.gms.appindexing;

public class Action {
    Action() {
    }

    public static class Builder {
        public Builder(String type) {
        }

        public Builder setObject(Thing object) {
            return this;
        }

        public Builder setActionStatus(String actionStatus) {
            return this;
        }

        public Action build() {
            return new Action();
        }
    }
}
