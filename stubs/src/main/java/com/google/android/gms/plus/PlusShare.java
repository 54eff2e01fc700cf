// Stand-in for Google+ sharing (Play services, not served): PlusShare.Builder makes a plain
// ACTION_SEND Intent (type, text and content URL in EXTRA_TEXT) addressed to the Google+ app's
// package; starting it fails where that app is not installed.
package com.google.android.gms.plus;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class PlusShare {
    static final String APP_PACKAGE = "com.google.android.apps.plus";

    private PlusShare() {
    }

    public static class Builder {
        private String type = "text/plain";
        private CharSequence text;
        private Uri contentUrl;

        public Builder(Context context) {
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder setContentUrl(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public Intent getIntent() {
            StringBuilder body = new StringBuilder();
            if (text != null) {
                body.append(text);
            }
            if (contentUrl != null) {
                if (body.length() > 0) {
                    body.append('\n');
                }
                body.append(contentUrl);
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(type);
            intent.putExtra(Intent.EXTRA_TEXT, body.toString());
            intent.setPackage(APP_PACKAGE);
            return intent;
        }
    }
}
