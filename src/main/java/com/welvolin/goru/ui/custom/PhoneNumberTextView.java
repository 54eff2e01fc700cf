/*
 * A text view that places a phone call to its own text when tapped. Each constructor installs the
 * same click handler. Empty text does nothing. Otherwise the trimmed text becomes a tel: URI for a
 * call intent, which starts at once if the call permission is already held, or after the user
 * grants it.
 */
package com.welvolin.goru.ui.custom;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.TextView;

import com.tbruyelle.rxpermissions.RxPermissions;

public class PhoneNumberTextView extends TextView {
    public PhoneNumberTextView(Context context) {
        super(context);
        init();
    }

    private void init() {
        setOnClickListener(v -> {
            if (getText() != null && getText().length() != 0) {
                // For example, the text " 12345 " yields "tel:12345".
                String number = "tel:" + getText().toString().trim();
                Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse(number));
                if (RxPermissions.getInstance(getContext()).isGranted(Manifest.permission.CALL_PHONE)) {
                    getContext().startActivity(callIntent);
                } else {
                    // The result of the request arrives through the subscription. If the user
                    // refuses, the call is dropped without any message.
                    RxPermissions.getInstance(getContext()).request(Manifest.permission.CALL_PHONE)
                            .subscribe(granted -> {
                                if (granted) {
                                    getContext().startActivity(callIntent);
                                }
                            });
                }
            }
        });
    }

    public PhoneNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhoneNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
