// Stand-in for Firebase Cloud Messaging (not served): FirebaseMessagingService, an
// android.app.Service whose subclass gets push messages in onMessageReceived. With no push
// server, a message arrives by starting the service with an Intent whose extras are the message
// (keys: see RemoteMessage); onMessageReceived runs at once on the main thread, then the start is
// stopped.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public FirebaseMessagingService() {
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (intent != null) {
                // Called on the main thread here; the real service uses a background thread.
                onMessageReceived(new RemoteMessage(intent.getExtras()));
            }
        } finally {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
